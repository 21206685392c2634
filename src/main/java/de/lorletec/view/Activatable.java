package de.lorletec.view;

/**
 * Implementers get a back press first and return true when they consumed it.
 */
public interface Activatable {

    boolean handleBackPress();
}
