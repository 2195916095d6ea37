/*
 * Presents the second survey page: seven checkboxes whose ticks raise or lower a static tally,
 * with each tick also reported to analytics. newInstance packs the page position and title into
 * the arguments, and onCreate reads the position back, gets the analytics handle and zeroes the
 * tally for a fresh page. onCreateView inflates the layout and attaches a listener to each box. A
 * listener adds one on a tick, sending a select-content event with the cluster name and the box
 * label, and subtracts one on an untick.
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

public class SecondFragment extends Fragment {
    /**
     * One static tally for the whole class, public so other code can read it without the fragment.
     * Writes happen only in onCreate and the listeners below.
     */
    public static int clusterTwoCount = 0;
    private FirebaseAnalytics analytics;
    /**
     * Zero-based page position, read from the arguments in onCreate. It is 1 for a page made by
     * newInstance.
     */
    private int page;
    /**
     * Index 1 selects the second cluster name, so the clusters array needs at least two entries.
     */
    private final String cluster = AppController.clusters[1];

    /**
     * Stores position 1 and the title "Page # 2". onCreate reads the position back under the same
     * "someInt" key.
     */
    public static SecondFragment newInstance() {
        SecondFragment fragmentSecond = new SecondFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 1);
        args.putString("someTitle", "Page # 2");
        fragmentSecond.setArguments(args);
        return fragmentSecond;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null for a page built through newInstance, and the framework
        // restores the bundle on recreation. The default 0 applies only if the key is absent.
        page = getArguments().getInt("someInt", 0);
        // Set before onCreateView runs, so no box click can reach the listeners while analytics is
        // still null.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterTwoCount = 0;


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.i("Page 1", page+"");
        // attachToRoot is false: the framework, not this method, adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_second, container, false);
        // Each of checkBox1 to checkBox7 must exist in the layout, or findViewById yields null and
        // the following setOnClickListener throws. The locals are final for capture by the
        // anonymous listeners.
        final CheckBox cb1=rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2=rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3=rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4=rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5=rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6=rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7=rootView.findViewById(R.id.checkBox7);
        // Example: with the tally at 0, ticking this box makes it 1 and sends one event. Ticking
        // it off again returns the tally to 0 and sends nothing.
        cb1.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                // The click has already toggled the box when the listener runs, so isChecked gives
                // the state after the click.
                if (cb1.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    // ITEM_ID names the cluster and CONTENT_TYPE the label of the box clicked.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    // An untick only lowers the tally and logs it to logcat. No analytics event is
                    // sent for it.
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        cb2.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb2.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        cb3.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb3.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        cb4.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb4.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        cb5.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb5.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        cb6.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb6.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        // Seventh box. All seven share the one tally, which reads 7 on a fresh page once every box
        // is ticked.
        cb7.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb7.isChecked()) {
                    clusterTwoCount = clusterTwoCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTwoCount", clusterTwoCount + "");

                } else {
                    clusterTwoCount = clusterTwoCount-1;
                    Log.i ("clusterTwoCount", clusterTwoCount + "");
                }
            }});
        return rootView;
    }


}
