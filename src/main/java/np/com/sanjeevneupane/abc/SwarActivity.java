/*
 * Runs a swipeable set of 13 Nepali vowel pages with a banner ad, speaks the selected page's
 * phrase in a Nepali locale and ties an interstitial ad to leaving. onCreate loads the
 * interstitial and the banner, then attaches MyPagerAdapter and a page listener to the ViewPager.
 * spokenStrings feeds the speech callback and myStrings feeds the caption passed to each page.
 * getPageTitle keeps its own list of the bare letters. All three are indexed by page position and
 * must stay in the same order. The speech engine is rebuilt on each page change and released in
 * onDestroy.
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

public class SwarActivity extends AppCompatActivity {
    FragmentPagerAdapter adapterViewPager;
    TextToSpeech ttS;
    InterstitialAd myInterstial;


    /**
     * Text spoken for each page position; its entries match myStrings, but the two are separate
     * arrays, so editing one leaves the other unchanged.
     */
    static String[] spokenStrings = new String[]{"अ बाट अनार",
            "आ बाट आमा",
            "इ बाट इनार",
            "ई बाट ईश्वर",
            "उ बाट उखु",
            "ऊ बाट ऊन",
            "ऋ बाट ऋषि",
            "ए बाट एकतारे",
            "ऐ बाट ऐना",
            "ओ बाट ओखर",
            "औ बाट औषधि",
            "अं बाट अंबा",
            "अः बाट अः",


    };

    /**
     * Caption for each page, passed as the second argument in getItem; entry i must describe the
     * same letter as tabTitles[i] and spokenStrings[i].
     */
    static String[] myStrings = new String[]{"अ बाट अनार",
            "आ बाट आमा",
            "इ बाट इनार",
            "ई बाट ईश्वर",
            "उ बाट उखु",
            "ऊ बाट ऊन",
            "ऋ बाट ऋषि",
            "ए बाट एकतारे",
            "ऐ बाट ऐना",
            "ओ बाट ओखर",
            "औ बाट औषधि",
            "अं बाट अंबा",
            "अः बाट अः",


    };

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the ad is shown or re-requested.
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // Null until a page change has created an engine.
        if (ttS != null) ttS.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the adView and vpPager ids looked up below.
        setContentView(R.layout.banjyan_activity);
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
                // The previous engine is released before a new one is built, so at most one engine
                // held by this field speaks at a time.
                if (ttS != null) ttS.shutdown();
                ttS = new TextToSpeech(SwarActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Nepali is chosen by the language code "ne"; the phrase then comes from
                        // spokenStrings at the captured position, so position 0 speaks its first
                        // entry.
                        ttS.setLanguage(new Locale("ne"));
                        ttS.speak(spokenStrings[position], TextToSpeech.QUEUE_FLUSH, null);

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
         * 13 pages, matching cases 0 to 12 in getItem and the length of each of the three arrays.
         */
        private static int NUM_ITEMS = 13;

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
            // Each case passes the bare letter, the caption from myStrings at the same index and a
            // drawable; for example, position 12 passes "अः", myStrings[12] and R.drawable.aah.
            switch (position) {
                case 0:
                    return SwarFragment.newInstance("अ", myStrings[0], R.drawable.aanar);
                case 1:
                    return SwarFragment.newInstance("आ", myStrings[1], R.drawable.aama);
                case 2:
                    return SwarFragment.newInstance("इ", myStrings[2], R.drawable.inar);
                case 3:
                    return SwarFragment.newInstance("ई", myStrings[3], R.drawable.ishwar);
                case 4:
                    return SwarFragment.newInstance("उ", myStrings[4], R.drawable.ukhu);
                case 5:
                    return SwarFragment.newInstance("ऊ", myStrings[5], R.drawable.uun);
                case 6:
                    return SwarFragment.newInstance("ऋ", myStrings[6], R.drawable.rishi);
                case 7:
                    return SwarFragment.newInstance("ए", myStrings[7], R.drawable.eektare);
                case 8:
                    return SwarFragment.newInstance("ऐ", myStrings[8], R.drawable.aaina);
                case 9:
                    return SwarFragment.newInstance("ओ", myStrings[9], R.drawable.aookhar);
                case 10:
                    return SwarFragment.newInstance("औ", myStrings[10], R.drawable.aausadhi);
                case 11:
                    return SwarFragment.newInstance("अं", myStrings[11], R.drawable.aamba);
                case 12:
                    return SwarFragment.newInstance("अः", myStrings[12], R.drawable.aah);
                default:
                    return null;
            }

        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The array is rebuilt on every call; the position picks a letter, so position 11
            // gives "अं".
            String[] tabTitles = {"अ",
                    "आ",
                    "इ",
                    "ई",
                    "उ",
                    "ऊ",
                    "ऋ",
                    "ए",
                    "ऐ",
                    "ओ",
                    "औ",
                    "अं",
                    "अः"

            };
            // A position outside 0 to 12 throws an index exception here rather than returning
            // null.
            return tabTitles[position];


        }


    }

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        return interstitialAd;
    }

    /**
     * With no loaded ad, this shows a toast and replaces the ad with one that starts loading.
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
        // Loads into the ad currently in the field, so that field must already be assigned.
        myInterstial.loadAd(adRequest);
    }

    private void goToNextLevel() {
        // Replace the ad with a new one and start loading it.
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }


}
