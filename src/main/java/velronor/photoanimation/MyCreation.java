/*
 * The folder is read once in onCreate, and its .gif files are sorted by last-modified time. They
 * are bound to the grid through an ArrayAdapter over the same gifs list, so adapter positions and
 * list indexes agree. Each cell is a square ImageView that Glide fills from the File. A tap passes
 * that file's absolute path through the static Velronor.shareuri rather than the intent, then
 * starts SaveShare. The list is not refreshed while the screen stays open.
 */
package velronor.photoanimation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shows the GIFs saved in the app's folder as a grid, newest first. Tapping one opens it in
 * SaveShare.
 */
public class MyCreation extends AppCompatActivity {

    public GridView gv_creation;
    public ArrayList<File> gifs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // listFiles is null when the folder is missing.
        File[] files = new File(Environment.getExternalStorageDirectory(), Velronor.app_name).listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so a file ending in ".GIF" is left out.
                if (file.getName().endsWith(".gif")) {
                    gifs.add(file);
                }
            }
        }
        Collections.sort(gifs, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Putting b before a sorts descending: files modified at 2000000 and 1000000 ms
                // come out newer first, and Long.compare avoids the overflow a subtraction could
                // hit.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        // Each cell is a square half the screen width on a side, e.g. 540 px on a 1080 px wide
        // screen.
        final int cell = getResources().getDisplayMetrics().widthPixels / 2;
        gv_creation = findViewById(R.id.gv_creation);
        gv_creation.setAdapter(new ArrayAdapter<File>(this, 0, gifs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(MyCreation.this) : (ImageView) convertView;
                // Set on every bind, so recycled views get the cell size too.
                imageView.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(MyCreation.this).load(getItem(position)).into(imageView);
                return imageView;
            }
        });
        gv_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Velronor.shareuri = gifs.get(position).getAbsolutePath();
                startActivity(new Intent(MyCreation.this, SaveShare.class));
            }
        });
    }
}
