/*
 * Assigns the given BusManager to a TrainingPartnersBlock's busManager field from a static method.
 */
package de.lorletec.ui.home.blocks;

import de.lorletec.core.jobs.BusManager;

public final class TrainingPartnersBlockInjector {
    public static void injectJob(TrainingPartnersBlock instance, BusManager bus) {
        instance.busManager = bus;
    }
}
