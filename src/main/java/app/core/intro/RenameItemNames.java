package app.core.intro;

/**
 * Replacement labels for the class booking and class schedule items.
 */
public class RenameItemNames {
    @B5.c_2("class_booking")
    public String class_booking;
    @B5.c_2("my_class_schedule")
    public String my_class_schedule;
}
