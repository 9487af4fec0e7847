// Stand-in for a checkNotNull helper (c.v_2 in the callers).
package c;

public final class v_2 {

    /** Returns reference, or throws NullPointerException with message when it is null. */
    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
