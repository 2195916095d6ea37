/*
 * Shows a page of seven check boxes tied to the element at index 9 of AppController.clusters, and
 * keeps a running total of ticked boxes in the public static clusterTenthCount. newInstance builds
 * the fragment, onCreate gets the analytics handle and resets the total for a fresh page, and
 * onCreateView inflates the layout and gives each box a click listener. A tick adds one to the
 * total and sends a select-content analytics event naming the cluster and the box's label. An
 * untick subtracts one and sends nothing.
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

public class TenthFragment extends Fragment {
    /**
     * Read from the shared array each time an instance is built, including one the system
     * recreates, so every event this page sends carries the element at index 9.
     */
    private final String cluster = AppController.clusters[9];
    /**
     * Static, so it outlives any one instance and is shared by all of them and by readers in other
     * classes. Each click moves it by exactly one: ticking boxes 1 and 3 and then unticking box 1
     * leaves it at 1.
     */
    public static int clusterTenthCount = 0;
    /**
     * Set in onCreate, which runs before onCreateView adds the listeners, so it is ready before
     * any click can use it.
     */
    private FirebaseAnalytics analytics;

    /**
     * The framework keeps arguments stored with setArguments and hands them back when it recreates
     * the fragment. The int 9 matches the index used for cluster.
     */
    public static TenthFragment newInstance() {
        TenthFragment fragmentTenth = new TenthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 9);
        args.putString("someTitle", "Page # 10");
        fragmentTenth.setArguments(args);
        return fragmentTenth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is available here because onCreate follows attachment to the host.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterTenthCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tenth, container, false);

        // Final so the anonymous listeners can read them. Each ID must exist in fragment_tenth, or
        // findViewById returns null and adding the listener throws.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // A CheckBox flips its state before its click listener runs, so isChecked gives the new
        // state. Ticks restored from saved state go through setChecked, which fires no click, so
        // they are not counted twice.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb1.isChecked()) {
                    clusterTenthCount++;
                    // Only a tick sends an event: the item is the cluster and the content type is
                    // the box's visible label.
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    // Reached only when the click left the box unticked, so this undoes that box's
                    // earlier tick.
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        // Same rule as the first box; the seven listeners differ only in which box they read and
        // label.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb2.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb3.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb4.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb5.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb6.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        // Last of the seven: with all seven ticked from a fresh start, the total is 7.
        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb7.isChecked()) {
                    clusterTenthCount++;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }else {
                    clusterTenthCount--;
                    Log.i("clusterTenthCount", ""+clusterTenthCount);
                }
            }
        });

        // The fragment manager adds this view to the container, which is why inflate was told not
        // to attach it.
        return rootView;
    }
}
