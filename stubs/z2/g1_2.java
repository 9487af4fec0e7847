// Stand-in for Google Mobile Ads' native ad image (z2.g1_2 in the callers): one plain
// light-grey colour in field b, which fills the fixed-size image view it is put in.
package z2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class g1_2 {

    public final Drawable b = new ColorDrawable(Color.LTGRAY);
}
