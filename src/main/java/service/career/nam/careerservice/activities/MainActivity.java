/*
 * Shows every name from the countries string array in a plain list and, when a row is tapped,
 * starts GuideActivity with that country's name in the "countryName" extra.
 */
package service.career.nam.careerservice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import service.career.nam.careerservice.R;

/**
 * Start screen: lists the countries and opens the quiz for the tapped one.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The array is final so the anonymous click listener can read it, and the adapter and the
        // listener index the same array, so a tapped position maps straight to its name: position
        // 1 gives countries[1].
        final String[] countries = getResources().getStringArray(R.array.countries);
        ListView countryListView = findViewById(R.id.country_list);
        countryListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));

        // GuideActivity reads the chosen country from the "countryName" extra.
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(view.getContext(), GuideActivity.class);
                intent.putExtra("countryName", countries[position]);
                startActivity(intent);
            }
        });
    }
}
