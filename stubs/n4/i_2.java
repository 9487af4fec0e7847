// Stand-in for the BoomMenu library's kind of button whose builder the callers make (n4.i_2.b_2).
package n4;

public class i_2 {

    public static class b_2 extends n4.b_2 {
    }
}
