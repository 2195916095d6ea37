/*
 * Robolectric tests of FinalActivity's ranking screen. Each test first writes the sixteen cluster
 * pages' static tick counts by reflection and only then builds the activity, so the activity sees
 * those counts when it is created. It shows the three highest clusters as numbered rows. The tests
 * check the row texts and the toast. They also check the analytics events, which are read back
 * from the log under the FirebaseAnalytics tag, and the intent that each row starts.
 */
package service.career.nam.careerservice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import service.career.nam.careerservice.R;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    @Test
    public void listsTheTopThreeWithTiesToTheLaterClusterAndOpensEachRow() throws Exception {
        // Index 7 holds 5 and indexes 2 and 9 both hold 3, so index 7 (Health Science) ranks
        // first. In the 3–3 tie the later index 9 (Human Services) comes before index 2.
        setCounts(0, 0, 3, 0, 0, 0, 0, 5, 0, 3, 0, 0, 0, 0, 0, 0);
        // Clears earlier log lines so only the events logged while the activity is built are
        // counted below.
        ShadowLog.reset();
        FinalActivity activity = Robolectric.setupActivity(FinalActivity.class);

        ListAdapter rows = ((ListView) activity.findViewById(R.id.cluster_list)).getAdapter();
        // The trailing spaces belong to the expected row texts and must be kept for the comparison
        // to pass.
        assertEquals("1. Health Science ", rows.getItem(0));
        assertEquals("2. Human Services", rows.getItem(1));
        assertEquals("3. Arts, Audio/Video Technology and Communications ", rows.getItem(2));
        assertEquals("Select an item to get more information", ShadowToast.getTextOfLatestToast());

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // One event per ranked row: item_id names the rank ("First Cluster" … "Third Cluster") and
        // content_type holds that row's text.
        assertEquals(3, events.size());
        assertTrue(events.get(0).msg.contains("item_id=First Cluster"));
        assertTrue(events.get(0).msg.contains("content_type=Health Science "));
        assertTrue(events.get(2).msg.contains("item_id=Third Cluster"));

        ListView list = activity.findViewById(R.id.cluster_list);
        String[] keys = {"one", "two", "three"};
        // Each row must start ResultActivity with its text under its rank's key ("one", "two",
        // "three") and no other extra. ResultActivityTest starts that screen with the same keys.
        for (int row = 0; row < 3; row++) {
            shadowOf(list).performItemClick(row);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // click it just made.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(rows.getItem(row), started.getStringExtra(keys[row]));
            assertEquals(1, started.getExtras().size());
        }
    }

    @Test
    public void withNothingTickedSaysSoAndOffersNoOption() throws Exception {
        // With every count at zero, the toast says nothing was picked and every row falls back to
        // "No option available".
        setCounts(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        FinalActivity activity = Robolectric.setupActivity(FinalActivity.class);

        assertEquals("You didn't pick anything", ShadowToast.getTextOfLatestToast());
        ListAdapter rows = ((ListView) activity.findViewById(R.id.cluster_list)).getAdapter();
        assertEquals("1. No option available", rows.getItem(0));
        assertEquals("3. No option available", rows.getItem(2));
    }

    @Test
    public void fewerPicksThanThreeFillTheRestWithNoOption() throws Exception {
        // Only the last page (index 15, Transportation) has ticks, so it fills row 1 and rows 2
        // and 3 fall back to "No option available".
        setCounts(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);
        FinalActivity activity = Robolectric.setupActivity(FinalActivity.class);

        ListAdapter rows = ((ListView) activity.findViewById(R.id.cluster_list)).getAdapter();
        assertEquals("1. Transportation, Distribution, and Logistics", rows.getItem(0));
        assertEquals("2. No option available", rows.getItem(1));
    }

    /** Sets the sixteen pages' static counts, the pages taken from the quiz's own pager adapter. */
    private static void setCounts(int... counts) throws IllegalAccessException {
        // The adapter is built with a null FragmentManager only to call getItem, whose pages give
        // the sixteen page classes. The counts are static, so setInt(null, …) needs no instance.
        // Every call in this class passes all sixteen values, so no count from an earlier test is
        // left over.
        GuideActivity.MyPagerAdapter pages = new GuideActivity.MyPagerAdapter(null);
        for (int i = 0; i < counts.length; i++) {
            GuideActivityTest.countField(pages.getItem(i).getClass()).setInt(null, counts[i]);
        }
    }
}
