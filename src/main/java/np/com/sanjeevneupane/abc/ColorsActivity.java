/*
 * Shows twelve swipeable color pages, each a ColorsFragment with a name and a hex color, titled
 * from myStrings. Selecting a page shuts down any previous TextToSpeech engine, starts a new one
 * and, once it has initialised, speaks that page's name from myStrings in US English. A banner ad
 * loads on creation. Back presses show a preloaded interstitial or, when it is not ready, show a
 * toast and start loading a replacement.
 */
package np.com.sanjeevneupane.abc;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class ColorsActivity extends AppCompatActivity {

    FragmentPagerAdapter adapterViewPager;
    TextToSpeech ttS;
    InterstitialAd myInterstial;
    /**
     * Used both as page titles and as spoken text; entry n here must describe the same color as
     * case n in getItem.
     */
    static String[] myStrings ={"Red","Yellow","Blue","Black","Pink","Green","White","Purple","Orange","Brown","Violet","Grey"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        if (ttS != null) ttS.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colors_activity);

        myInterstial = newInterstitialAd();
        loadInterstitial();

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ViewPager vpPager = findViewById(R.id.vpPager);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);


        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Releases the engine for the previous page before replacing it, so speech from
                // the last page stops.
                if (ttS != null) ttS.shutdown();
                ttS= new TextToSpeech(ColorsActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        // Runs after the engine is ready, using the captured position; for
                        // example, page 7 speaks "Purple".
                        ttS.setLanguage(Locale.US);
                        ttS.speak(myStrings[position], TextToSpeech.QUEUE_FLUSH, null);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        return interstitialAd;
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the twelve cases in getItem and the length of myStrings, or getPageTitle
         * would index past the array.
         */
        private static int NUM_ITEMS = 12;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }


        @Override
        public Fragment getItem(int position) {

            // Each hex string is later passed to Color.parseColor, so it must stay in #RRGGBB
            // form, e.g. "#FFA500" for Orange.
            switch (position) {
                case 0:
                    return ColorsFragment.newInstance("Red", "#ff0000");
                case 1:
                    return ColorsFragment.newInstance("Yellow", "#ffff00");
                case 2:
                    return ColorsFragment.newInstance("Blue", "#0000ff");
                case 3:
                    return ColorsFragment.newInstance("Black", "#000000");
                case 4:
                    return ColorsFragment.newInstance("Pink", "#ff00ff");
                case 5:
                    return ColorsFragment.newInstance("Green", "#00ff00");
                case 6:
                    return ColorsFragment.newInstance("White", "#ffffff");
                case 7:
                    return ColorsFragment.newInstance("Purple", "#800080");
                case 8:
                    return ColorsFragment.newInstance("Orange", "#FFA500");
                case 9:
                    return ColorsFragment.newInstance("Brown", "#A52A2A");
                case 10:
                    return ColorsFragment.newInstance("Violet", "#EE82EE");
                case 11:
                    return ColorsFragment.newInstance("Gray", "#736F6E");
                default:
                    return null;

            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return myStrings[position];
        }
    }
    private void showInterstitial() {
        if (myInterstial != null && myInterstial.isLoaded()) {
            myInterstial.show();
        }
        else {
            Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            goToNextLevel();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        myInterstial.loadAd(adRequest);
    }

    /**
     * Every fallback builds a new interstitial and request, so repeated back presses before a load
     * completes restart the load each time.
     */
    private void goToNextLevel() {
        // Replace the ad with a fresh one and load it.
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }
}
