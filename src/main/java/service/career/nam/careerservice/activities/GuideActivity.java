/*
 * Shows an instructions dialog, then sets up a 16-page swipeable pager with one cluster fragment
 * per page. A progress bar follows the selected page index. The country name from the launching
 * intent is stored in a static field, which ResultActivity reads later to build its query key.
 * MyPagerAdapter maps each page position to a new fragment instance and a numbered title.
 */
package service.career.nam.careerservice.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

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
import service.career.nam.careerservice.models.SmartFragmentStatePagerAdapter;

public class GuideActivity extends MainActivity {

    /**
     * Static, so it keeps its value across activities for as long as the process lives. It is set
     * on every onCreate and is null if the intent has no "countryName" extra.
     */
    public static String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);


        final String instructionsMessage = "1. Tap on the activity you would enjoy doing.\n\n" +
                "2. Swipe left or right to switch between cluster pages.\n\n" +
                "3. Click on the green button on the last cluster's page when done.\n\n" +
                "Enjoy! \n\n";

        // Instructions
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button's listener does nothing, so tapping it just closes the dialog.
        builder.setMessage(instructionsMessage).setTitle("Instructions")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        AlertDialog dialog = builder.create();
        // show() does not block, so onCreate goes on to build the pager behind the dialog.
        dialog.show();


        country = getIntent().getStringExtra("countryName");
        Log.i("Selected Country: " ,  country);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Main layout setup
        ViewPager vpPager = findViewById(R.id.vpPager);
        // The bar is made visible here and its progress is set only from onPageSelected. Until the
        // first page change it keeps the value it starts with.
        final ProgressBar progressBar = findViewById(R.id.mainProgress);
        progressBar.setVisibility(View.VISIBLE);
        SmartFragmentStatePagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so the progress runs from 0 on the first page to 15
                // on the last, measured against the bar's own maximum.
                progressBar.setProgress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

    }

    @Nullable
    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    /**
     * Declared static, so the adapter holds no reference to the enclosing activity.
     */
    public static class MyPagerAdapter extends SmartFragmentStatePagerAdapter {

        /**
         * Sixteen pages, one per cluster fragment. This matches the sixteen counters that
         * FinalActivity ranks.
         */
        private static final int NUM_ITEMS = 16;

        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {

            // A new fragment instance is created for every call, and the position order matches
            // FinalActivity's cluster array.
            Fragment fragment;

            switch (position) {
                case 0: // This will show Cluster 1 fragment
                    fragment = FirstFragment.newInstance();
                    break;
                case 1: // This will show Cluster 2 fragment
                    fragment = SecondFragment.newInstance();
                    break;
                case 2: // This will show Cluster 3 fragment
                    fragment = ThirdFragment.newInstance();
                    break;
                case 3: // This will show Cluster 4 fragment
                    fragment = FourthFragment.newInstance();
                    break;
                case 4: // This will show Cluster 5 fragment
                    fragment = FifthFragment.newInstance();
                    break;
                case 5: // This will show Cluster 6 fragment
                    fragment = SixthFragment.newInstance();
                    break;
                case 6: // This will show Cluster 7 fragment
                    fragment = SeventhFragment.newInstance();
                    break;
                case 7: // This will show Cluster 8 fragment
                    fragment = EighthFragment.newInstance();
                    break;
                case 8: // This will show Cluster 9 fragment
                    fragment = NinthFragment.newInstance();
                    break;
                case 9: // This will show Cluster 10 fragment
                    fragment = TenthFragment.newInstance();
                    break;
                case 10: // This will show Cluster 11 fragment
                    fragment = EleventhFragment.newInstance();
                    break;
                case 11: // This will show Cluster 12 fragment
                    fragment = TwelfthFragment.newInstance();
                    break;
                case 12: // This will show Cluster 13 fragment
                    fragment = ThirteenthFragment.newInstance();
                    break;
                case 13: // This will show Cluster 14 fragment
                    fragment = FourteenthFragment.newInstance();
                    break;
                case 14: // This will show Cluster 15 fragment
                    fragment = FifteenthFragment.newInstance();
                    break;
                case 15: // This will show Cluster 16 fragment
                    fragment = SixteenthFragment.newInstance();
                    break;
                // Only reached for a position outside 0 to NUM_ITEMS-1, which a pager bounded by
                // getCount does not request.
                default:
                    fragment = null; // Default case
                    break;
            }

            return fragment;
        }


        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are one-based, so position 0 gives "Cluster: 1" and position 15 gives
            // "Cluster: 16".
            return "Cluster: " + (position+1);
        }

    }

}
