/*
 * Shows one page of seven checkboxes and keeps, in the static clusterSevenCount, a running count
 * of how many are ticked. Each box has its own click listener of the same shape: it adds one when
 * the box turns on and takes one off when it turns off. A tick also logs a Firebase Analytics
 * select-content event with the page's cluster name and the box's label; an untick logs nothing.
 * onCreate sets the analytics handle and decides whether the count restarts, and it runs before
 * onCreateView wires the listeners that use both.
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

public class SeventhFragment extends Fragment {



    /**
     * Public and static, so there is one value per process, shared by every instance of this page
     * and readable from other classes without a reference to one; each click here moves it by
     * exactly one.
     */
    public static int clusterSevenCount = 0;
    /**
     * Index 6 of AppController.clusters, read once per instance; it is the item id of every event
     * this page logs.
     */
    private final String cluster = AppController.clusters[6];

    private FirebaseAnalytics analytics;

    /**
     * Fragments need a public no-argument constructor so the framework can rebuild them after
     * being destroyed.
     */
    public SeventhFragment() {
    }

    /**
     * Puts the integer 6 and the title "Page # 7" into the arguments bundle before the page is
     * attached; setArguments keeps them when the framework re-creates it.
     */
    public static SeventhFragment newInstance() {
        SeventhFragment fragmentSeventh = new SeventhFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 6);
        args.putString("someTitle", "Page # 7");
        fragmentSeventh.setArguments(args);
        return fragmentSeventh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContext() is set here because a fragment is attached before onCreate runs.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterSevenCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the view is returned loose and the framework adds it to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_seventh, container, false);
        // The boxes are final so the anonymous listeners below can capture them; all seven ids
        // must exist in fragment_seventh.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // A CheckBox flips its own state before its click listener runs, so isChecked() gives the
        // state after the click. Example: tick box 1, tick box 3, untick box 1, and the count goes
        // 0, 1, 2, 1.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb1.isChecked()) {
                    clusterSevenCount++;
                    // A new bundle per event: ITEM_ID carries the cluster name and CONTENT_TYPE
                    // the box's visible label, so each event records which option was picked on
                    // which page.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    // Unticking only lowers the count; no event goes out, so analytics records
                    // picks but not withdrawals.
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb2.isChecked()) {
                    clusterSevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb3.isChecked()) {
                    clusterSevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        // Box 4 onward repeat the same steps; the count says how many boxes are on, not which
        // ones.
        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb4.isChecked()) {
                    clusterSevenCount++;

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb5.isChecked()) {
                    clusterSevenCount++;

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb6.isChecked()) {
                    clusterSevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });

        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb7.isChecked()) {
                    clusterSevenCount++;
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param. ITEM_ID, cluster);
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                } else{
                    clusterSevenCount--;
                    Log.i("clusterSevenCount",""+clusterSevenCount);
                }

            }
        });


        // Each call to onCreateView makes new boxes with new listeners, yet all of them move the
        // same static count.
        return rootView;
    }
}
