/*
 * All the work happens in onCreate. The Uri string from the intent is opened through the content
 * resolver and decoded. The photo is then cut to its largest centred square, scaled, kept in the
 * cropped field and shown. The Done listener later reads that field, puts it in the static
 * Velronor.bitmap, where the next screen picks it up, and starts EditingActivity.
 */
package velronor.photoanimation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

/**
 * Crops the picked photo ("image_Uri") to a centred square, scaled to 500x500, the canvas that
 * EditingActivity.overlay draws on. Done hands it on in Velronor.bitmap and opens EditingActivity.
 */
public class CropActivity extends AppCompatActivity {

    public ImageView iv_crop;
    public TextView btn_done;
    public Bitmap cropped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        Bitmap photo = null;
        try {
            // Any exception here, from a missing extra to a failed open, is caught below and
            // leaves photo null; decodeStream also returns null for bytes that are no image.
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")));
            photo = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A pick that can't be read or decoded closes the screen.
        if (photo == null) {
            Toast.makeText(this, "Can't open this image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // For a 300x200 photo size is 200, so the crop starts at x (300 - 200) / 2 = 50, y 0, and
        // keeps columns 50 to 249.
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - size) / 2, (photo.getHeight() - size) / 2, size, size);
        cropped = Bitmap.createScaledBitmap(square, 500, 500, true);

        iv_crop = findViewById(R.id.iv_crop);
        iv_crop.setImageBitmap(cropped);

        btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Velronor.bitmap = cropped;
                startActivity(new Intent(CropActivity.this, EditingActivity.class));
            }
        });
    }
}
