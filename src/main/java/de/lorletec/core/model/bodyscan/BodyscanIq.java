package de.lorletec.core.model.bodyscan;

import java.util.Date;

/**
 * One body scan as the server stores it: the device's measurement and its date.
 */
public class BodyscanIq {
    public BodyscanMeasurement measurement;
    public Date measurementDate;
}
