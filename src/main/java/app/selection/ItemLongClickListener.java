package app.selection;

/**
 * Listener for long presses on the items of the picker grid (PickerGridController.setupAdapter
 * takes it; its callers pass none).
 */
public interface ItemLongClickListener {
}
