package app.model3;

import java.util.List;

public class PointsOfInterest {

    /**
     * No default list is created, so this stays null until assigned.
     */
    @B5.c_2("pois")
    public List<String> pois;

}
