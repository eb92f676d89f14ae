// Small replacement for Kawa's Scheme language, for the Kawa-compiled screen: apply, which calls a
// procedure with a list's items, and applyToArgs, which calls a procedure with the arguments after it.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

public class Scheme extends Language {
   private static final Scheme instance = new Scheme();

   /**
    * Uses only a procedure and one list, unlike Kawa's apply, which also takes loose arguments
    * before the final list.
    */
   public static final Procedure apply = new Procedure() {
      @Override
      public Object applyN(Object[] procedureAndList) throws Throwable {
         return ((Procedure) procedureAndList[0]).applyN(((LList) procedureAndList[1]).toArray());
      }
   };

   public static final Procedure applyToArgs = new Procedure() {
      @Override
      public Object applyN(Object[] procedureAndArgs) throws Throwable {
         return ((Procedure) procedureAndArgs[0]).applyN(Arrays.copyOfRange(procedureAndArgs, 1, procedureAndArgs.length));
      }
   };

   public static Scheme getInstance() {
      return instance;
   }
}
