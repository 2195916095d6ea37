/*
 * Displays seven check boxes for the cluster at index 14 of AppController.clusters and keeps the
 * number ticked in a public static counter. onCreate obtains the analytics instance and clears the
 * counter for a newly created fragment. onCreateView inflates the page and gives every box its own
 * click listener. Ticking a box increments the counter and logs a SELECT_CONTENT event with the
 * cluster and the box label, while unticking decrements it without logging.
 */
package service.career.nam.careerservice.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.firebase.analytics.FirebaseAnalytics;

import service.career.nam.careerservice.R;
import service.career.nam.careerservice.appconstants.AppController;

public class FifteenthFragment extends Fragment {

    /**
     * One static value across every FifteenthFragment, visible to other classes. It counts ticked
     * boxes since the last reset, e.g. ticking boxes 1, 2 and 5 gives 3.
     */
    public  static int clusterFifteenCount = 0;
    private FirebaseAnalytics analytics;
    /**
     * Index 14 is "Science, Technology, Engineering, and Mathematics", used unchanged as ITEM_ID
     * for this page's events.
     */
    private final String cluster = AppController.clusters[14];

    //newInstance constructor for creating fragment with arguments
    public static FifteenthFragment newInstance() {

        // Saves 14, equal to the cluster index, under someInt together with a page title.
        FifteenthFragment fragmentFifteenth = new FifteenthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 14);
        args.putString("someTitle", "Page # 15");
        fragmentFifteenth.setArguments(args);
        return fragmentFifteenth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained in onCreate so it is ready before any listener from onCreateView can fire.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterFifteenCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_fifteenth, container, false);

        // The fragment_fifteenth layout must provide checkBox1 to checkBox7; any missing id
        // returns null and its listener call throws.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // Add listeners for check box
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read after the click has flipped the box, so true means it is now ticked.
                boolean checked = cb1.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    // Only a tick produces an event; its CONTENT_TYPE is the box's label.
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    // Takes back the tick this box added, e.g. 2 falls to 1.
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        // Second box, same rules as the first.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb2.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb3.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb4.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        // Fifth box; its label is what reaches analytics.
        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb5.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb6.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        // Final box; ticking all seven on a fresh page brings the counter to 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb7.isChecked();
                if(checked) {
                    clusterFifteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
                else {
                    clusterFifteenCount--;
                    Log.i("clusterFifteenCount", "" + clusterFifteenCount);
                }
            }
        });

        // Any later rebuild of the view wires new listeners to the same shared counter.
        return rootView;
    }
}
