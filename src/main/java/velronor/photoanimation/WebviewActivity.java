package velronor.photoanimation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows Velronor.Privecy_Link in a WebView with JavaScript enabled.
 */
public class WebviewActivity extends AppCompatActivity {
    public WebView webPrivacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = webPrivacyPolicy.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);



        webPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT)
                        .show();
            }

            // http and https links stay in the WebView, because returning false lets it load them.
            // Other schemes such as mailto: or tel: go to the system through ACTION_VIEW; with no
            // app for them, a toast says so.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebviewActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        webPrivacyPolicy.loadUrl(Velronor.Privecy_Link);

    }

    /**
     * Back closes the screen instead of stepping through page history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
