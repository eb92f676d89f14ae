// Small replacement for Kawa's make, for the Kawa-compiled screen and the YAIL runtime: (class or
// class name, argument) gives a new instance through the public constructor that takes it.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Invoke {
   public static final Procedure make = new Procedure() {
      @Override
      public Object applyN(Object[] typeAndArgs) throws Throwable {
         Object type = typeAndArgs[0];
         Class<?> c = type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
         Object[] args = {typeAndArgs[1]};
         return call(c.getConstructors(), null, args);
      }
   };

   // Calls the first of the candidates that takes as many arguments as given; what it throws is
   // thrown as it is.
   public static Object call(Executable[] candidates, Object target, Object[] args) throws Throwable {
      for (Executable candidate : candidates) {
         // Chosen by arity alone, so the first overload with that count wins; Kawa picks among
         // overloads by argument types.
         if (candidate.getParameterCount() == args.length) {
            try {
               return candidate instanceof Method ? ((Method) candidate).invoke(target, args)
                     : ((Constructor<?>) candidate).newInstance(args);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
      throw new NoSuchMethodException("Nothing among " + candidates.length + " candidates takes " + args.length + " arguments");
   }
}
