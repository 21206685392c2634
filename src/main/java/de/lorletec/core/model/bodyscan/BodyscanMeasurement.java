/*
 * A plain holder of one scan's readings: gender is an int code and every other reading is a float.
 * A field that is never set keeps Java's default of 0.
 */
package de.lorletec.core.model.bodyscan;

/**
 * The values a body scan device reports. gender is 1 for male.
 */
public class BodyscanMeasurement {
    public int gender;
    public float age;
    public float weight;
    public float height;
    public float impedance;
    public float BMI;
    public float bodyFatMass;
    public float totalBodyWater;
    public float ICW;
    public float ECW;
    public float visceralFatMass;
    public float visceralFatLevel;
    public float leftArmSoftLeanMass;
    public float rightArmSoftLeanMass;
    public float leftLegSoftLeanMass;
    public float rightLegSoftLeanMass;
    public float trunkSoftLeanMass;
}
