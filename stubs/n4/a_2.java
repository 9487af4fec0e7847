// Stand-in for the BoomMenu library's button (n4.a_2 in the callers): a round button showing the
// image B on the colour C0; s is the colour of its piece.
package n4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

public class a_2 extends ImageView {

    public int s;
    public int B;
    public int C0;

    public a_2(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    public void I() {
        setImageResource(B);
    }

    public void H() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(C0);
        setBackground(circle);
    }
}
