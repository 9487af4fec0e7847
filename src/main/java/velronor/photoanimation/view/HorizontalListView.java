package velronor.photoanimation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The list of animations in activity_editing: a Gallery lays the items side by side, scrolls them
 * horizontally and reports item clicks to setOnItemClickListener.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
