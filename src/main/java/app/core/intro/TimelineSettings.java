/*
 * Gson-mapped timeline switches and titles. Several Java field names differ from their JSON keys:
 * custom_name maps to gymCustomTitle, name_type to gymTitleType and gym_chain_name to
 * gymChainCustomTitle.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class TimelineSettings {
    @SerializedName("gym")
    public boolean gymEnabled;
    @SerializedName("gym_visible_all")
    public boolean gym_visible_all;
    @SerializedName("gym_chain")
    public boolean gymChainEnabled;
    @SerializedName("gym_chain_visible_all")
    public boolean gym_chain_visible_all;
    @SerializedName("fitness_nation")
    public boolean fitness_nation;
    @SerializedName("gym_chain_name")
    public String gymChainCustomTitle;
    @SerializedName("custom_name")
    public String gymCustomTitle;
    @SerializedName("name_type")
    public String gymTitleType;

    /**
     * Returns gymCustomTitle only when name_type is exactly "custom"; any other value, including
     * null, yields null. Putting the constant first keeps a missing key from throwing.
     */
    public String getGymTitle() {
        if ("custom".equals(gymTitleType)) {
            return gymCustomTitle;
        }
        return null;
    }
}
