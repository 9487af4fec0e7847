package velronor.photoanimation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each animation's preview drawable of frmList. background(position) marks the chosen one.
 */
public class FrameAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> frmList;
    /**
     * The marked position; -1 until an item is chosen.
     */
    public int selected = -1;

    public FrameAdapter(Context context, ArrayList<Integer> frmList) {
        this.context = context;
        this.frmList = frmList;
    }

    public void background(int position) {
        selected = position;
    }

    @Override
    public int getCount() {
        return frmList.size();
    }

    @Override
    public Object getItem(int position) {
        return frmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(frmList.get(position));
        imageView.setPadding(8, 8, 8, 8);
        // The chosen item sits on an amber ground, the others on none.
        imageView.setBackgroundColor(position == selected ? Color.parseColor("#FFC107") : Color.TRANSPARENT);
        return imageView;
    }
}
