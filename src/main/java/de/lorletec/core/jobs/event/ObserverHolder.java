package de.lorletec.core.jobs.event;

/**
 * Holds one observer in a public field that callers may read or reassign.
 */
public class ObserverHolder {
    public androidx.lifecycle.k_2.a_2 observer;

    public ObserverHolder(androidx.lifecycle.k_2.a_2 o) {
        observer = o;
    }
}
