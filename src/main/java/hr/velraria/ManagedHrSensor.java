/*
 * An HrSensor that can be activated under an id with a listener and extra arguments, and reset.
 */
package hr.velraria;

public interface ManagedHrSensor extends HrSensor {
    void activate(String str, LivestreamListener livestreamListener, Object... objArr);

    void reset();
}
