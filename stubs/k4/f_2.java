// Stand-in for SimpleArcLoader's dialog (k4.f_2 in the callers): a Dialog with a spinning progress
// indicator and the text of its configuration c.
package k4;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class f_2 extends Dialog {

    public a_2 c;
    private final TextView text;

    public f_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        text.setText(c == null ? null : c.c);
    }
}
