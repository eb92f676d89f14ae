// Small replacement for Kawa's named-part lookup, for the Kawa-compiled screen and the YAIL runtime:
// (object, name) gives a procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

import java.lang.reflect.Method;
import java.util.Arrays;

public class GetNamedPart {
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object applyN(Object[] objectAndName) {
         Object target = objectAndName[0];
         String name = objectAndName[1].toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
               Method[] methods = Arrays.stream(target.getClass().getMethods())
                     .filter(method -> method.getName().equals(name)).toArray(Method[]::new);
               return Invoke.call(methods, target, args);
            }
         };
      }
   };
}
