/*
 * Shows a page of seven check boxes tied to the element at index 12 of AppController.clusters, and
 * tracks the number ticked in the public static clusterThirteenCount. newInstance stores the
 * page's arguments, onCreate gets the analytics handle and clears the count for a new page, and
 * onCreateView inflates fragment_thirteenth and adds a click listener to each box. When a click
 * ticks a box, the count goes up and a select-content event is logged with the cluster and that
 * box's label. When a click unticks a box, the count goes down and no event is logged.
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

public class ThirteenthFragment extends Fragment {
    /**
     * Fetched when each instance is constructed, so recreated instances still log the element at
     * index 12.
     */
    private final String cluster = AppController.clusters[12];
    /**
     * Static, so every instance and any other class see the same count. Each click changes it by
     * one: ticking boxes 1, 2 and 4 gives 3, and unticking box 2 then gives 2.
     */
    public static int clusterThirteenCount = 0;
    /**
     * Filled in by onCreate, which runs before onCreateView adds the listeners that log through
     * it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Arguments given to setArguments come back when the system recreates the fragment. The int 12
     * is the same index used for cluster.
     */
    public static ThirteenthFragment newInstance() {
        ThirteenthFragment fragmentThirteenth = new ThirteenthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 12);
        args.putString("someTitle", "Page # 13");
        fragmentThirteenth.setArguments(args);
        return fragmentThirteenth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext returns the host here, because attachment happens before onCreate.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterThirteenCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_thirteenth, container, false);

        // Declared final so the anonymous listeners can use them. Each ID has to be in
        // fragment_thirteenth, or findViewById returns null and the next call on that box throws.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // CheckBox toggles before calling this listener, so isChecked tells whether the click
        // ticked or cleared it. Boxes ticked again by state restore use setChecked, not a click,
        // so the count is not raised twice.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb1.isChecked()) {
                    clusterThirteenCount++;
                    // One event per tick, holding the cluster as item and the box's label as
                    // content type.
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    // Adding the int to an empty literal makes the String that Log.i takes.
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    // The click cleared the box, so its earlier tick is taken back.
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        // Boxes two to seven follow the first box's rule, each reading only itself.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb2.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb3.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb4.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        // Fifth of seven: a fresh count equals the number of boxes ticked by clicks, whatever
        // their order.
        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb5.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb6.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        // Final box, so clicks alone keep a fresh count between 0 and 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb7.isChecked()) {
                    clusterThirteenCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }else {
                    clusterThirteenCount--;
                    Log.i("clusterThirteenCount", ""+clusterThirteenCount);
                }
            }
        });

        // The view goes back unattached, and the fragment manager inserts it into the container.
        return rootView;
    }
}
