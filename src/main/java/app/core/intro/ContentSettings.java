package app.core.intro;

/**
 * Content section toggles; all are false on a new instance.
 */
public class ContentSettings {
    @B5.c_2("training")
    public boolean training;
    @B5.c_2("nutrition")
    public boolean nutrition;
    @B5.c_2("company_fitness")
    public boolean company_fitness;
}
