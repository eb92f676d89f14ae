// Small replacement for Kawa's field writer, for the Kawa-compiled screen: (object, name, value)
// sets the object's public field of that name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
   public static final Procedure set$Mnfield$Ex = new Procedure() {
      @Override
      public Object applyN(Object[] objectNameValue) throws Throwable {
         objectNameValue[0].getClass().getField(objectNameValue[1].toString()).set(objectNameValue[0], objectNameValue[2]);
         return null;
      }
   };
}
