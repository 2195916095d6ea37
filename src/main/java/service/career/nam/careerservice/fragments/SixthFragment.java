/*
 * Shows the sixth page of seven checkboxes and tracks how many are ticked in the static
 * clusterSixthCount. Every box has a click listener of one pattern: it increments the count when
 * the box is turned on and decrements it when turned off. Only a turn-on also logs a Firebase
 * Analytics select-content event, naming the cluster at index 5 of AppController.clusters and the
 * label of the clicked box. onCreate fills in the analytics handle and settles the count before
 * onCreateView builds the listeners that read both.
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

public class SixthFragment extends Fragment {


    /**
     * Static and public: one count per process, shared by all instances of this page and visible
     * to other classes; clicks here change it one step at a time.
     */
    public static int clusterSixthCount = 0;
    /**
     * Captured when the instance is built and used unchanged as the ITEM_ID of each logged event.
     */
    private final String cluster = AppController.clusters[5];

    /**
     * Set in onCreate, read in each listener on a tick.
     */
    private FirebaseAnalytics analytics;

    /**
     * The framework re-creates fragments through this public empty constructor, so it must remain.
     */
    public SixthFragment() {
    }

    /**
     * Fills the arguments with 5 and "Page # 6" before attachment; setArguments keeps them across
     * re-creation.
     */
    public static SixthFragment newInstance() {
        SixthFragment fragmentSixth = new SixthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 5);
        args.putString("someTitle", "Page # 6");
        fragmentSixth.setArguments(args);
        return fragmentSixth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context is available because attachment precedes onCreate.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterSixthCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the inflated view comes back unattached, and the framework
        // places it in container.
        View rootView = inflater.inflate(R.layout.fragment_sixth, container, false);
        // final so the anonymous listeners can refer to their own box; fragment_sixth must contain
        // all seven ids.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // When onClick runs the CheckBox has already toggled, so isChecked() returns the new
        // state. Example: tick boxes 1, 4 and 7, then untick 4, and the count reads 1, 2, 3, 2.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    clusterSixthCount++;
                    // One bundle per event, with ITEM_ID as the cluster name and CONTENT_TYPE as
                    // the box's label, so the analytics can tell both the page and the option.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    // Unticking lowers the count and writes a log line, but sends no event.
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        // Box 2 follows the same path; the event label comes from this box's own text, not box
        // 1's.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterSixthCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb3.isChecked()) {
                    clusterSixthCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        // Boxes 4 to 7 repeat these steps; the count holds how many boxes are on, not which.
        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb4.isChecked()) {
                    clusterSixthCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterSixthCount++;

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterSixthCount++;

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });

        // The last of the seven listeners, identical apart from the box it reads.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterSixthCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                } else{
                    clusterSixthCount--;
                    Log.i("clusterSixthCount",""+clusterSixthCount);
                }

            }
        });


        // Each new view gets new listeners, but they all change the same static count.
        return rootView;
    }
}
