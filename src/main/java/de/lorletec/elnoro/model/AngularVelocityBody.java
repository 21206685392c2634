package de.lorletec.elnoro.model;

import B5.c_2;

/**
 * Holds the gyro sample array that AngularVelocity.getXYZ returns.
 */
public class AngularVelocityBody {

    @c_2("ArrayGyro")
    public XYZ[] array;

}
