// Small replacement for Kawa's discarding sink, for the Kawa-compiled screen: drops what it is given.
package gnu.lists;

public class VoidConsumer implements Consumer {
   public static final VoidConsumer instance = new VoidConsumer();

   @Override
   public void writeObject(Object value) {
   }
}
