/*
 * Robolectric tests of ResultActivity, which lists the courses of the chosen country and cluster.
 * Each test writes a small JSON database export to a temporary file and points the
 * firebase.database.file system property at it. It then sets GuideActivity.country and starts the
 * activity with one ranked-row extra shaped like those FinalActivity sends. The query posts its
 * result to the main looper, so each test idles that looper before checking the list, the loading
 * panel and the toast.
 */
package service.career.nam.careerservice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import service.career.nam.careerservice.R;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Three courses (c1, c2, c3) match Namibia-Health across two universities; c4 is another
     * Namibian cluster and c5 another country. The keys are out of order, and snapshots return
     * children in key order, so Medicine (c1) must come before Nursing (c3) in Uni A's row.
     */
    private static final String DATA = "{\"Course\": {"
            + "\"c3\": " + course("Namibia-Health", "Nursing", "Uni A", "https://a.example", "Windhoek") + ","
            + "\"c1\": " + course("Namibia-Health", "Medicine", "Uni A", "https://a.example", "Windhoek") + ","
            + "\"c2\": " + course("Namibia-Health", "Pharmacy", "Uni B", "https://b.example", "Oshakati") + ","
            + "\"c4\": " + course("Namibia-Finance", "Accounting", "Uni A", "https://a.example", "Windhoek") + ","
            + "\"c5\": " + course("Zambia-Health", "Dentistry", "Uni C", "https://c.example", "Lusaka") + "}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * System properties are shared by the whole JVM, so this clears the file choice after each
     * test and later tests read the default sample again.
     */
    @After
    public void useTheSampleAgain() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void listsOneRowPerUniversityWithItsCoursesAndOpensItsSite() throws Exception {
        ResultActivity activity = start(writeData(), "Namibia", "one", "1. Health Science ");

        ListView list = activity.findViewById(R.id.courses_list);
        // Two rows are expected, Uni A (Medicine, Nursing) and Uni B (Pharmacy). Accounting is
        // also at Uni A but in another cluster, so it must not appear.
        assertEquals(2, list.getAdapter().getCount());
        String first = rowText(list, 0);
        assertTrue(first, first.startsWith("Uni A\nhttps://a.example\n\nLocation(s): Windhoek\n"));
        assertTrue(first, first.indexOf("- Medicine") < first.indexOf("- Nursing"));
        assertFalse(first, first.contains("Accounting"));
        assertTrue(rowText(list, 1).contains("- Pharmacy"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingPanel).getVisibility());
        assertEquals("Tap and hold a university to open website", ShadowToast.getTextOfLatestToast());

        // A long press on row 1 must open Uni B's UniUrl with an ACTION_VIEW intent.
        list.getChildAt(1).performLongClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://b.example", browser.getDataString());
    }

    @Test
    public void saysSoWhenTheClusterHasNoCoursesThere() throws Exception {
        // Zambia has only a Health course, so the Finance cluster matches nothing. No adapter is
        // set, the panel is hidden and the toast says no courses were found.
        ResultActivity activity = start(writeData(), "Zambia", "three", "3. Finance");

        assertNull(((ListView) activity.findViewById(R.id.courses_list)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingPanel).getVisibility());
        assertEquals("No courses found at this time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saysSoWhenTheDatabaseCantBeRead() {
        // The file is never created, so reading it fails and the query reports onCancelled instead
        // of data.
        ResultActivity activity = start(new File(folder.getRoot(), "missing.json"), "Namibia", "two",
                "2. Health Science ");

        assertEquals(View.GONE, activity.findViewById(R.id.loadingPanel).getVisibility());
        assertEquals("Could not load courses at this time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheCoursesArriveStopsTheirDelivery() throws Exception {
        System.setProperty("firebase.database.file", writeData().getPath());
        GuideActivity.country = "Namibia";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("one", "1. Health Science ");
        // The activity runs to destroy before the looper is idled, so the query's delivery is
        // still pending. The query skips deliveries to listeners removed by then, so the absent
        // toast shows the activity removed its listener on the way out.
        Robolectric.buildActivity(ResultActivity.class, intent).create().start().resume()
                .pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowToast.getLatestToast());
    }

    private File writeData() throws Exception {
        File data = folder.newFile("db.json");
        Files.write(data.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /**
     * rank is the extra key ("one", "two" or "three") and row the ranked row text stored under it.
     */
    private ResultActivity start(File data, String country, String rank, String row) {
        System.setProperty("firebase.database.file", data.getPath());
        GuideActivity.country = country;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(rank, row);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Runs the pending query delivery so the list or toast is in place when the test checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.resultextView)).getText().toString();
    }

    private static String course(String index, String name, String university, String url, String city) {
        // Each key matches a setter that DataSnapshot.getValue calls ("UniCity" through
        // setUniCity), so every field here fills one property of the course object.
        return String.format("{\"CountryClusterIndex\": \"%s\", \"Name\": \"%s\", \"University\": \"%s\","
                + " \"UniUrl\": \"%s\", \"UniLogo\": \"file:///logo.png\", \"UniCity\": \"%s\"}",
                index, name, university, url, city);
    }
}
