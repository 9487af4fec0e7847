// Stand-in for android-gif-drawable's GifImageView: a plain ImageView, since that library's native
// decoder is built for devices only and can't load here.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
