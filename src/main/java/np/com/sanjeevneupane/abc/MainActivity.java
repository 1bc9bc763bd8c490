/*
 * Builds the home screen and links six buttons to their section screens. The two static arrays
 * pair up by index, so the button at position i opens the activity at position i. They must keep
 * the same length and order.
 */
package np.com.sanjeevneupane.abc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    static int[] buttons = {R.id.btnByanjan, R.id.btnSwar, R.id.btnCapital, R.id.btnColors, R.id.btnShapes, R.id.btnRhymes};
    static Class<?>[] sections = {ByanjanActivity.class, SwarActivity.class, CapitalActivity.class,
            ColorsActivity.class, ShapesActivity.class, RhymesActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        for (int i = 0; i < buttons.length; i++) {
            // The listener is built here, in the loop, because an anonymous class cannot read the
            // changing index; each listener keeps its own section class.
            final Class<?> section = sections[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, section));
                }
            });
        }
    }
}
