package de.lorletec.ui.base;

/**
 * Supplies toolbar entries by position. Callers pass the index of the entry they want.
 */
public interface ToolbarProvider {

    /**
     * Return the item at given index
     * @param index index
     * @return item
     */
    TextCallback getItemAt(int index);
}
