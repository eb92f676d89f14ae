// Small replacement for Kawa's module body, for the Kawa-compiled screen: runs a module once, and
// is the base of the frames that run ModuleMethods by selector. A selector that a frame does not
// know ends in applyN, which refuses it.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
   private boolean ran;

   public void run() {
      if (ran) {
         return;
      }
      ran = true;
      CallContext ctx = CallContext.getInstance();
      Throwable failure = null;
      try {
         run(ctx);
      } catch (Throwable ex) {
         failure = ex;
      }
      runCleanup(ctx, failure, ctx.consumer);
   }

   public void run(CallContext ctx) throws Throwable {
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      return applyN(method, new Object[0]);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      return applyN(method, new Object[]{arg1});
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      return applyN(method, new Object[]{arg1, arg2});
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return applyN(method, new Object[]{arg1, arg2, arg3, arg4});
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      throw new IllegalArgumentException(method + " does not take " + args.length + " arguments");
   }

   public int match0(ModuleMethod method, CallContext ctx) {
      return -1;
   }

   public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
      return -1;
   }

   public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
      return -1;
   }

   public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
      return -1;
   }

   // Puts the saved consumer back, then rethrows what the body threw, checked or not.
   public static void runCleanup(CallContext ctx, Throwable ex, Consumer saved) {
      ctx.consumer = saved;
      if (ex != null) {
         ModuleBody.<RuntimeException>rethrow(ex);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void rethrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
