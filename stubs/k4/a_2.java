// Stand-in for SimpleArcLoader's configuration (k4.a_2 in the callers): the style a and the text c
// that the loader dialog k4.f_2 shows.
package k4;

import android.content.Context;

import com.leo.simplearcloader.SimpleArcLoader;

public class a_2 {

    public SimpleArcLoader.STYLE a;
    public String c;

    public a_2(Context context) {
    }
}
