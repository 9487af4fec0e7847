package velronor.photoanimation;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * Values shared by the screens: the app's folder name and store links, the cropped photo, the
 * captured frame and the path of the last saved GIF.
 */
public class Velronor {

    /**
     * Also the name of the app's folder under external storage, where the GIFs are saved.
     */
    public static String app_name = "Photo Animation";
    public static String app_link = "https://play.google.com/store/apps/details?id=velronor.photoanimation";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Velronor";
    public static String Privecy_Link = "https://sites.google.com/view/velronor-privacy-policy";

    /**
     * The 500x500 photo from CropActivity, under every frame that EditingActivity draws.
     */
    public static Bitmap bitmap;
    public static Bitmap finalBitmap;
    public static String shareuri;

    /**
     * Makes the folder of that name under external storage when it is missing.
     */
    public static void createDirIfNotExists(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
