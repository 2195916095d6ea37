/*
 * Shows seven checkboxes for the first entry of AppController.clusters and counts how many of them
 * the user has ticked. The factory stores page arguments, and onCreate fetches the analytics
 * object and clears the count for a fresh fragment. onCreateView inflates the page and wires one
 * click listener per box. Each tick raises the static count and reports a SELECT_CONTENT event
 * carrying the cluster and the box's label. Each untick lowers the count without reporting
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FirstFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class FirstFragment extends Fragment {

    /**
     * Static, so every instance of this class reads and writes the same value; ticking two boxes
     * takes it from 0 to 2, and unticking one brings it back to 1.
     */
    public static int clusterOneCount = 0;

    /**
     * Taken from index 0 when the instance is built, so AppController.clusters must be non-empty;
     * every tick event sends it as item_id.
     */
    private final String cluster = AppController.clusters[0];

    /**
     * Assigned in onCreate, before onCreateView attaches the listeners that use it.
     */
    private FirebaseAnalytics analytics;

    /**
     * The framework rebuilds fragments with this no-argument constructor, which is why inputs come
     * through setArguments in the factory.
     */
    public FirstFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for creating fragment with arguments
    public static FirstFragment newInstance() {
        FirstFragment fragmentFirst = new FirstFragment();
        Bundle args = new Bundle();
        // Zero-based index 0, the same position this class reads from clusters.
        args.putInt("someInt", 0);
        // Concatenation yields "Page # 1", the title counting from one.
        args.putString("someTitle", "Page # " + 1);
        // The framework keeps this bundle and gives it back to a recreated instance; it has to be
        // set before the fragment is added.
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by the time onCreate runs, so getContext() gives the host
        // context needed to reach the shared analytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterOneCount = 0;
    }

    /**
     * Called each time the page's view is built, so listeners are attached again to each new set
     * of boxes while the count carries over.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_first, container, false);

        // fragment_first has to define checkBox1 to checkBox7; a missing id makes the listener
        // setup below throw NullPointerException.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);

        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);


        // The click has already toggled the box when this runs, so isChecked() is the new state:
        // true means it was just ticked.
        cb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    // Raises the count first, so the log line below shows the value after this
                    // tick.
                    clusterOneCount++;

                    Bundle params = new Bundle();
                    // The cluster name goes in item_id and the label in content_type, the values
                    // of FirebaseAnalytics.Param.ITEM_ID and CONTENT_TYPE.
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb1.getText().toString());
                    // Reported only on ticking, never on unticking.
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    // Only this first box also writes its label to the log, under the tag "cb1".
                    Log.i("cb1", cb1.getText().toString());
                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    // The decrement pairs with the increment above, so a tick followed by an
                    // untick leaves the count where it started.
                    clusterOneCount--;

                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // Second box, the same tick and untick handling as the first, minus the label log.
        cb2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterOneCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    clusterOneCount--;

                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // Third box; its label becomes the content_type of its event.
        cb3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (cb3.isChecked()) {
                    clusterOneCount++;
                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    clusterOneCount--;
                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // Fourth box, counted into the same shared total.
        cb4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb4.isChecked()) {
                    clusterOneCount++;
                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    clusterOneCount--;
                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterOneCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    clusterOneCount--;
                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // Sixth box; a tick here adds one to the count and sends one event.
        cb6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterOneCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    clusterOneCount--;
                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // Seventh box; with every box ticked the count stands at 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterOneCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterOneCount", clusterOneCount + "");
                } else {
                    // Unticking any box, this one included, lowers the count by one.
                    clusterOneCount--;
                    Log.i("clusterOneCount", clusterOneCount + "");
                }
            }
        });

        // inflate was called with attachToRoot false, so the returned view is not yet attached and
        // the container adds it.
        return rootView;
    }

}
