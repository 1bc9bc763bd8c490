/*
 * Displays one shape page, a label and an image, from values kept in its arguments bundle.
 * newInstance packs the label, title and drawable id under fixed keys, onCreate reads them back
 * into fields, and onCreateView inflates the layout and fills the text and image views. Because
 * the values travel in the arguments, they are present again whenever the framework recreates the
 * fragment.
 */
package np.com.sanjeevneupane.abc;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ShapesFragment extends Fragment {
    private String shapename;
    private String title;
    private int pict;
    TextToSpeech ttS;

    // Creates a new instance of Fragment with integer and String.
    public static ShapesFragment newInstance(String label, String title, int pict) {
        ShapesFragment fragment = new ShapesFragment();

        Bundle args = new Bundle();
        args.putString("someLabel", label);
        args.putString("someTitle", title);
        args.putInt("nextInt", pict);
        fragment.setArguments(args);
        return fragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance; getArguments returns null if the
        // fragment was made without arguments.
        shapename = getArguments().getString("someLabel");
        title = getArguments().getString("someTitle");
        pict = getArguments().getInt("nextInt");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shapes_fragment, container, false);
        TextView tvShape = view.findViewById(R.id.shapelabel);
        ImageView imageView = view.findViewById(R.id.imgshape);

        tvShape.setText(shapename);
        // pict holds a drawable resource id, such as R.drawable.circle passed for page 0.
        imageView.setImageResource(pict);

        return view;
    }
}
