/*
 * Runs a swipeable gallery of 11 shape pages with a banner ad, speaks the selected shape's name in
 * US English and ties an interstitial ad to leaving. onCreate starts the interstitial load, loads
 * the banner, and attaches MyPagerAdapter plus a page listener to the ViewPager. The static
 * myStrings array is shared by the listener, which speaks the entry for the selected index, and by
 * the adapter, which uses it for tab titles. Its order must therefore match the pages built in
 * getItem. The speech engine is rebuilt on each page change and shut down in onDestroy.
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

public class ShapesActivity extends AppCompatActivity {
    FragmentPagerAdapter adapterViewPager;
    TextToSpeech ttS;
    InterstitialAd myInterstial;


    /**
     * Entry i is both the spoken word and the tab title for page i, so it needs at least NUM_ITEMS
     * entries or getPageTitle and the speech callback index past its end.
     */
    static String[] myStrings = new String[]{"Circle",
            "Triangle",
            "Square",
            "Rectangle",
            "Oval",
            "Star",
            "Moon",
            "Polygon",
            "Heart",
            "Diamond",
            "Arrow"

    };

    @Override
    public void onBackPressed() {
        // The default back handling runs before the ad attempt.
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // The engine exists only after the listener has created one, so it stays null if the page
        // was never changed.
        if (ttS != null) ttS.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shapes_activity);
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
                // Each selection shuts down the previous engine and builds a new one. Because
                // speech waits for onInit, a quick swipe from page 2 to page 3 stops the engine
                // that may not yet have said "Square", and the new one says "Rectangle".
                if (ttS != null) ttS.shutdown();
                ttS = new TextToSpeech(ShapesActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The init status is not inspected; position is the index captured for
                        // this selection.
                        ttS.setLanguage(Locale.US);
                        // QUEUE_FLUSH drops anything still queued on this engine before speaking.
                        ttS.speak(myStrings[position], TextToSpeech.QUEUE_FLUSH, null);

                    }
                });


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem and must not exceed the length of myStrings;
         * any higher position falls to the default case and gets null.
         */
        private static int NUM_ITEMS = 11;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Each page gets the shape label, a title "Shape n" with n = position + 1, and a
            // drawable id; for example, position 6 gives "moon" and "Shape 7".
            switch (position) {
                case 0:
                    return ShapesFragment.newInstance("Circle", "Shape 1", R.drawable.circle);
                case 1:
                    return ShapesFragment.newInstance("Triangle", "Shape 2", R.drawable.triangle);
                case 2:
                    return ShapesFragment.newInstance("Square", "Shape 3", R.drawable.square);
                case 3:
                    return ShapesFragment.newInstance("Rectangle", "Shape 4", R.drawable.rectangle);
                case 4:
                    return ShapesFragment.newInstance("Oval", "Shape 5", R.drawable.oval);
                case 5:
                    return ShapesFragment.newInstance("Star", "Shape 6", R.drawable.star);
                case 6:
                    return ShapesFragment.newInstance("moon", "Shape 7", R.drawable.moon);
                case 7:
                    return ShapesFragment.newInstance("Polygon", "Shape 8", R.drawable.polygon);
                case 8:
                    return ShapesFragment.newInstance("Heart", "Shape 9", R.drawable.heart);
                case 9:
                    return ShapesFragment.newInstance("Diamond", "Shape 10", R.drawable.diamond);
                case 10:
                    return ShapesFragment.newInstance("Arrow", "Shape 11", R.drawable.arrow);
                default:
                    return null;
            }

        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the shared static array, not from the labels passed to the
            // fragments, so the two can differ in spelling.
            return myStrings[position];


        }


    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        return interstitialAd;
    }

    /**
     * Runs after back handling; with no loaded ad it shows a toast and starts loading a
     * replacement instead.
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
        // Requests into the current field value, so newInterstitialAd must have assigned it first.
        myInterstial.loadAd(adRequest);
    }

    private void goToNextLevel() {
        // Replace the ad with a new one and start loading it.
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }


}
