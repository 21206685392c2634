package app.model3;

public class NutritionPreferences {

    /**
     * Primitive ints, floats and booleans default to 0 and false, so an unset count or flag cannot
     * be told apart from an explicit 0 or false.
     */
    @B5.c_2("snaks_per_day")
    public int snaks_per_day;

    @B5.c_2("non_prefs")
    public String non_prefs;

    @B5.c_2("alegries")
    public String alegries;

    @B5.c_2("intolers")
    public String intolers;

    @B5.c_2("vitamins")
    public String vitamins;

    @B5.c_2("diabetes")
    public boolean diabetes;

    @B5.c_2("meals_per_day")
    public int meals_per_day;

    @B5.c_2("heart_desease")
    public boolean heart_desease;

    @B5.c_2("stock")
    public String stock;

    @B5.c_2("social_cultural_adjust")
    public String social_cultural_adjust;

    @B5.c_2("meals_prep_suggest")
    public boolean meals_prep_suggest;

    @B5.c_2("easy_prepare")
    public boolean easy_prepare;

    @B5.c_2("total_caloric")
    public float total_caloric;

    @B5.c_2("body_specifics")
    public boolean body_specifics;

    @B5.c_2("pref")
    public String pref;

    @B5.c_2("training_time")
    public String training_time;

    @B5.c_2("office_meal")
    public boolean office_meal;

}
