/*
 * Checks, under Robolectric, that clicking each home button starts the matching section activity.
 * The test repeats the button and activity lists in the home screen's order, so any reordering
 * there must be copied here.
 */
package np.com.sanjeevneupane.abc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsSection() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnByanjan, R.id.btnSwar, R.id.btnCapital, R.id.btnColors, R.id.btnShapes, R.id.btnRhymes};
        Class<?>[] sections = {ByanjanActivity.class, SwarActivity.class, CapitalActivity.class,
                ColorsActivity.class, ShapesActivity.class, RhymesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each click queues one started intent and getNextStartedActivity takes it off the
            // queue, so each iteration checks only the intent from its own click.
            assertEquals(sections[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
