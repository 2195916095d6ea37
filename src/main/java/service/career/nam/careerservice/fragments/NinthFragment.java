/*
 * Builds the ninth survey page, a fragment with seven checkboxes whose ticks are counted in a
 * static tally and reported to analytics. newInstance creates the page with its arguments, and
 * onCreate fetches the analytics handle and clears the tally unless the page is being restored.
 * onCreateView inflates the layout and gives each box its own click listener. Each listener raises
 * or lowers clusterNineCount by one according to the box's new state, and on a tick it logs a
 * select-content event naming the cluster and the box's label.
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

public class NinthFragment extends Fragment {
    /**
     * Static and public: one count per class, kept across views and instances, and visible to
     * other code without a fragment reference. Only onCreate and the listeners here write it.
     */
    public static int clusterNineCount = 0;
    /**
     * Assigned in onCreate. Because onCreate precedes onCreateView, the listeners never run before
     * it is set.
     */
    private FirebaseAnalytics analytics;
    /**
     * Index 8 picks the ninth cluster name. The clusters array needs at least nine entries, or
     * building the fragment fails with ArrayIndexOutOfBoundsException.
     */
    private final String cluster = AppController.clusters[8];

    /**
     * Stores position 8 and the title "Page # 9" as arguments. The framework keeps these and hands
     * them back if it recreates the fragment.
     */
    public static NinthFragment newInstance() {
        NinthFragment fragmentNinth = new NinthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 8);
        args.putString("someTitle", "Page # 9");
        fragmentNinth.setArguments(args);
        return fragmentNinth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so getContext returns the host's
        // context here.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterNineCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_ninth, container, false);
        // All seven ids must exist in the inflated layout. A missing one gives null, and the
        // setOnClickListener call on it throws. final lets the anonymous listeners refer to these
        // locals.
        final CheckBox cb1=rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2=rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3=rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4=rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5=rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6=rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7=rootView.findViewById(R.id.checkBox7);
        // Example: starting from 0, ticking this box and then the second gives 1 and then 2, with
        // two analytics events. Unticking the first drops the tally to 1 with no further event.
        cb1.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                // The box toggles before the listener fires, so isChecked reports the state the
                // click just produced.
                if (cb1.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    // The cluster name goes in ITEM_ID and the box's label in CONTENT_TYPE, which
                    // tells apart the seven boxes of this page in the analytics data.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    // Removing a tick only decrements the tally and logs it locally. Analytics
                    // hears only about ticks.
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        // Same pattern as the first box, keyed to the second box's label.
        cb2.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb2.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        cb3.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb3.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        cb4.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb4.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        cb5.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb5.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        cb6.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb6.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});
        // Seventh and last box. Since every box shares one tally, a fresh page with all seven
        // ticked reads 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb7.isChecked()) {
                    clusterNineCount = clusterNineCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterNineCount", clusterNineCount + "");

                } else {
                    clusterNineCount = clusterNineCount-1;
                    Log.i (" clusterNineCount", clusterNineCount + "");
                }
            }});

        // Inflated with attachToRoot false, so the view goes back unattached and the framework
        // places it in the container.
        return rootView;
    }

}
