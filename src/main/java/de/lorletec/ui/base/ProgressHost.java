package de.lorletec.ui.base;

/**
 * Marks a screen that shows its own progress while its content loads.
 */
public interface ProgressHost {
}
