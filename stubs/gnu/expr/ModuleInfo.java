// Small replacement for Kawa's module registry, for the Kawa-compiled screen: keeps the last module
// registered.
package gnu.expr;

public class ModuleInfo {
   static Object registered;

   public static void register(Object module) {
      registered = module;
   }
}
