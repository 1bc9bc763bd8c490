/*
 * Drives each learning section under Robolectric. Each pager test opens the section, checks the
 * first page's content, selects a later page, checks what is spoken and in which locale, then
 * presses back and destroys it. The helpers share the controller and pager that open stores, so
 * open must run first in each test. The rhymes test instead checks a web view: progress shows and
 * hides a loading dialog, back goes through history before finishing, and destroy cleans up.
 */
package np.com.sanjeevneupane.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Null until open runs; page, leaves and speaks all read the section that open last opened.
     */
    private ActivityController<? extends AppCompatActivity> controller;
    private ViewPager pager;

    @Test
    public void consonantsShowSpeakAndLeave() {
        ByanjanActivity byanjan = open(ByanjanActivity.class, 36);
        View page = page(0);
        assertEquals("क", text(page, R.id.txtsmall));
        assertEquals("क बाट कमल", text(page, R.id.txtcaption));
        assertEquals(R.drawable.kamal, picture(page, R.id.imageView));
        speaks(5, "च बा ट चरा", new Locale("ne", "NP"));
        assertEquals("च", title());
        leaves(() -> byanjan.myInterstial);
    }

    @Test
    public void vowelsShowSpeakAndLeave() {
        SwarActivity swar = open(SwarActivity.class, 13);
        View page = page(0);
        assertEquals("अ", text(page, R.id.txtsmall));
        assertEquals("अ बाट अनार", text(page, R.id.txtcaption));
        assertEquals(R.drawable.aanar, picture(page, R.id.imageView));
        speaks(12, "अः बाट अः", new Locale("ne"));
        assertEquals("अः", title());
        leaves(() -> swar.myInterstial);
    }

    @Test
    public void lettersShowSpeakAndLeave() {
        CapitalActivity capital = open(CapitalActivity.class, 26);
        View page = page(0);
        assertEquals("a", text(page, R.id.txtsmall));
        assertEquals("A", text(page, R.id.txtcapital));
        assertEquals("A for Apple", text(page, R.id.txtcaption));
        assertEquals(R.drawable.apple, picture(page, R.id.imageView));
        speaks(25, "Z for Zebra", Locale.US);
        assertEquals("Z", title());
        leaves(() -> capital.myInterstial);
    }

    @Test
    public void coloursShowSpeakAndLeave() {
        ColorsActivity colors = open(ColorsActivity.class, 12);
        View page = page(0);
        assertEquals("Red", text(page, R.id.color_lebel));
        // The cast holds only if the colour swatch's background is a plain ColorDrawable.
        assertEquals(Color.RED, ((ColorDrawable) page.findViewById(R.id.color_button).getBackground()).getColor());
        speaks(2, "Blue", Locale.US);
        assertEquals("Blue", title());
        leaves(() -> colors.myInterstial);
    }

    @Test
    public void shapesShowSpeakAndLeave() {
        ShapesActivity shapes = open(ShapesActivity.class, 11);
        View page = page(0);
        assertEquals("Circle", text(page, R.id.shapelabel));
        assertEquals(R.drawable.circle, picture(page, R.id.imgshape));
        speaks(10, "Arrow", Locale.US);
        assertEquals("Arrow", title());
        leaves(() -> shapes.myInterstial);
    }

    @Test
    public void rhymesLoadAndGoBack() {
        ActivityController<RhymesActivity> opened = Robolectric.buildActivity(RhymesActivity.class).setup();
        RhymesActivity rhymes = opened.get();
        WebView web = rhymes.findViewById(R.id.web_view);
        // The page loads its fixed video address as soon as setup completes, with no user action.
        assertEquals("https://www.youtube.com/watch?v=Rj2QkLaaj2E", shadowOf(web).getLastLoadedUrl());
        // Progress below 100 shows the loading dialog; ShadowDialog hands back the latest one
        // created so its state can be followed.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertFalse(loading.isShowing());

        // With history available, back steps the web view back once and leaves the activity open.
        shadowOf(web).setCanGoBack(true);
        rhymes.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The toast text is expected even after a back press that only moved through history.
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        assertFalse(rhymes.isFinishing());
        shadowOf(web).setCanGoBack(false);
        rhymes.onBackPressed();
        assertTrue(rhymes.isFinishing());
        // Progress below 100 arrives after finishing; destroy must still leave the dialog
        // dismissed.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        opened.destroy();
        assertFalse(loading.isShowing());
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    private <T extends AppCompatActivity> T open(Class<T> section, int pages) {
        // setup runs create, start and resume and makes the window visible, so views have measured
        // sizes.
        ActivityController<T> opening = Robolectric.buildActivity(section).setup();
        T opened = opening.get();
        controller = opening;
        // Idle the main looper so posted work has run before the pager and its pages are read.
        shadowOf(Looper.getMainLooper()).idle();
        pager = opened.findViewById(R.id.vpPager);
        // pages is the expected adapter count for the section, for example 36 for the consonants
        // and 26 for the letters.
        assertEquals(pages, pager.getAdapter().getCount());
        assertTrue(pager.getHeight() > 0); // the blank ad banner leaves the pages room
        return opened;
    }

    private View page(int position) {
        // Finds the page's fragment by its android:switcher tag of pager id and position. This
        // fails for pages the pager has not created yet, so use positions at or next to the
        // current one.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + position).getView();
    }

    // Selecting a page speaks it once the speech engine is ready, which Robolectric leaves to the test to say.
    // The engine of the page before is shut down.
    private void speaks(int position, String spoken, Locale language) {
        // Jump to page 1 first so the later jump leaves an earlier engine to check. position must
        // therefore not be 1, or before and tts would be the same engine. With smoothScroll false
        // the switch takes effect at once.
        pager.setCurrentItem(1, false);
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(before).isShutdown());
        // Robolectric never calls the init listener itself. Reporting SUCCESS is what makes the
        // section set the language and speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(spoken, shadowOf(tts).getLastSpokenText());
        assertEquals(language, shadowOf(tts).getCurrentLanguage());
    }

    // Back closes the section and, with no ad loaded, toasts and asks for a fresh interstitial.
    // Once destroyed, the section has shut its speech engine down.
    private void leaves(Supplier<Object> interstitial) {
        // Keep the interstitial from before back so it can be compared with the one held
        // afterwards.
        Object asked = interstitial.get();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        // A different object proves back created a new interstitial rather than reusing the old
        // one.
        assertNotSame(asked, interstitial.get());
        controller.destroy();
        // The last engine created belongs to the page shown last, so this checks that destroy shut
        // it down.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    // The tab strip's middle text is the title of the page shown.
    private String title() {
        return ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    private static int picture(View page, int id) {
        // Returns the resource id the drawable was built from, so checks compare R.drawable ids
        // rather than bitmaps.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
