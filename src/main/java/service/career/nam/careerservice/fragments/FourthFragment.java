/*
 * Shows the fourth page of a checkbox survey and keeps a running tally of how many of its seven
 * boxes are ticked. newInstance builds the page with its argument bundle. onCreate gets the
 * analytics instance and zeroes the tally for a fresh page. onCreateView inflates the layout and
 * wires one click listener per box. Each listener adds one to or takes one from clusterFourCount,
 * and on a tick also sends a select-content analytics event naming the cluster and the box's
 * label.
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

public class FourthFragment extends Fragment{
    /**
     * Public and static, so there is one tally for the class, shared by every instance and
     * readable from other code without a reference to the fragment. It changes only in onCreate
     * and in the box listeners below.
     */
    public static int clusterFourCount = 0;
    /**
     * Set in onCreate, which the framework runs before onCreateView, so the listeners always find
     * it set by the time a box can be clicked.
     */
    private FirebaseAnalytics analytics;
    /**
     * Takes the fourth entry, index 3, of the shared clusters array when each instance is built.
     * The array must have at least four entries, or constructing the fragment throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String cluster = AppController.clusters[3];

    /**
     * Factory for the page. The bundle pairs the zero-based position 3 with the title "Page # 4",
     * and setArguments lets the framework restore both when it recreates the fragment.
     */
    public static FourthFragment newInstance() {
        FourthFragment fragmentFourth = new FourthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 3);
        args.putString("someTitle", "Page # 4");
        fragmentFourth.setArguments(args);
        return fragmentFourth;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is non-null here because onCreate runs only after the fragment is attached to
        // its host.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterFourCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fourth, container, false);
        // The layout must hold views with ids checkBox1 to checkBox7, or findViewById returns null
        // and the setOnClickListener call that follows throws. The locals are final so the
        // anonymous listeners can capture them.
        final CheckBox cb1=rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2=rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3=rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4=rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5=rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6=rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7=rootView.findViewById(R.id.checkBox7);
        // A worked case: with the tally at 2, ticking an empty box makes it 3 and logs one
        // analytics event. Unticking the same box brings it back to 2 and logs nothing to
        // analytics.
        cb1.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                // A CheckBox toggles its own state before it calls the click listener, so
                // isChecked here already gives the new state, not the old one.
                if (cb1.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    // ITEM_ID carries the cluster name and CONTENT_TYPE the box's visible label,
                    // so events from different boxes on this page differ only in CONTENT_TYPE.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    // Unticking only lowers the tally and writes it to logcat. No analytics event
                    // is sent for a removed choice.
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        // Same handling as the first box; only the label sent as CONTENT_TYPE changes.
        cb2.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb2.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        cb3.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb3.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        cb4.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb4.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        cb5.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb5.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        cb6.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb6.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        // Last of the seven boxes. All seven feed the one tally, so with every box ticked from a
        // fresh start it reads 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            // handle clicks
            @Override
            public void onClick(View view) {
                if (cb7.isChecked()) {
                    clusterFourCount = clusterFourCount+1;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFourCount", clusterFourCount + "");

                } else {
                    clusterFourCount = clusterFourCount-1;
                    Log.i ("clusterFourCount", clusterFourCount + "");
                }
            }});
        // The view was inflated with attachToRoot false, so it is returned unattached and the
        // framework adds it to the container itself.
        return rootView;
    }

}
