/*
 * A heart-rate sensor with a type, an enabled flag, updates and release.
 */
package hr.velraria;

public interface HrSensor {
    int getType();

    boolean isEnabled();

    void onHrUpdate(float f);

    void release();

    void enable();
}
