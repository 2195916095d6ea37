/*
 * Builds a lookup key from the country stored by GuideActivity and the first word of the tapped
 * cluster name, then listens on the "Course" database node for entries whose CountryClusterIndex
 * equals that key. Each data update runs getData, which groups courses by university into one
 * markup string per university and hands the list to CustomResultsAdapter. The listener is removed
 * in onDestroy.
 */
package service.career.nam.careerservice.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import service.career.nam.careerservice.R;
import service.career.nam.careerservice.adapter.CustomResultsAdapter;
import service.career.nam.careerservice.models.Courses;

public class ResultActivity extends MainActivity {

    /**
     * Both lists are cleared and rebuilt on every data update, so results never pile up across
     * callbacks.
     */
    private final ArrayList<Courses> courses = new ArrayList<>();

    /**
     * Holds one formatted string per distinct university; this is the list given to the adapter.
     */
    private final ArrayList<String> data = new ArrayList<>();

    private String courseIndex;
    private DatabaseReference courseDb;
    private ValueEventListener coursesListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        courseDb = FirebaseDatabase.getInstance().getReference().child("Course");
        // keepSynced keeps a local copy of the "Course" node up to date, so the query can be
        // answered from it.
        courseDb.keepSynced(true);

        // Reads the static field directly. If GuideActivity never set it, the value is null and
        // the key below starts with "null".
        String selectedCountry = GuideActivity.country;
        Log.i("SC", selectedCountry+"" );


        String one = getIntent().getStringExtra("one");
        Log.i("ListView One ", one+"");
        String two = getIntent().getStringExtra("two");
        Log.i("ListView Two ", two+"" );
        String three = getIntent().getStringExtra("three");
        Log.i("ListView Three ", three+"" );

        // First word of the cluster name, after the "N. " prefix
        String clus;
        // At least one extra must be present, because the last branch dereferences three. Example:
        // "1. Agriculture, Food, and Natural Resources" gives "Agriculture", and "3. Health
        // Science " gives "Health".
        if(one!=null)
            clus = one.substring(3).split("[\\t\\n\\,\\?\\;\\!\\s]")[0];
        else if(two!=null)
            clus = two.substring(3).split("[\\t\\n\\,\\?\\;\\!\\s]")[0];
        else
            clus = three.substring(3).split("[\\t\\n\\,\\?\\;\\!\\s]")[0];

        Log.i("Cluster:  ", clus+"");

        // Example: country C and cluster word "Finance" give "C-Finance". The query matches this
        // string exactly.
        courseIndex = selectedCountry + "-" + clus;

        retrieveData();
    }

    /**
     * Must run after courseIndex is set, because the query uses its value at the moment of the
     * call.
     */
    private void retrieveData(){
        // addValueEventListener fires once with the current data and again on every change until
        // onDestroy removes it, so getData rebuilds from scratch each time.
        coursesListener = courseDb.orderByChild("CountryClusterIndex").equalTo(courseIndex)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        getData(dataSnapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        findViewById(R.id.loadingPanel).setVisibility(View.GONE);
                        Toast.makeText(ResultActivity.this, "Could not load courses at this time", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs coursesListener, which onCreate always sets through retrieveData. Removing it
        // stops getData from touching views after the activity is gone.
        courseDb.removeEventListener(coursesListener);
    }

    private void getData(DataSnapshot ds){
        Courses c;

        courses.clear();
        data.clear();

        for(DataSnapshot courseSnapshot : ds.getChildren()){
            c = new Courses();

            // Each getter re-converts the snapshot to a Courses object, so every child is mapped
            // five times to copy five fields.
            c.setName(courseSnapshot.getValue(Courses.class).getName());
            c.setUniversity(courseSnapshot.getValue(Courses.class).getUniversity());
            c.setUniUrl(courseSnapshot.getValue(Courses.class).getUniUrl());
            c.setUniLogo(courseSnapshot.getValue(Courses.class).getUniLogo());
            c.setUniCity(courseSnapshot.getValue(Courses.class).getUniCity());

            courses.add(c);
        }


        ArrayList<String> unis = new ArrayList<>();
        ArrayList<String> uniUrls = new ArrayList<>();
        ArrayList<String> uniLogo = new ArrayList<>();
        ArrayList<String> uniCity = new ArrayList<>();
        boolean present;

        // Removes duplicate universities by name with a linear search, keeping first-seen order.
        // The URL, logo and city of the first course seen for a university are kept, and the four
        // lists stay index-aligned.
        for(Courses c2 : courses){
            present = false;
            for(int i=0;i<unis.size();i++){
                if(unis.get(i).equals(c2.getUniversity())) {
                    present = true;
                    break;
                }
            }

            if(!present) {
                unis.add(c2.getUniversity());
                uniUrls.add(c2.getUniUrl());
                uniLogo.add(c2.getUniLogo());
                uniCity.add(c2.getUniCity());
            }
        }
        ArrayList<String> uniCourses = new ArrayList<>();
        int count=0;
        for(String u : unis){
            // Example: logo L, URL U, university N, city Y and one course M give
            // "L!U!<b>N</b><br>U<br><br>Location(s): Y<br><br><b>- M</b>".
            uniCourses.add(uniLogo.get(count)+"!");
            uniCourses.add(uniUrls.get(count)+"!");
            uniCourses.add("<b>"+u+"</b>");
            uniCourses.add("<br>"+uniUrls.get(count)+"<br><br>");
            uniCourses.add("Location(s): "+uniCity.get(count)+"<br>");

            // Scans every course for each university, so all of that university's courses are
            // added in database order.
            for(int j=0;j<courses.size();j++){
                if(u.equals(courses.get(j).getUniversity())){
                    uniCourses.add("<br><b>- "+courses.get(j).getName()+"</b>");
                }
            }

            String element = "";
            for(String s : uniCourses)
                element+=s;

            data.add(element);
            // Cleared so that the next university's string starts empty. count advances in step so
            // that it indexes the matching logo, URL and city.
            uniCourses.clear();
            count++;
        }

        // The loading panel is hidden in both branches. An adapter is set only when at least one
        // course matched.
        if (courses.size()>0){
            ListAdapter listAdapter = new CustomResultsAdapter(this,this.data);
            ListView dataListView = findViewById(R.id.courses_list);
            dataListView.setAdapter(listAdapter);
            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
            Toast.makeText(this,"Tap and hold a university to open website",Toast.LENGTH_SHORT).show();

        }else {
            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
            Toast.makeText(this,"No courses found at this time",Toast.LENGTH_SHORT).show();
        }
    }
}
