/*
 * Assigns a BusManager to a StepsProgressBlock's busManager field from outside the class.
 */
package de.lorletec.ui.home.blocks;

import de.lorletec.core.jobs.BusManager;

public final class StepsProgressBlockInjector {
    public static void injectJob(StepsProgressBlock instance, BusManager bus) {
        instance.busManager = bus;
    }
}
