package app.core.intro;

/**
 * Per-source news flags. They are primitive booleans, so a new instance has every source false.
 */
public class NewsVisibility {
    @B5.c_2("locationNews")
    public boolean locationNews;
    @B5.c_2("departmentsNews")
    public boolean departmentsNews;
    @B5.c_2("companyFitness")
    public boolean companyFitness;
    @B5.c_2("companyFitnessFN")
    public boolean companyFitnessFN;
    @B5.c_2("videoTutorialsFN")
    public boolean videoTutorialsFN;
    @B5.c_2("appsProjectNews")
    public boolean appsProjectNews;
    @B5.c_2("videoTutorials")
    public boolean videoTutorials;
    @B5.c_2("subSubProjectNews")
    public boolean subSubProjectNews;
}
