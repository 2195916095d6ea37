/*
 * Checks that the launcher intent opens MainActivity and that its list shows every entry of the
 * countries array, with "Namibia" first. It also checks that tapping a row starts GuideActivity
 * with that row's name in the "countryName" extra.
 */
package service.career.nam.careerservice.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.career.nam.careerservice.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsCountriesAndOpensTheQuizForTheTappedOne() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this also checks that MainActivity is the
        // app's launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.findViewById(R.id.country_list);
        String[] countries = activity.getResources().getStringArray(R.array.countries);
        // One row per array entry; comparing counts catches a list that drops or repeats names.
        assertEquals(countries.length, list.getAdapter().getCount());
        assertEquals("Namibia", list.getAdapter().getItem(0));

        // Row 1 rather than row 0 is tapped, so a listener that always sent the first name would
        // fail the extra check below.
        shadowOf(list).performItemClick(1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(countries[1], started.getStringExtra("countryName"));
    }
}
