/*
 * Shows the twelfth page of a checklist of seven check boxes and keeps a running count of how many
 * are ticked in the static clusterTwelveCount. onCreate gets the analytics instance and resets the
 * count for a fresh page. onCreateView then inflates the layout and gives each box a click
 * listener. Each tick raises the count and logs a select-content event naming the cluster and the
 * box label, and each untick lowers the count. Because the count is static, every instance of the
 * fragment shares one value.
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

public class TwelfthFragment extends Fragment {

    /**
     * Set in onCreate, so the listeners that use it depend on onCreate having run before
     * onCreateView, an order the fragment lifecycle keeps.
     */
    private FirebaseAnalytics analytics;
    /**
     * Twelfth entry of the shared clusters array (index 11), sent as the item id of every
     * analytics event from this page.
     */
    private final String cluster = AppController.clusters[11];
    /**
     * Number of boxes now ticked on this page: each tick adds one and each untick takes one away,
     * so ticking boxes 1 and 3 and then unticking 1 leaves 1. It is public and static, so it
     * outlives the view and any one instance.
     */
    public static int clusterTwelveCount = 0;


    public TwelfthFragment() {
        // Required empty public constructor
    }

    // newInstance constructor for creating fragment with arguments
    public static TwelfthFragment newInstance() {
        // Builds the page with an arguments bundle holding the page index 11 and the title for
        // page 12; setArguments keeps them with the fragment when it is recreated.
        TwelfthFragment fragmentTwelfth = new TwelfthFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", 11);
        args.putString("someTitle", "Page # 12");
        fragmentTwelfth.setArguments(args);
        return fragmentTwelfth;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getContext is available here because onCreate runs after the fragment is attached to its
        // activity.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A new instance starts the count from zero. One rebuilt from saved state, on rotation or
        // when the pager brings the page back, keeps it, as its boxes come back ticked.
        if (savedInstanceState == null) clusterTwelveCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_twelfth, container, false);

        // The seven boxes are final so the anonymous listeners below can read their state and
        // label.
        final CheckBox cb1 = rootView.findViewById(R.id.checkBox1);
        final CheckBox cb2 = rootView.findViewById(R.id.checkBox2);
        final CheckBox cb3 = rootView.findViewById(R.id.checkBox3);
        final CheckBox cb4 = rootView.findViewById(R.id.checkBox4);
        final CheckBox cb5 = rootView.findViewById(R.id.checkBox5);
        final CheckBox cb6 = rootView.findViewById(R.id.checkBox6);
        final CheckBox cb7 = rootView.findViewById(R.id.checkBox7);

        // onClick runs after the box has toggled, so isChecked gives the new state. Only user
        // clicks reach this listener, not a box ticked again from saved state, which is why the
        // count is kept rather than rebuilt.
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb1.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    // ITEM_ID carries the cluster name and CONTENT_TYPE the box label, so each
                    // event says which option in which cluster was picked.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb1.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    // Unticking only lowers the count; no event is logged for it.
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        // Same handling as the first box, with the second box's label in the event; the seven
        // listeners differ only in which box they read.
        cb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb2.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb2.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        cb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb3.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb3.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        cb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb4.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb4.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        cb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb5.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb5.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        cb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb6.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb6.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });

        cb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb7.isChecked()) {
                    clusterTwelveCount++;

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, cluster);
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, cb7.getText().toString());
                    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                } else {
                    clusterTwelveCount--;
                    Log.i("clusterTwelveCount", clusterTwelveCount + "");
                }

            }
        });


        // The listeners hold the box references and this fragment's analytics and cluster fields,
        // so they act on this instance while the view lives.
        return rootView;
    }


}
