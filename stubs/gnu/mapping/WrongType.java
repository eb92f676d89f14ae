// Small replacement for Kawa's wrong-type error, for the Kawa-compiled screen: an argument of a
// procedure that is not of the type it needs.
package gnu.mapping;

public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procedure, int argNo, Object value) {
      super("Argument " + argNo + " to " + procedure + " has the wrong type: " + value, cause);
   }
}
