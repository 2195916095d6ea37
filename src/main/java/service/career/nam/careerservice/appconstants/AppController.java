/*
 * Holds the app-wide Application object, the shared list of career cluster names, and a helper
 * that logs a selection event to Firebase Analytics. onCreate stores this instance in a static
 * field and gets the analytics object. getInstance and logFirebaseEvent therefore only work after
 * the platform has run onCreate.
 */
package service.career.nam.careerservice.appconstants;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint("Registered")
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController mInstance;
    /**
     * Position matters: fragments read fixed indexes (7, 10 and 14 in these files), so inserting
     * or removing an entry shifts what they get. Trailing spaces on some names are kept and reach
     * analytics as part of the value.
     */
    public static final String[] clusters = {"Agriculture, Food, and Natural Resources",
            "Architecture and Construction ",
            "Arts, Audio/Video Technology and Communications ",
            "Business Management and Administration ",
            "Education and Training ",
            "Finance",
            "Government and Public Administration",
            "Health Science ",
            "Hospitality and Tourism ",
            "Human Services",
            "Information Technology ",
            "Law, Public Safety, Corrections and Security ",
            "Manufacturing",
            "Marketing, Sales and Service",
            "Science, Technology, Engineering, and Mathematics",
            "Transportation, Distribution, and Logistics"};

    private FirebaseAnalytics analytics;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Logs SELECT_CONTENT with category as ITEM_ID and name as CONTENT_TYPE, the same shape the
     * fragments build by hand. Calling this before onCreate finds analytics null.
     */
    public void logFirebaseEvent(String category, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, name);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
