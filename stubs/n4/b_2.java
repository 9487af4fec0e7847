// Stand-in for the BoomMenu library's button builder (n4.b_2 in the callers): the piece colour i,
// the image q, the colour o0 and the listener e of one button. a is its piece once the builder is
// added to a BoomMenuButton; a() is the built button, or null before the menu first opens.
package n4;

import android.content.Context;

public abstract class b_2 {

    public Integer i;
    public o4.a_2 a;
    public int q;
    public int o0;
    public h_2 e;
    private a_2 button;

    public a_2 a() {
        return button;
    }

    public a_2 build(Context context) {
        button = new a_2(context);
        button.s = i == null ? 0 : i;
        button.B = q;
        button.C0 = o0;
        button.I();
        button.H();
        return button;
    }
}
