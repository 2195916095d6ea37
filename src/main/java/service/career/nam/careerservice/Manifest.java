/*
 * Exposes a single permission name as a string constant for other code.
 */
package service.career.nam.careerservice;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "service.career.nam.careerservice.permission.C2D_MESSAGE";
    }

}
