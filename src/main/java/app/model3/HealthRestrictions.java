package app.model3;

import java.util.List;

public class HealthRestrictions {

    @B5.c_2("health_insurance_number")
    public String health_insurance_number;

    @B5.c_2("pre_existent")
    public List<String> pre_existent;

    @B5.c_2("contraindications")
    public List<String> contraindications;

    @B5.c_2("contraindications_body_check")
    public List<String> contraindications_body_check;

    /**
     * Primitive, so an unset waist circumference reads as 0, while the lists stay null.
     */
    @B5.c_2("waist_circumference")
    public float waist_circumference;

}
