/*
 * Gson-mapped on/off switches, one per news kind, used once for the home key and once for the news
 * key of NewsConfiguration. Unlike most settings classes here, its JSON keys are camelCase, and
 * any key missing from the JSON leaves its flag false.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class NewsVisibility {
    @SerializedName("locationNews")
    public boolean locationNews;
    @SerializedName("departmentsNews")
    public boolean departmentsNews;
    @SerializedName("companyFitness")
    public boolean companyFitness;
    @SerializedName("companyFitnessFN")
    public boolean companyFitnessFN;
    @SerializedName("videoTutorialsFN")
    public boolean videoTutorialsFN;
    @SerializedName("appsProjectNews")
    public boolean appsProjectNews;
    @SerializedName("videoTutorials")
    public boolean videoTutorials;
    @SerializedName("subSubProjectNews")
    public boolean subSubProjectNews;
}
