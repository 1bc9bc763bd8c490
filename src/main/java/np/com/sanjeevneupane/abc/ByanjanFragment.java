/*
 * Displays one page of the consonant pager: newInstance stores the letter, caption and drawable id
 * in the arguments Bundle, onCreate copies them into fields, and onCreateView binds them to two
 * TextViews and an ImageView from banjyan_fragment.
 */
package np.com.sanjeevneupane.abc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ByanjanFragment extends Fragment {
    private String myLetter;
    private String myCaption;
    private int myPict;
    // newInstance constructor for creating fragment with arguments
    public static Fragment newInstance( String lbl1 ,  String lbl3 , int pict) {
        ByanjanFragment myfm = new ByanjanFragment();
        // Values travel in the arguments Bundle, so the framework can restore them when it
        // recreates the fragment; the keys must match those read in onCreate.
        Bundle args = new Bundle();
        args.putString("labelOne",lbl1);
        args.putString("labelThree",lbl3);
        args.putInt("nextInt",pict);
        myfm.setArguments(args);
        return myfm;
    }
    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so these fields are filled before the views are
        // bound.
        myLetter = getArguments().getString("labelOne");
        myCaption = getArguments().getString("labelThree");
        myPict = getArguments().getInt("nextInt");


    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banjyan_fragment, container, false);
        TextView tvLabelOne = view.findViewById(R.id.txtsmall);
        TextView tvLabelTwo = view.findViewById(R.id.txtcaption);
        ImageView imageView = view.findViewById(R.id.imageView);
        tvLabelOne.setText(myLetter);
        tvLabelTwo.setText(myCaption);
        imageView.setImageResource(myPict);
        return view;
    }
}
