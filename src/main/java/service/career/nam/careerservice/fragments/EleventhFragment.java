/*
 * Presents seven check boxes for the cluster at index 10 of AppController.clusters and tracks how
 * many are ticked in a public static counter. onCreate fetches the analytics instance and resets
 * the counter for a new fragment. onCreateView inflates the page and wires one click listener per
 * box. A tick adds one and logs a SELECT_CONTENT event naming the cluster and the box's label; an
 * untick subtracts one and logs nothing.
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

public class EleventhFragment extends Fragment {

    /**
     * Shared by all EleventhFragment instances and readable by other classes; it holds the number
     * of ticked boxes since the last reset, e.g. two ticks then one untick give 1.
     */
    public static int clusterElevenCount = 0;
    private FirebaseAnalytics analytics;
    /**
     * Index 10 is "Information Technology " with its trailing space, sent as ITEM_ID on every
     * event from this page.
     */
    private final String cluster = AppController.clusters[10];

    //newInstance constructor for creating fragment with arguments
    public static EleventhFragment newInstance() {

        // Puts 10 in someInt, matching the cluster index, and the page title in the arguments
        // bundle.
        EleventhFragment fragmentEleventh = new EleventhFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 10);
        args.putString("someTitle", "Page # 11");
        fragmentEleventh.setArguments(args);
        return fragmentEleventh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before onCreateView runs, so the click handlers never see it unset.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterElevenCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_eleventh, container, false);

        // fragment_eleventh must declare checkBox1 through checkBox7; if one is absent,
        // findViewById gives null and wiring its listener throws.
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
                // The box has already toggled when the listener fires, so this reflects the state
                // the user just chose.
                boolean checked = cb1.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    // Events are sent only on ticks; the box's visible label fills CONTENT_TYPE.
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    // Reverses the earlier tick, e.g. 4 becomes 3 when this box is cleared.
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        // Identical logic for the second box, logging cb2's label.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb2.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb3.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb4.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        // Fifth box, handled exactly like the others.
        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb5.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb6.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });

        // Seventh and last box; with every box ticked a fresh page's counter stands at 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = cb7.isChecked();
                if(checked) {
                    clusterElevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
                else {
                    clusterElevenCount--;
                    Log.i("clusterElevenCount", "" + clusterElevenCount);
                }
            }
        });
        // Rebuilding the view later attaches fresh listeners that still update the same static
        // counter.
        return rootView;
    }
}
