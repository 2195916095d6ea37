/*
 * Checks that AppController.getInstance returns the running Application. It also checks that
 * logFirebaseEvent writes exactly one select_content event with the given item_id and
 * content_type, read back from the log under the FirebaseAnalytics tag.
 */
package service.career.nam.careerservice.appconstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void runningApplicationLogsEvents() {
        // assertSame passes only if the Application Robolectric created is an AppController and
        // getInstance hands back that very object.
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());

        // Clears log lines from start-up so only the event below is counted.
        ShadowLog.reset();
        AppController.getInstance().logFirebaseEvent("Quiz", "Started");

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, events.size());
        assertTrue(events.get(0).msg, events.get(0).msg.startsWith("select_content "));
        assertTrue(events.get(0).msg, events.get(0).msg.contains("item_id=Quiz"));
        assertTrue(events.get(0).msg, events.get(0).msg.contains("content_type=Started"));
    }
}
