/*
 * Mutable holder that wraps a single lifecycle event in a public field.
 */
package de.lorletec.core.jobs.event;

import androidx.lifecycle.Lifecycle;

public class ObserverHolder {
    public Lifecycle.Event observer;

    public ObserverHolder(Lifecycle.Event o) {
        observer = o;
    }
}
