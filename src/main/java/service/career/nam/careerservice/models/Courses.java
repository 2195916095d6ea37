/*
 * Holds one course at a university: the course name, the university's name, web address, logo and
 * city, and a CountryClusterIndex value. Firebase builds it through the empty constructor and
 * setters, and callers can use the six-argument constructor.
 */
package service.career.nam.careerservice.models;

public class Courses {

    private String CountryClusterIndex;
    private String Name;
    private String University;
    private String UniUrl;
    private String UniLogo;
    private String UniCity;

    // default constructor for FireBase
    public Courses(){

    }

    /**
     * Arguments go to the fields in order; countrySelected becomes CountryClusterIndex, so callers
     * pass the selected country value there.
     */
    public Courses(String countrySelected, String courseName, String universityName,
                   String universityUrl, String universityLogo, String universityCity) {
        CountryClusterIndex = countrySelected;
        Name = courseName;
        University = universityName;
        UniUrl = universityUrl;
        UniLogo = universityLogo;
        UniCity = universityCity;
    }

    /**
     * Getter and setter pairs give the database mapper its property names, one pair per field.
     */
    public String getUniCity() {
        return UniCity;
    }

    public void setUniCity(String uniCity) {
        UniCity = uniCity;
    }

    public String getCountryClusterIndex() {
        return CountryClusterIndex;
    }

    public void setCountryClusterIndex(String countryClusterIndex) {
        CountryClusterIndex = countryClusterIndex;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUniversity() {
        return University;
    }

    public void setUniversity(String university) {
        University = university;
    }

    public String getUniUrl() {
        return UniUrl;
    }

    public void setUniUrl(String uniUrl) {
        UniUrl = uniUrl;
    }

    public String getUniLogo() {
        return UniLogo;
    }

    public void setUniLogo(String uniLogo) {
        UniLogo = uniLogo;
    }
}
