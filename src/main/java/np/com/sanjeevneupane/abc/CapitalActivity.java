/*
 * Shows an A-to-Z alphabet as 26 swipeable pages, each built by CapitalFragment from a lowercase
 * letter, an uppercase letter, a caption from myStrings and a picture. When a page is selected, a
 * new TextToSpeech engine is created and, once it has initialised, reads the matching entry of
 * spokenStrings in US English. A banner ad loads on creation and an interstitial is prepared up
 * front. Pressing back shows that interstitial if it has loaded; otherwise it shows a toast and
 * replaces the interstitial with a newly loaded one.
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

public class CapitalActivity extends AppCompatActivity {
    /**
     * Current speech engine; each page selection shuts down the previous one before assigning a
     * new one, and onDestroy shuts down the last.
     */
    TextToSpeech ttS;
    InterstitialAd myInterstial;
    FragmentPagerAdapter adapterViewPager;
    /**
     * Captions shown under each letter; index n must describe page n of MyPagerAdapter, so 0 is A
     * and 25 is Z.
     */
    static String[] myStrings = {"A for Apple","B for Ball","C for Cat","D for Dog","E for Elephant","F for Fish","G for Goat","H for Horse","I for IceCream","J for Jug","K for Kite","L for Lion","M for Monkey","N for Nest","O for Orange","P for Parrot","Q for Queen","R for Rabbit","S for Sheep","T for Tiger","U for Umbrella","V for Van","W for Watch","X for Xylophone","Y for Yak","Z for Zebra"};

    /**
     * Text read aloud for each page, indexed by the same position as myStrings; being a separate
     * array, the spoken wording can change without touching the on-screen captions.
     */
    static String[] spokenStrings = {"A for Apple", "B for Ball", "C for Cat", "D for Dog", "E for Elephant", "F for Fish", "G for Goat", "H for Horse", "I for IceCream", "J for Jug", "K for Kite", "L for Lion", "M for Monkey", "N for Nest", "O for Orange", "P for Parrot", "Q for Queen", "R for Rabbit", "S for Sheep", "T for Tiger", "U for Umbrella", "V for Van", "W for Watch", "X for Xylophone", "Y for Yak", "Z for Zebra"};
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shows the loaded interstitial or, when none is ready, starts loading a replacement for
        // the next back press.
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no page was ever selected, because the engine is
        // only created in onPageSelected.
        if (ttS != null) ttS.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_activity);

        // The interstitial must exist before loadInterstitial runs, since that method calls loadAd
        // on myInterstial directly.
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
                // Shutting down the previous engine first stops speech from the last page and
                // releases it before a new engine takes its place.
                if (ttS != null) ttS.shutdown();
                // The engine starts asynchronously, so speaking waits for onInit; the listener
                // captures position, which is why the parameter is final.
                ttS= new TextToSpeech(CapitalActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        // The init status i is not checked; QUEUE_FLUSH drops anything still
                        // queued on this engine. For example, selecting page 2 speaks "C for Cat".
                        ttS.setLanguage(Locale.US);
                        ttS.speak(spokenStrings[position], TextToSpeech.QUEUE_FLUSH, null);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Builds an interstitial bound to this activity with the unit id from resources; it does not
     * load it, so callers follow it with loadInterstitial.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        return interstitialAd;
    }

    /**
     * Supplies one CapitalFragment per letter; being static, it holds no reference to the activity
     * and reads only the static arrays.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem and the lengths of myStrings and tabTitles,
         * all 26; a larger value would reach the null default or an out-of-bounds index.
         */
        private static int NUM_ITEMS = 26;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Case n pairs the n-th letter in both cases with myStrings[n] and its picture; for
            // example, 3 gives "d", "D", "D for Dog" and R.drawable.dog.
            switch (position) {
                case 0:
                    return CapitalFragment.newInstance("a","A",myStrings[0],R.drawable.apple);
                case 1:
                    return CapitalFragment.newInstance( "b","B",myStrings[1],R.drawable.ball);
                case 2:
                    return CapitalFragment.newInstance("c","C", myStrings[2],R.drawable.cat);
                case 3:
                    return CapitalFragment.newInstance("d","D",myStrings[3],R.drawable.dog);
                case 4:
                    return CapitalFragment.newInstance("e","E", myStrings[4],R.drawable.elephant);
                case 5:
                    return CapitalFragment.newInstance("f","F", myStrings[5],R.drawable.fish);
                case 6:
                    return CapitalFragment.newInstance( "g","G",myStrings[6],R.drawable.goat);
                case 7:
                    return CapitalFragment.newInstance("h","H", myStrings[7],R.drawable.horse);
                case 8:
                    return CapitalFragment.newInstance("i","I", myStrings[8],R.drawable.icecream);
                case 9:
                    return CapitalFragment.newInstance("j","J", myStrings[9],R.drawable.jug);
                case 10:
                    return CapitalFragment.newInstance("k","K", myStrings[10],R.drawable.kite);
                case 11:
                    return CapitalFragment.newInstance("l","L", myStrings[11],R.drawable.lion);
                case 12:
                    return CapitalFragment.newInstance("m","M", myStrings[12],R.drawable.monkey);
                case 13:
                    return CapitalFragment.newInstance("n","N", myStrings[13],R.drawable.nest);
                case 14:
                    return CapitalFragment.newInstance("o","O", myStrings[14],R.drawable.orange);
                case 15:
                    return CapitalFragment.newInstance("p","P", myStrings[15],R.drawable.parrot);
                case 16:
                    return CapitalFragment.newInstance("q","Q", myStrings[16],R.drawable.queen);
                case 17:
                    return CapitalFragment.newInstance("r","R", myStrings[17],R.drawable.rabbit);
                case 18:
                    return CapitalFragment.newInstance("s","S", myStrings[18],R.drawable.sheep);
                case 19:
                    return CapitalFragment.newInstance("t","T", myStrings[19],R.drawable.tiger);
                case 20:
                    return CapitalFragment.newInstance("u","U", myStrings[20],R.drawable.umbrella);
                case 21:
                    return CapitalFragment.newInstance( "v","V",myStrings[21],R.drawable.van);
                case 22:
                    return CapitalFragment.newInstance( "w","W",myStrings[22],R.drawable.watch);
                case 23:
                    return CapitalFragment.newInstance( "x","X",myStrings[23],R.drawable.xylophone);
                case 24:
                    return CapitalFragment.newInstance("y","Y", myStrings[24],R.drawable.yak);
                case 25:
                    return CapitalFragment.newInstance( "z","Z",myStrings[25],R.drawable.zebra);
                default:
                    // Not reached while getCount returns 26.
                    return null;
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The title for position n is the n-th uppercase letter, e.g. 25 gives "Z"; the array
            // is rebuilt on each call.
            String[] tabTitles = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
            return tabTitles[position];
        }
    }
    private void showInterstitial() {
        // isLoaded stays false until the request started by loadInterstitial completes, so an
        // early back press takes the else path.
        if (myInterstial != null && myInterstial.isLoaded()) {
            myInterstial.show();
        }
        else {
            Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            goToNextLevel();
        }
    }

    /**
     * Starts an asynchronous load into the current myInterstial; the result is only checked later,
     * through isLoaded in showInterstitial.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        myInterstial.loadAd(adRequest);
    }

    /**
     * Discards the unloaded interstitial rather than reusing it, so the next back press checks the
     * outcome of a fresh request.
     */
    private void goToNextLevel() {
        // Replace the ad with a fresh one and load it.
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }
}
