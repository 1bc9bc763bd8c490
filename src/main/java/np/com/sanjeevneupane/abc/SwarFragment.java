/*
 * Builds and displays a page with a letter, a caption and an image, all carried in an arguments
 * bundle. newInstance writes the three values under "labelOne", "labelThree" and "nextInt" and
 * returns a ByanjanFragment holding them. onCreate reads the same keys back into fields.
 * onCreateView inflates banjyan_fragment and fills its two text views and its image.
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

public class SwarFragment extends Fragment {

    private String sLetter;
    private String captionText;
    private int pict;
    TextToSpeech ttS;

    // Creates a new instance of Fragment with integer and String.
    public static ByanjanFragment newInstance(String strArgOne, String strTitle, int pict) {
        ByanjanFragment fragment = new ByanjanFragment();

        Bundle args = new Bundle();
        args.putString("labelOne", strArgOne);
        args.putString("labelThree", strTitle);
        args.putInt("nextInt", pict);
        fragment.setArguments(args);
        return fragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in newInstance; getArguments is null unless
        // arguments were set.
        sLetter = getArguments().getString("labelOne");
        captionText = getArguments().getString("labelThree");
        pict = getArguments().getInt("nextInt");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banjyan_fragment, container, false);
        // txtsmall shows the bare letter, and txtcaption shows the longer caption.
        TextView tvLetter = view.findViewById(R.id.txtsmall);
        TextView tvLabel = view.findViewById(R.id.txtcaption);
        ImageView imageView = view.findViewById(R.id.imageView);
        tvLetter.setText(sLetter);
        tvLabel.setText(captionText);
        // pict is a drawable id, such as R.drawable.aanar given for the first page.
        imageView.setImageResource(pict);

        return view;
    }
}
