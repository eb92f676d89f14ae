// Small replacement for Kawa's output sink, for the Kawa-compiled screen: where results are written.
package gnu.lists;

public interface Consumer {
   void writeObject(Object value);
}
