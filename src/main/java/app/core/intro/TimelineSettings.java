package app.core.intro;

/**
 * Timeline visibility flags and gym title options.
 */
public class TimelineSettings {
    @B5.c_2("gym")
    public boolean gymEnabled;
    @B5.c_2("gym_visible_all")
    public boolean gym_visible_all;
    @B5.c_2("gym_chain")
    public boolean gymChainEnabled;
    @B5.c_2("gym_chain_visible_all")
    public boolean gym_chain_visible_all;
    @B5.c_2("fitness_nation")
    public boolean fitness_nation;
    @B5.c_2("gym_chain_name")
    public String gymChainCustomTitle;
    @B5.c_2("custom_name")
    public String gymCustomTitle;
    @B5.c_2("name_type")
    public String gymTitleType;

    /**
     * Returns the custom title only when gymTitleType is "custom"; otherwise it returns null, even
     * if a custom title is set.
     */
    public String getGymTitle() {
        if ("custom".equals(gymTitleType)) {
            return gymCustomTitle;
        }
        return null;
    }
}
