/*
 * Shows one color page: newInstance puts a label and a hex string into the arguments Bundle,
 * onCreate reads them back, and onCreateView sets the label text and paints the button with the
 * parsed color.
 */
package np.com.sanjeevneupane.abc;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ColorsFragment extends Fragment{
    private String colorLabel;
    private String colorHex;

    public static ColorsFragment newInstance(String label, String hex) {
        ColorsFragment colorsFragment = new ColorsFragment();
        Bundle args = new Bundle();
        args.putString("someLabel", label);
        // The hex value is stored under the key "someTitle", and onCreate must read that same key.
        args.putString("someTitle", hex);
        colorsFragment.setArguments(args);
        return colorsFragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorLabel = getArguments().getString("someLabel");
        colorHex = getArguments().getString("someTitle");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.colors_fragment, container, false);
        TextView tvLabel = view.findViewById(R.id.color_lebel);
        Button btn = view.findViewById(R.id.color_button);

        tvLabel.setText(colorLabel);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one missing the '#', so the hex values in getItem must stay well-formed.
        btn.setBackgroundColor(Color.parseColor(colorHex));
        return view;
    }
}
