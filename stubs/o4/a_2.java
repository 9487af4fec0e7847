// Stand-in for the BoomMenu library's piece (o4.a_2 in the callers): one dot on the menu button
// for each of its buttons.
package o4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class a_2 extends View {

    public a_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        setBackground(dot);
    }
}
