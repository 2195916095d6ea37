/*
 * Ranks sixteen cluster counters, read from static fields on the fragment classes, and shows the
 * top three cluster names in a list. getPos returns the index of the largest count, and each
 * winner is overwritten with -1 so that the next call finds the runner-up. The three indices pick
 * names from a seventeen-entry table. They are sent as three analytics events and fill the list.
 * Tapping a list row opens ResultActivity with that row's text under the key "one", "two" or
 * "three".
 */
package service.career.nam.careerservice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import service.career.nam.careerservice.R;
import service.career.nam.careerservice.fragments.EighthFragment;
import service.career.nam.careerservice.fragments.EleventhFragment;
import service.career.nam.careerservice.fragments.FifteenthFragment;
import service.career.nam.careerservice.fragments.FifthFragment;
import service.career.nam.careerservice.fragments.FirstFragment;
import service.career.nam.careerservice.fragments.FourteenthFragment;
import service.career.nam.careerservice.fragments.FourthFragment;
import service.career.nam.careerservice.fragments.NinthFragment;
import service.career.nam.careerservice.fragments.SecondFragment;
import service.career.nam.careerservice.fragments.SeventhFragment;
import service.career.nam.careerservice.fragments.SixteenthFragment;
import service.career.nam.careerservice.fragments.SixthFragment;
import service.career.nam.careerservice.fragments.TenthFragment;
import service.career.nam.careerservice.fragments.ThirdFragment;
import service.career.nam.careerservice.fragments.ThirteenthFragment;
import service.career.nam.careerservice.fragments.TwelfthFragment;

