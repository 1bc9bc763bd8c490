/*
 * Displays one alphabet page: a lowercase letter, an uppercase letter, a caption and a picture.
 * newInstance stores the four values in the fragment's arguments Bundle, onCreate copies them into
 * fields, and onCreateView writes them into the inflated letter_fragment layout, so instances must
 * come from newInstance.
 */
package np.com.sanjeevneupane.abc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CapitalFragment extends Fragment {
    private String smallLetter;
    private String capitalLetter;
    private String captionText;
    private int imageResId;

    /**
     * The values travel in the arguments Bundle so a fragment recreated by the system gets them
     * back; the keys must match those read in onCreate.
     */
    public static CapitalFragment newInstance(String sL,  String cL, String cT,int iR) {
        CapitalFragment capitalFragment = new CapitalFragment();
        Bundle args = new Bundle();
        args.putString("labelOne",sL);
        args.putString("labelTwo",cL);
        args.putString("labelThree", cT);
        args.putInt("nextInt",iR);
        capitalFragment.setArguments(args);
        return capitalFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for a fragment built without newInstance, and this line
        // would then throw.
        smallLetter = getArguments().getString("labelOne");
        capitalLetter = getArguments().getString("labelTwo");
        captionText = getArguments().getString("labelThree");
        imageResId = getArguments().getInt("nextInt");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.letter_fragment, container, false);
        TextView tvs = view.findViewById(R.id.txtsmall);
        TextView tvc = view.findViewById(R.id.txtcapital);
        TextView caption = view.findViewById(R.id.txtcaption);
        ImageView img = view.findViewById(R.id.imageView);

        tvs.setText(smallLetter);
        tvc.setText(capitalLetter);
        caption.setText(captionText);
        img.setImageResource(imageResId);
        return view;
    }
}
