/*
 * Shows the Devanagari consonant letters as 36 swipeable pages, each built by ByanjanFragment from
 * a letter, a caption from myStrings and a drawable, with a banner ad and an interstitial ad
 * around them. onCreate starts loading both ads. It then attaches MyPagerAdapter to the ViewPager,
 * plus a listener that replaces the TextToSpeech engine on each page change and reads the matching
 * spokenStrings entry in a Nepali (Nepal) locale. The page position is the shared index into
 * myStrings, spokenStrings, the switch in getItem and tabTitles, so all four must keep the same
 * order and length. Pressing back runs the default handling, then shows the preloaded interstitial
 * if one is ready.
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

public class ByanjanActivity extends AppCompatActivity {

    /**
     * The one live speech engine: each page change shuts it down and replaces it, and onDestroy
     * shuts down whichever is current. It stays null until the first page change.
     */
    TextToSpeech ttS;


    /**
     * Captions indexed by page position 0 to 35; getItem passes entry n to the fragment for page
     * n, so reordering here changes which caption goes with which letter and picture.
     */
    static String[] myStrings = {"क बाट कमल", "ख बाट खरायो", "ग बाट गमला", "घ बाट घर", "ङ बाट नङ", "च बाट चरा", "छ बाट छाता", "ज बाट जरायो",
            "झ बाट झरना", "गोरु सिंगे ञ", "ट बाट टपरी", "ठ बाट ठड्योरो", "ड बाट डमरू", "ढ बाट ढकनी", "ण बाट बाण",
            "त बाट तराजु", "थ बाट थपडी", "द बाट दमकल", "ध बाट धनुष", "न बाट नमस्कार", "प बाट परेवा", "फ बाट फल",
            "ब बाट बगैचा", "भ बाट भकुण्डो", "म बाट मकै", "य बाट यज्ञ", "र बाट रथ", "ल बाट लसुन", "व बाट वकील", "श बाट शंख",
            "ष बाट षट्कोण", "स बाट सर्प", "ह बाट हलो", "क्ष बाट क्षेत्री", "त्र बाट त्रिशुल", "ज्ञ बाट ज्ञानी"};

    // Variants of the captions written for text-to-speech
    static String[] spokenStrings = {"क बा ट कमल", "ख बा ट खरायो", "ग बा ट गमला", "घ बा ट घर", "ङ बा ट नङ", "च बा ट चरा",
            "छ बा ट छाता", "ज बा ट जरायो", "झ बा ट झरना", "गोरु सिंगे ञ", "ट बा ट टपरी", "ठ बा ट ठड्योरो", "ड बा ट डमरू", "ढ बा ट ढकनी",
            "ण बा ट बाण", "त बा ट तराजु", "थ बा ट थपडी", "द बा ट दमकल", "ध बा ट धनुष", "न बा ट नमस्कार", "प बा ट परेवा", "फ बा ट फल",
            "ब बा ट बगैचा", "भ बा ट भकुण्डो", "म बा ट मकै", "य बा ट यज्ञ", "र बा ट रथ", "ल बा ट लसुन", "व बा ट वकील", "श बा ट शंख",
            "ष बा ट षट्कोण", "स बा ट सर्प", "ह बा ट हलो", "क्ष बा ट क्षेत्री", "त्र बा ट त्रिशुल", "ज्ञ बा ट ज्ञानी"};


    FragmentPagerAdapter adapterViewPager;
    /**
     * Created and loading from onCreate, and replaced by a new loading instance whenever
     * showInterstitial finds it not ready.
     */
    InterstitialAd myInterstial;
    /**
     * If no ad has finished loading, the user sees a toast and a new ad request starts, ready for
     * a later back press.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity where the page was never changed, so no engine was
        // created.
        if (ttS != null) ttS.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banjyan_activity);

        // The ad object must exist before loadInterstitial, which calls loadAd on this field
        // directly.
        myInterstial = newInterstitialAd();
        loadInterstitial();
        AdView adView =  findViewById(R.id.adView);

        // The banner gets a plain request, unlike the interstitial, whose request also sets a
        // request agent.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
            ViewPager vpPager = findViewById(R.id.vpPager);
            // FragmentPagerAdapter keeps the page fragments in this manager, so pages it has
            // already built are reused instead of being requested from getItem again.
            adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
            vpPager.setAdapter(adapterViewPager);

            vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(final int position) {
                    // Stopping the old engine first keeps a fast swipe from leaving two engines
                    // alive. The final position ties each new engine to the page that created it.
                    if (ttS != null) ttS.shutdown();
                    // Engine setup is asynchronous, so the language and the speech request are
                    // issued only from onInit; for example, selecting page 5 speaks
                    // spokenStrings[5].
                    ttS = new TextToSpeech(ByanjanActivity.this, new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int i) {
                            ttS.setLanguage(new Locale("ne", "NP"));
                            // QUEUE_FLUSH drops anything still queued on this engine, so only the
                            // current page's text is read.
                            ttS.speak(spokenStrings[position], TextToSpeech.QUEUE_FLUSH, null);
                        }
                    });
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });


}


        /**
         * Builds an interstitial bound to this activity with the ad unit id from string resources;
         * nothing is requested until loadInterstitial runs.
         */
        private  InterstitialAd newInterstitialAd(){
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            return interstitialAd;

        }
        private void showInterstitial(){
           // The null and isLoaded checks keep show from being called on an ad that is absent or
           // still loading.
           if(myInterstial!= null && myInterstial.isLoaded()){
               myInterstial.show();
           } else{
               // Any ad that has not finished loading, for whatever reason, leads to this toast
               // and a fresh ad request.
               Toast.makeText(this,"No Internet Connection !", Toast.LENGTH_SHORT).show();
               goToNextLevel();
           }

        }

    /**
     * Starts an asynchronous load on the current myInterstial; isLoaded in showInterstitial turns
     * true only after it completes.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        myInterstial.loadAd(adRequest);
    }
    private void goToNextLevel() {
        // Recreate and reload the interstitial ad
        myInterstial = newInterstitialAd();
        loadInterstitial();
    }


    /**
     * Static, so it holds no reference to the activity; it reads the static myStrings array
     * directly.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page count; it must equal the length of myStrings, spokenStrings and tabTitles (36
         * each), or a lookup past their end would throw.
         */
        private static int NUM_ITEMS = 36;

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
            // Each case pairs the letter at that position with the caption at the same index and a
            // drawable; for example, position 2 yields ग, myStrings[2] and R.drawable.gamla.
            switch (position) {
                case 0:
                    return ByanjanFragment.newInstance("क",myStrings[0],R.drawable.kamal);
                case 1:
                    return ByanjanFragment.newInstance("ख",myStrings[1],R.drawable.rabbit);

                case 2:
                    return ByanjanFragment.newInstance("ग",myStrings[2],R.drawable.gamla);

                case 3:
                    return ByanjanFragment.newInstance("घ",myStrings[3],R.drawable.ghar);
                case 4:
                    return ByanjanFragment.newInstance("ङ",myStrings[4],R.drawable.nang);
                case 5:
                    return ByanjanFragment.newInstance("च",myStrings[5],R.drawable.parrot);
                case 6:
                    return ByanjanFragment.newInstance("छ",myStrings[6],R.drawable.umbrella);

                case 7:
                    return ByanjanFragment.newInstance("ज",myStrings[7],R.drawable.jarayo);
                case 8:
                    return ByanjanFragment.newInstance("झ",myStrings[8],R.drawable.jharana);

                case 9:
                    return ByanjanFragment.newInstance("ञ",myStrings[9],R.drawable.gorusinge);

                case 10:
                    return ByanjanFragment.newInstance("ट",myStrings[10],R.drawable.tapari);

                case 11:
                    return ByanjanFragment.newInstance("ठ",myStrings[11],R.drawable.thadyuro);

                case 12:
                    return ByanjanFragment.newInstance("ड",myStrings[12],R.drawable.damaru);

                case 13:
                    return ByanjanFragment.newInstance("ढ",myStrings[13],R.drawable.dhakani);

                case 14:
                    return ByanjanFragment.newInstance("ण",myStrings[14],R.drawable.baana);

                case 15:
                    return ByanjanFragment.newInstance("त",myStrings[15],R.drawable.taraju);

                case 16:
                    return ByanjanFragment.newInstance("थ",myStrings[16],R.drawable.thapadi);
                case 17:
                    return ByanjanFragment.newInstance("द",myStrings[17],R.drawable.damkal);
                case 18:
                    return ByanjanFragment.newInstance("ध",myStrings[18],R.drawable.baana);
                case 19:
                    return ByanjanFragment.newInstance("न",myStrings[19],R.drawable.namaste);

                case 20:
                    return ByanjanFragment.newInstance("प",myStrings[20],R.drawable.parewa);

                case 21:
                    return ByanjanFragment.newInstance("फ",myStrings[21],R.drawable.fal);

                case 22:
                    return ByanjanFragment.newInstance("ब",myStrings[22],R.drawable.bagaichha);

                case 23:
                    return ByanjanFragment.newInstance("भ",myStrings[23],R.drawable.ball);

                case 24:
                    return ByanjanFragment.newInstance("म",myStrings[24],R.drawable.makai);

                case 25:
                    return ByanjanFragment.newInstance("य",myStrings[25],R.drawable.yagna);

                case 26:
                    return ByanjanFragment.newInstance("र",myStrings[26],R.drawable.rath);

                case 27:
                    return ByanjanFragment.newInstance("ल",myStrings[27],R.drawable.lasun);

                case 28:
                    return ByanjanFragment.newInstance("व",myStrings[28],R.drawable.wakil);

                case 29:
                    return ByanjanFragment.newInstance("श",myStrings[29],R.drawable.shankha);

                case 30:
                    return ByanjanFragment.newInstance("ष",myStrings[30],R.drawable.satkon);

                case 31:
                    return ByanjanFragment.newInstance("स",myStrings[31],R.drawable.sarpa);

                case 32:
                    return ByanjanFragment.newInstance("ह",myStrings[32],R.drawable.halo);

                case 33:
                    return ByanjanFragment.newInstance("क्ष",myStrings[33],R.drawable.kshetri);

                case 34:
                    return ByanjanFragment.newInstance("त्र",myStrings[34],R.drawable.trisul);

                case 35:
                    return ByanjanFragment.newInstance("ज्ञ",myStrings[35],R.drawable.rishi);


                // Not reached while getCount returns 36, since the ViewPager only requests
                // positions 0 to 35.
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            String[] tabTitles = {"क", "ख", "ग", "घ", "ङ", "च", "छ", "ज", "झ", "ञ", "ट", "ठ", "ड", "ढ", "ण",
                    "त", "थ", "द", "ध", "न", "प", "फ", "ब", "भ", "म", "य",
                    "र", "ल", "व", "श", "ष", "स", "ह", "क्ष", "त्र", "ज्ञ",
                    };

            // The array is rebuilt on every call. The position comes from the ViewPager, so it
            // stays within 0 to 35 and matches the letter shown on that page.
            return tabTitles[position];
        }
    }
}