public class FinalActivity extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MainActivity's onCreate runs first, so the action bar it provides exists before the
        // calls below use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        // This single analytics instance sends all three events further down.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Log.i("c1",FirstFragment.clusterOneCount+"");
        Log.i("c2",SecondFragment.clusterTwoCount+"");
        Log.i("c3",ThirdFragment.clusterThreeCount+"");
        Log.i("c4",FourthFragment.clusterFourCount+"");
        Log.i("c5",FifthFragment.clusterFifthCount+"");
        Log.i("c6",SixthFragment.clusterSixthCount+"");
        Log.i("c7",SeventhFragment.clusterSevenCount+"");
        Log.i("c8",EighthFragment.clusterEightCount+"");
        Log.i("c9",NinthFragment.clusterNineCount+"");
        Log.i("c10",TenthFragment.clusterTenthCount+"");
        Log.i("c11",EleventhFragment.clusterElevenCount+"");
        Log.i("c12",TwelfthFragment.clusterTwelveCount+"");
        Log.i("c13",ThirteenthFragment.clusterThirteenCount+"");
        Log.i("c14",FourteenthFragment.clusterFourteenCount+"");
        Log.i("c15",FifteenthFragment.clusterFifteenCount+"");
        Log.i("c16",SixteenthFragment.clusterSixteenCount+"");

        // The order here matches the clusters name table below, so index i in this array and
        // clusters[i] refer to the same cluster.
        int[] cluster = {FirstFragment.clusterOneCount,SecondFragment.clusterTwoCount,ThirdFragment.clusterThreeCount,
                FourthFragment.clusterFourCount,FifthFragment.clusterFifthCount,SixthFragment.clusterSixthCount,
                SeventhFragment.clusterSevenCount,EighthFragment.clusterEightCount,NinthFragment.clusterNineCount,
                TenthFragment.clusterTenthCount,EleventhFragment.clusterElevenCount,TwelfthFragment.clusterTwelveCount,
                ThirteenthFragment.clusterThirteenCount,FourteenthFragment.clusterFourteenCount,FifteenthFragment.clusterFifteenCount,
                SixteenthFragment.clusterSixteenCount};

        // Example: counts {2,0,3,3,0,...} give frag1 = 3 (a tie goes to the later index), then 2,
        // then 0 after each winner is set to -1.
        int frag1 = getPos(cluster);
        Log.i("frag1",frag1+"");
        // Index 16 means nothing was picked and would overflow this 16-slot array, so it is
        // skipped. The array is then unchanged and its maximum is still 0, so every later call
        // also returns 16.
        if(frag1<16) cluster[frag1] = -1;
        int frag2 = getPos(cluster);
        Log.i("frag2",frag2+"");

        if(frag2<16) cluster[frag2] = -1;
        int frag3 = getPos(cluster);
        Log.i("frag3",frag3+"");
        if(frag3<16) cluster[frag3] = -1;

        // This test is true exactly when frag1 is 16, since that forces frag2 and frag3 to 16 as
        // well.
        if(frag1==16&&frag2==16&&frag3==16)
            Toast.makeText(this,"You didn't pick anything",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Select an item to get more information",Toast.LENGTH_SHORT).show();

        // Action Bar
        getSupportActionBar().setCustomView(R.layout.actionbar_results);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // setDisplayOptions replaces every display flag at once, so after this call only the
        // custom view is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);


        // The table has 17 entries, and entry 16 is the fallback name, so the sentinel index 16
        // from getPos indexes it without overflow.
        final String[] clusters = new String[]{"Agriculture, Food, and Natural Resources", "Architecture and Construction " , "Arts, Audio/Video Technology and Communications " ,
                "Business Management and Administration " , "Education and Training " , "Finance", "Government and Public Administration", "Health Science ",
                "Hospitality and Tourism ", "Human Services", "Information Technology ","Law, Public Safety, Corrections and Security ", "Manufacturing",
                "Marketing, Sales and Service", "Science, Technology, Engineering, and Mathematics", "Transportation, Distribution, and Logistics", "No option available"};

        // Resulting clusters
        Log.i("one",clusters[frag1]+"");
        Log.i("two",clusters[frag2]+"");
        Log.i("three",clusters[frag3]+"");

        // Each label starts with a three-character "N. " prefix, which ResultActivity strips with
        // substring(3) before taking the first word.
        final String[] topThree = new String[]{"1. "+clusters[frag1],"2. "+clusters[frag2],"3. "+clusters[frag3]};

        // Trend Analysis
        Bundle firstClusterParams = new Bundle();
        // One SELECT_CONTENT event is sent per rank, with the rank label as item id and the
        // cluster name as content type, so the fallback name is also logged when nothing was
        // picked.
        firstClusterParams.putString(FirebaseAnalytics.Param.ITEM_ID, "First Cluster");
        firstClusterParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, clusters[frag1]);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, firstClusterParams);
        Bundle secondClusterParams = new Bundle();
        secondClusterParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Second Cluster");
        secondClusterParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, clusters[frag2]);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, secondClusterParams);
        Bundle thirdClusterParams = new Bundle();
        thirdClusterParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Third Cluster");
        thirdClusterParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, clusters[frag3]);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, thirdClusterParams);

        // Display the resulting clusters
        final ListAdapter clusterAdaptor =  new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,topThree);
        ListView clusterListView = findViewById(R.id.cluster_list);
        clusterListView.setAdapter(clusterAdaptor);

        clusterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Only one extra is set per intent, under a key tied to the row. ResultActivity
                // tries "one", then "two", then "three", and uses whichever it finds.
                switch (position){
                    case 0:
                        Intent firstClusterIntent = new Intent(view.getContext(),ResultActivity.class);
                        firstClusterIntent.putExtra("one",topThree[0]);
                        startActivity(firstClusterIntent);
                        break;
                    case 1:
                        Intent secondClusterIntent = new Intent(view.getContext(),ResultActivity.class);
                        secondClusterIntent.putExtra("two",topThree[1]);
                        startActivity(secondClusterIntent);
                        break;
                    case 2:
                        Intent thirdClusterIntent = new Intent(view.getContext(),ResultActivity.class);
                        thirdClusterIntent.putExtra("three",topThree[2]);
                        startActivity(thirdClusterIntent);
                        break;
                }
            }
        });
    }

    // Index of the highest count (last one on ties), or 16 when nothing was picked
    private static int getPos(int[] array){
        // The array must have at least one element. Index 0 is the starting candidate and wins
        // only if it is strictly greater than every later value.
        int highest = array[0];
        int pos = 0;

        for(int i=1;i<array.length;i++){
            // With >=, an equal value replaces the current best, so the last of the tied indices
            // is returned.
            if(array[i]>=highest) {
                highest = array[i];
                pos = i;
            }
        }

        // A maximum of 0 means no positive count remains. For example, all zeros, or only zeros
        // left after winners were set to -1, both give 16.
        if(highest==0)
            pos = 16;

        return pos;
    }
}
