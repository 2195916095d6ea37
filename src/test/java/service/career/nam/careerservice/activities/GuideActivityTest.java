/*
 * Robolectric tests of GuideActivity, started the way MainActivity starts it, with a "countryName"
 * extra. They cover the instructions dialog, the sixteen titled pages and the progress bar, and
 * tick counting and analytics on every page. They also check that counts hold after pages are
 * dropped and the activity is recreated, and that the button on the last page opens FinalActivity.
 * The helpers bring a page on screen and read a page class's static tick count by reflection;
 * FinalActivityTest reuses countField to set those counts.
 */
package service.career.nam.careerservice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import service.career.nam.careerservice.R;
import service.career.nam.careerservice.appconstants.AppController;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Kept so a test can recreate the activity, after which activity and pager must be fetched
     * again.
     */
    private ActivityController<GuideActivity> controller;
    private GuideActivity activity;
    private ViewPager pager;

    @Before
    public void startQuiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("countryName", "Botswana");
        // setup() runs the activity through create, start, resume and visible, so the instructions
        // dialog is already showing when a test begins.
        controller = Robolectric.buildActivity(GuideActivity.class, intent).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.vpPager);
    }

    @Test
    public void showsInstructionsSixteenTitledPagesAndProgress() {
        assertEquals("Instructions", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The extra ends up in a static field of GuideActivity, which ResultActivityTest sets
        // directly instead.
        assertEquals("Botswana", GuideActivity.country);

        assertEquals(16, pager.getAdapter().getCount());
        for (int i = 0; i < 16; i++) {
            assertEquals("Cluster: " + (i + 1), pager.getAdapter().getPageTitle(i));
        }
        ProgressBar progress = activity.findViewById(R.id.mainProgress);
        // The progress equals the zero-based page index: page 6 gives 6 and the last page, 15,
        // gives 15.
        pager.setCurrentItem(6);
        assertEquals(6, progress.getProgress());
        pager.setCurrentItem(15);
        assertEquals(15, progress.getProgress());
    }

    @Test
    public void tickingCountsAndLogsOnEveryClusterPage() throws Exception {
        // Gathering the classes checks that the sixteen pages are sixteen distinct classes, so
        // each keeps its own static count.
        Set<Class<?>> pages = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            Fragment page = showPage(i);
            pages.add(page.getClass());
            // Each tick must raise the count by exactly one and log exactly one select_content
            // event. Its item_id must be the cluster at that index of AppController.clusters and
            // its content_type the box's label.
            for (int box : new int[]{R.id.checkBox1, R.id.checkBox7}) {
                CheckBox checkBox = page.getView().findViewById(box);
                int before = count(page);
                ShadowLog.reset();

                checkBox.performClick();
                assertEquals(before + 1, count(page));
                List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
                assertEquals(1, events.size());
                String event = events.get(0).msg;
                assertTrue(event, event.startsWith("select_content "));
                assertTrue(event, event.contains("item_id=" + AppController.clusters[i]));
                assertTrue(event, event.contains("content_type=" + checkBox.getText()));
            }
            // Clicking checkBox7 again unticks it, so the count must fall from two ticks to one,
            // with no event logged.
            CheckBox checkBox = page.getView().findViewById(R.id.checkBox7);
            ShadowLog.reset();
            checkBox.performClick();
            assertEquals(1, count(page));
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        }
        assertEquals(16, pages.size());
    }

    @Test
    public void countsStayWithTheBoxesThatPagesRestoreTicked() throws Exception {
        // Going on through the pages drops the earlier ones, kept as saved state, and a rotation
        // then rebuilds the screen from saved state.
        for (int i = 0; i < 16; i++) {
            ((CheckBox) showPage(i).getView().findViewById(R.id.checkBox3)).performClick();
        }
        // recreate() destroys the activity and rebuilds it from saved state, as a rotation does,
        // so the old activity and pager references no longer apply.
        activity = controller.recreate().get();
        pager = activity.findViewById(R.id.vpPager);

        // Each restored page must show checkBox3 ticked with a count of 1, not 2, so restoring the
        // tick must not count it again. Unticking must then bring the count to 0.
        for (int i = 0; i < 16; i++) {
            Fragment page = showPage(i);
            CheckBox checkBox = page.getView().findViewById(R.id.checkBox3);
            assertTrue(checkBox.isChecked());
            assertEquals(1, count(page));
            checkBox.performClick();
            assertEquals(0, count(page));
        }
    }

    @Test
    public void greenButtonOnTheLastPageOpensTheResults() {
        // The fab on the last page (index 15) must start FinalActivity.
        showPage(15).getView().findViewById(R.id.fab).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
    }

    private Fragment showPage(int position) {
        // Switching without smooth scrolling and then idling the main looper lets the pager create
        // and attach the page before it is looked up.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // For a position whose fragment already exists, FragmentStatePagerAdapter.instantiateItem
        // returns that fragment, so this fetches the shown page instead of making a new one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        assertNotNull(page.getView());
        return page;
    }

    /** The page's static count of ticked boxes. */
    private static int count(Fragment page) throws IllegalAccessException {
        return countField(page.getClass()).getInt(null);
    }

    /** The static count of ticked boxes that a cluster page class keeps. */
    static Field countField(Class<?> page) {
        // getFields lists public fields only, inherited ones included, and the first static int
        // found is taken as the count.
        for (Field field : page.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                return field;
            }
        }
        // Fails the calling test, naming the page class that has no count.
        throw new AssertionError("no count on " + page);
    }
}
