// Small replacement for Kawa's list type, for the Kawa-compiled screen: the empty list, and the
// helpers that build, reverse and read lists of Pairs.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

public class LList {
   public static final LList Empty = new LList();

   public static Pair list1(Object a) {
      return new Pair(a, Empty);
   }

   public static Pair list2(Object a, Object b) {
      return new Pair(a, list1(b));
   }

   public static Pair list4(Object a, Object b, Object c, Object d) {
      return new Pair(a, new Pair(b, list2(c, d)));
   }

   public static LList makeList(Object[] items, int start) {
      LList list = Empty;
      for (int i = items.length - 1; i >= start; i--) {
         list = new Pair(items[i], list);
      }
      return list;
   }

   public static LList reverseInPlace(Object list) {
      LList reversed = Empty;
      while (list != Empty) {
         Pair pair = (Pair) list;
         list = pair.cdr;
         pair.cdr = reversed;
         reversed = pair;
      }
      return reversed;
   }

   // The items of a proper list, for the callers that spread a list into arguments.
   public Object[] toArray() {
      List<Object> items = new ArrayList<>();
      for (Object list = this; list != Empty; list = ((Pair) list).cdr) {
         items.add(((Pair) list).car);
      }
      return items.toArray();
   }
}
