package de.lorletec.view;

/**
 * Implementers report whether they are currently active.
 */
public interface Activatable {

    boolean isActive();
}
