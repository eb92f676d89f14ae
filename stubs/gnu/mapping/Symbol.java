// Small replacement for Kawa's symbol type, for the Kawa-compiled screen: a name.
package gnu.mapping;

public class Symbol {
   protected final String name;

   protected Symbol(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
