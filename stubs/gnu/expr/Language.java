// Small replacement for Kawa's language base, for the Kawa-compiled screen: keeps the default one.
package gnu.expr;

public class Language {
   static Language defaultLanguage;

   public static void setDefaults(Language language) {
      defaultLanguage = language;
   }
}
