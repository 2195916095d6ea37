/*
 * Shows the sixteenth page: seven checkboxes whose ticks are counted in the static
 * clusterSixteenCount, and a floating button that opens FinalActivity. Each box has a click
 * listener of the same form, adding one when it turns on and subtracting one when it turns off.
 * Turning a box on also logs a Firebase Analytics select-content event with the cluster name at
 * index 15 of AppController.clusters and the box's label; turning it off logs nothing. onCreate
 * prepares the analytics handle and the count, and onCreateView, which runs after it, wires the
 * listeners that use them.
 */
package service.career.nam.careerservice.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.firebase.analytics.FirebaseAnalytics;

import service.career.nam.careerservice.R;
import service.career.nam.careerservice.activities.FinalActivity;
import service.career.nam.careerservice.appconstants.AppController;

public class SixteenthFragment extends Fragment {

    /**
     * One value for the whole process, shared by every instance of this class and reachable by
     * other code as SixteenthFragment.clusterSixteenCount; every click on a box here changes it by
     * one.
     */
    public static int clusterSixteenCount = 0;
    /**
     * Fixed per instance; sent as ITEM_ID with each event so the logs show which page a pick came
     * from.
     */
    private final String cluster = AppController.clusters[15];

    /**
     * Assigned in onCreate and used only inside the click listeners.
     */
    private FirebaseAnalytics analytics;

    /**
     * Kept public and empty because the framework calls it by reflection to re-create the page.
     */
    public SixteenthFragment() {
    }

    /**
     * Stores 15 and "Page # 16" in the arguments; through setArguments they survive re-creation of
     * the page.
     */
    public static SixteenthFragment newInstance() {
        SixteenthFragment fragmentSixteenth = new SixteenthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 15);
        args.putString("someTitle", "Page # 16");
        fragmentSixteenth.setArguments(args);
        return fragmentSixteenth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInstance returns the app-wide analytics object; getContext() is available since
        // onAttach has already run.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterSixteenCount = 0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false so inflate returns the page's own view; the framework attaches it to container
        // afterwards.
        View rootView = inflater.inflate(R.layout.fragment_sixteenth, container, false);

        // final lets each anonymous listener capture its box; fragment_sixteenth must define
        // checkBox1 to checkBox7.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // The box has already toggled when onClick runs, so isChecked() is its new state. Example:
        // ticking boxes 2 and 5 then unticking 2 moves the count 0, 1, 2, 1.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    clusterSixteenCount++;
                    // Each event gets a fresh bundle: the cluster name as ITEM_ID and the box's
                    // label text as CONTENT_TYPE.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    // The untick branch only decrements and logs locally; nothing is sent to
                    // analytics.
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterSixteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        // Same steps for box 3; boxes 4 to 7 follow the pattern, differing only in the box they
        // read.
        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb3.isChecked()) {
                    clusterSixteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb4.isChecked()) {
                    clusterSixteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterSixteenCount++;

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterSixteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        // The last box; like the others it sends an event only on a tick.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterSixteenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                } else{
                    clusterSixteenCount--;
                    Log.i("clusterSixteenCount",""+clusterSixteenCount);
                }

            }
        });

        // The button only opens the next screen; it neither reads nor resets the count, so the
        // ticks made here stay in the static field.
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is the host activity, used as the context for an explicit intent
                // naming FinalActivity.
                Intent i = new Intent(getActivity(), FinalActivity.class);
                startActivity(i);
            }
        });

        // Returned to the framework, which places it in the container; each new view gets its own
        // listeners, all tied to the same static count.
        return rootView;
    }
}
