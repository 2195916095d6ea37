/*
 * Shows one page of seven check boxes for the cluster at index 7 of AppController.clusters and
 * keeps a running count of ticked boxes in a public static field. onCreate gets the analytics
 * instance and zeroes the count for a fresh fragment, then onCreateView inflates the layout and
 * gives each box a click listener. Each tick raises the count and logs a SELECT_CONTENT event
 * pairing the cluster name with the box's label. Each untick lowers the count without logging
 * anything.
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

public class EighthFragment extends Fragment {

    /**
     * Static, so one value is shared by every EighthFragment and can be read elsewhere without an
     * instance. It equals the boxes ticked since the last reset, e.g. ticking three and unticking
     * one leaves 2.
     */
    public static int clusterEightCount = 0;
    private FirebaseAnalytics analytics;
    /**
     * Index 7 is "Health Science ", trailing space included, and that exact string becomes the
     * ITEM_ID of every event this page logs.
     */
    private String cluster = AppController.clusters[7];

    //newInstance constructor for creating fragment with arguments
    public static EighthFragment newInstance() {

        EighthFragment fragmentEighth = new EighthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 7);
        args.putString("someTitle", "Page # 8");
        fragmentEighth.setArguments(args);
        return fragmentEighth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here, before onCreateView attaches the listeners, so every click handler finds
        // it set.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterEightCount = 0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_eighth, container, false);

        // All seven ids must exist in fragment_eighth; a missing one makes findViewById return
        // null and its setOnClickListener call below throw.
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
                // A CheckBox toggles itself before its click listener runs, so this is the state
                // after the click: true means the user just ticked it.
                boolean checked = cb1.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    // Only ticks are logged; clearing a box changes the count but sends no event.
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    // Undoes the matching tick, e.g. a count of 3 with this box ticked drops to 2
                    // when it is cleared.
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        // Same handling as the first box, with cb2's label sent as CONTENT_TYPE.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb2.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb3.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        // Fourth box; its label, not its id, is what analytics records.
        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb4.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb5.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb6.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });

        // Last box; with all seven ticked a fresh fragment's count reaches 7, its highest value.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb7.isChecked();
                if(checked) {
                    clusterEightCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
                else {
                    clusterEightCount--;
                    Log.i("clusterEightCount", "" + clusterEightCount);
                }
            }
        });
        // A view built again later gets new listeners, all bound to the same static count.
        return rootView;
    }
}
