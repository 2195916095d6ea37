/*
 * Turns on Firebase Realtime Database disk persistence after the inherited onCreate setup;
 * persistence must be enabled before the database is first used.
 */
package service.career.nam.careerservice.models;

import com.google.firebase.database.FirebaseDatabase;

import service.career.nam.careerservice.appconstants.AppController;

public class CareerService extends AppController {
    @Override
    public void onCreate() {
        super.onCreate();
        //enabling Firebase offline data
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

    }
}
