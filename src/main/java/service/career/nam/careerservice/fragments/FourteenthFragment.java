/*
 * Shows seven checkboxes for the fourteenth entry of AppController.clusters and keeps a count of
 * how many are ticked. newInstance supplies page arguments. onCreate fetches the analytics object
 * and clears the count for a fresh fragment. onCreateView inflates the layout and gives each box a
 * listener. A tick increments the count and logs a SELECT_CONTENT event with the cluster as
 * item_id and the box label as content_type. An untick decrements the count and sends nothing.
 * Every box feeds the one static count.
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

public class FourteenthFragment extends Fragment {

    /**
     * Static and shared by every instance of this page. It is not persisted, so after process
     * death it can disagree with checkboxes that come back already ticked.
     */
    public static int clusterFourteenCount = 0;
    /**
     * Read from index 13 when the instance is constructed, so AppController.clusters needs at
     * least fourteen entries or construction throws ArrayIndexOutOfBoundsException.
     */
    private final String cluster = AppController.clusters[13];
    /**
     * Filled in by onCreate, which runs before onCreateView wires the listeners that log through
     * it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Used by the framework to rebuild the fragment, so any inputs must come in through the
     * arguments bundle, never through constructor parameters.
     */
    public FourteenthFragment() {
        // Required empty public constructor
    }


    // newInstance constructor for creating fragment with arguments
    public static FourteenthFragment newInstance() {
        FourteenthFragment fragmentFourteenth = new FourteenthFragment();
        Bundle args = new Bundle();
        // Index 13 counts from zero and matches the clusters entry this class reads.
        args.putInt("someInt", 13);
        // Concatenation makes the title "Page # 14", counting from one.
        args.putString("someTitle", "Page # " + 14);
        // Must run before the fragment is added; the framework then keeps the bundle for recreated
        // instances.
        fragmentFourteenth.setArguments(args);
        return fragmentFourteenth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getContext() returns the host context here because onCreate comes after attach;
        // getInstance gives back the app-wide analytics object.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterFourteenCount = 0;

    }

    /**
     * Runs every time the page's view is created, so each new set of boxes gets its own listeners
     * while the static count carries across.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fourteenth, container, false);

        // fragment_fourteenth must contain checkBox1 to checkBox7, or findViewById returns null
        // and the listener calls below throw NullPointerException.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);

        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // A CheckBox toggles its checked state before calling this listener, so isChecked() tells
        // whether this tap ticked or unticked it.
        cb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    // Counted before logging, so the log shows the total including this tick;
                    // ticks on boxes one and two give 2.
                    clusterFourteenCount++;


                    Bundle params = new Bundle();
                    // The cluster name is sent as item_id, the value of
                    // FirebaseAnalytics.Param.ITEM_ID.
                    params.putString("item_id", cluster);
                    // The label as displayed becomes content_type, so the layout's wording decides
                    // what analytics records.
                    params.putString("content_type", cb1.getText().toString());
                    // Sent only when a box becomes ticked.
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    // The tag is the field name, and the message is the count turned into text.
                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    // An untick reverses a tick's increment but sends no matching event.
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Second box, following the same tick and untick steps as the first.
        cb2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterFourteenCount++;


                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Third box; its own label is reported when ticked.
        cb3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb3.isChecked()) {
                    clusterFourteenCount++;


                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");

                } else {
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Fourth box; it adds to the same shared total as the other boxes.
        cb4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb4.isChecked()) {
                    clusterFourteenCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Fifth box; ticking it after four others takes the count from 4 to 5.
        cb5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterFourteenCount++;


                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Sixth box, handled the same way and reporting the same cluster.
        cb6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterFourteenCount++;


                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });

        // Last box; with all seven ticked the count is 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterFourteenCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                } else {
                    // Unticking this box lowers the shared count by one, the same as any other
                    // box.
                    clusterFourteenCount--;

                    Log.i("clusterFourteenCount", clusterFourteenCount + "");
                }
            }
        });


        // Returned without being attached, because inflate was called with attachToRoot false; the
        // container attaches it.
        return rootView;
    }
}
