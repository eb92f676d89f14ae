// Small replacement for Kawa's field reader, for the Kawa-compiled screen and the YAIL runtime:
// (object, name) gives the value of the object's public field of that name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
   public static final Procedure field = new Procedure() {
      @Override
      public Object applyN(Object[] objectAndName) throws Throwable {
         return objectAndName[0].getClass().getField(objectAndName[1].toString()).get(objectAndName[0]);
      }
   };
}
