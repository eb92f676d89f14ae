// Small replacement for Kawa's interned symbol, for the Kawa-compiled screen: readResolve gives the
// one symbol of each name, so symbols compare by identity.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   public Object readResolve() {
      return interned.computeIfAbsent(name, key -> this);
   }
}
