// Small replacement for Kawa's equal?, for the Kawa-compiled screen.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
   public static boolean apply(Object a, Object b) {
      return Objects.equals(a, b);
   }
}
