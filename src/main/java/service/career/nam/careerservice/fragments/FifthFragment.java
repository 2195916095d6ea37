/*
 * Shows a layout of seven checkboxes for the fifth entry of AppController.clusters and keeps a
 * running count of how many of them the user has ticked. newInstance builds the fragment with its
 * page arguments. onCreate gets the analytics instance and clears the count for a fresh fragment.
 * onCreateView inflates the layout and gives every box its own listener. A tick adds one to the
 * count and logs a SELECT_CONTENT event naming the cluster and the box's label, while an untick
 * takes one away and sends no event.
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

public class FifthFragment extends Fragment {

    /**
     * Public and static, so it holds one value for the whole class rather than one per instance;
     * ticking three boxes and then unticking one of them leaves it at 2.
     */
    public static int clusterFifthCount = 0;
    /**
     * Read at construction from index 4, so AppController.clusters must hold at least five entries
     * or creating the fragment throws ArrayIndexOutOfBoundsException; it is sent as the item_id of
     * every tick event.
     */
    private final String cluster = AppController.clusters[4];
    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView, so it is ready
     * before any listener below can fire.
     */
    private FirebaseAnalytics analytics;

    /**
     * The framework recreates fragments through this no-argument constructor after a configuration
     * change or process restart, so setup data has to travel in the arguments bundle rather than
     * in constructor parameters.
     */
    public FifthFragment() {
        // Required empty public constructor
    }


    // newInstance constructor for creating fragment with arguments
    public static FifthFragment newInstance() {
        FifthFragment fragmentFifth = new FifthFragment();
        Bundle args = new Bundle();
        // Zero-based index 4 matches the clusters entry this class uses, while the title below
        // counts from one.
        args.putInt("someInt", 4);
        // String concatenation gives the title "Page # 5".
        args.putString("someTitle", "Page # " + 5);
        // Arguments set before the fragment is added are kept by the framework and handed to any
        // instance it recreates.
        fragmentFifth.setArguments(args);
        return fragmentFifth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is usable here because onCreate runs only after the fragment is attached;
        // getInstance returns the app's shared analytics object.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterFifthCount = 0;

    }

    /**
     * Runs again whenever the view is rebuilt, so fresh boxes get fresh listeners each time; the
     * count itself lives outside the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fifth, container, false);

        // The ids checkBox1 to checkBox7 must exist in fragment_fifth, or findViewById returns
        // null and setting a listener below throws NullPointerException.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);

        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // The boxes are final so these anonymous listeners can capture them; a CheckBox flips its
        // state before calling the click listener, so isChecked() reports the state the tap
        // produced.
        cb1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    // Only how many boxes are ticked is kept, not which ones.
                    clusterFifthCount++;

                    Bundle params = new Bundle();
                    // "item_id" and "content_type" are the values of
                    // FirebaseAnalytics.Param.ITEM_ID and CONTENT_TYPE, so Analytics reads them as
                    // the event's standard parameters.
                    params.putString("item_id", cluster);
                    // The box's displayed label names the choice, so editing the text in the
                    // layout changes what is reported.
                    params.putString("content_type", cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    // The tag is the field name and the message is the new count as text, e.g.
                    // "3".
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    // Unticking only lowers the count; no event goes out, so analytics records
                    // selections but not their removal.
                    clusterFifthCount--;

                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        // Same steps as the first box, reading its own state and label.
        cb2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterFifthCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    clusterFifthCount--;

                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        // Third box; a tick here after two earlier ticks takes the shared count from 2 to 3.
        cb3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (cb3.isChecked()) {
                    clusterFifthCount++;
                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    clusterFifthCount--;
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (cb4.isChecked()) {
                    clusterFifthCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    clusterFifthCount--;
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        // Fifth box, handled like the others; every box adds to the same single count.
        cb5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterFifthCount++;
                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    clusterFifthCount--;
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterFifthCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    clusterFifthCount--;
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });

        // Seventh and last box; with all seven ticked the count reaches 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterFifthCount++;

                    Bundle params = new Bundle();
                    params.putString("item_id", cluster);
                    params.putString("content_type", cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                } else {
                    // Unticking the last box lowers the shared count just as any other box does.
                    clusterFifthCount--;
                    Log.i("clusterFifthCount", clusterFifthCount + "");
                }
            }
        });


        // The view is returned unattached because inflate was told not to attach it; the container
        // adds it itself.
        return rootView;
    }

}
