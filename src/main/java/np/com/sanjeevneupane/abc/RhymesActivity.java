/*
 * Shows a web page in a WebView with a blocking progress dialog while pages load, and ties an
 * interstitial ad to in-page back navigation. onCreate creates the ad and starts loading it, then
 * sets up the dialog. It then configures the WebView and its two clients before loading the start
 * URL. Each back press steps back through the WebView history and tries to show the ad; once there
 * is no history, the activity closes normally. The ad field is shared by showInterstitial and
 * goToNextLevel, which replaces it with a new, loading ad whenever none is ready.
 */
package np.com.sanjeevneupane.abc;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RhymesActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressDialog pDialog;
    InterstitialAd myInterstial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rhymes_activity);

        myInterstial = newInterstitialAd();
        loadInterstitial();
        // The dialog can't be cancelled by the user, so once shown it goes away only through the
        // progress callback or onDestroy.
        pDialog = new ProgressDialog(RhymesActivity.this);
        pDialog.setTitle(getString(R.string.app_name));
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocus();
        // The sync manager is created here so that the getInstance calls made after the clients
        // are set find an instance.
        CookieSyncManager.createInstance(getBaseContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps every link
                // navigation inside this WebView.
                view.loadUrl(url);

                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: any value below 100 keeps the dialog up and exactly
                // 100 dismisses it, so the sequence 10, 60, 100 shows it and then hides it at the
                // end.
                if (newProgress < 100) {
                    pDialog.show();
                }
                if (newProgress == 100) {
                    pDialog.dismiss();
                }
            }
        });
        CookieSyncManager.getInstance().startSync();
        CookieSyncManager.getInstance().sync();
        webView.loadUrl("https://www.youtube.com/watch?v=Rj2QkLaaj2E");
    }

    @Override
    public void onBackPressed() {
        // Only going back inside the page history triggers the ad; leaving the activity does not.
        if (webView.canGoBack()) {
            webView.goBack();
            showInterstitial();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        // Dismissing here keeps the dialog from outliving the activity window if a load was still
        // running.
        pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Each call makes a new ad with the unit id from resources; nothing is requested until
     * loadInterstitial runs on it.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        return interstitialAd;
    }

    /**
     * A back press with no ready ad shows a toast and swaps in a fresh ad, so a later back press
     * may find one loaded.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast and load a fresh ad.
        if (myInterstial != null && myInterstial.isLoaded()) {
            myInterstial.show();
        } else {
            Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            goToNextLevel();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Loads into whatever ad the field holds at call time, so the field must be assigned
        // before this runs.
        myInterstial.loadAd(adRequest);
    }

    private void goToNextLevel() {
        // Replace the ad with a new one and start loading it.
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }
}
