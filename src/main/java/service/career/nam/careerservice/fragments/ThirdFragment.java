/*
 * Shows a page of seven check boxes tied to the element at index 2 of AppController.clusters, and
 * counts how many are ticked in the public static clusterThreeCount. newInstance packs the page's
 * arguments, onCreate gets the analytics handle and zeroes the count when the page starts fresh,
 * and onCreateView inflates fragment_third and adds a click listener to each box. Ticking a box
 * raises the count and sends a select-content event with the cluster and the box's label.
 * Unticking lowers the count and sends no event.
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

public class ThirdFragment extends Fragment {
    /**
     * Taken from the shared array at construction, so a recreated instance tags its events with
     * the same element, the one at index 2.
     */
    private final String cluster = AppController.clusters[2];
    /**
     * One value for the whole class, readable from other classes. Ticks add one and unticks take
     * one away: tick boxes 2, 5 and 7, untick 5, and it reads 2.
     */
    public static int clusterThreeCount = 0;
    /**
     * Assigned in onCreate, before onCreateView adds the listeners that call it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Arguments set here survive recreation because the framework restores them. The int 2 equals
     * the index used for cluster.
     */
    public static ThirdFragment newInstance() {
        ThirdFragment fragmentThird = new ThirdFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 2);
        args.putString("someTitle", "Page # 3");
        fragmentThird.setArguments(args);
        return fragmentThird;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Safe to call getContext here, since onCreate comes after the fragment is attached.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterThreeCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_third, container, false);

        // Kept final so the listeners below can capture them. A missing ID in fragment_third would
        // make findViewById return null and the setOnClickListener call fail.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // The box has already toggled when this runs, so isChecked reports the state the click
        // produced. Restoring ticked boxes uses setChecked, which fires no click, so the restored
        // ticks add nothing.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb1.isChecked()) {
                    clusterThreeCount++;
                    // The event pairs this page's cluster with the text shown on the clicked box.
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    // Concatenation turns the int into the String the log call needs.
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    // Only reached when the click cleared the box, undoing its earlier tick.
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        // The remaining six listeners repeat this rule, each for its own box.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb2.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb3.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb4.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        // Fifth box: five ticks in any order, across any boxes, bring a fresh count to 5.
        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb5.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb6.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });

        // Seventh and last box, so a fresh count ranges from 0 to 7 through clicks alone.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb7.isChecked()) {
                    clusterThreeCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }else {
                    clusterThreeCount--;
                    Log.i("clusterThreeCount", ""+clusterThreeCount);
                }
            }
        });
        // Returned unattached; the fragment manager places it in the container.
        return rootView;
    }
}
