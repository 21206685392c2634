package app.selection;

import android.view.View;

import media.MediaItem;

/**
 * Listener for swipe, select and deselect events on list items. The boolean results report whether
 * the event was handled, and canSelect says whether selection mode is on.
 */
public interface ItemSelectionListener {

    /**
     * Indicates that the item was swiped
     *
     * @param mediaItem The selected item
     */
    void onItemDismissed(final MediaItem mediaItem);

    /**
     * Indicates that a media item was selected
     *
     * @param v         The view of the item
     * @param mediaItem The selected item
     * @param position  The position of the selected item in the list
     * @param canSelect Whether selection is active
     * @return Whether the item was handled
     */
    boolean onItemSelected(final View v, final MediaItem mediaItem, final int position, final boolean canSelect);

    /**
     * Indicates that the selection of a media item was removed
     *
     * @param v         The view of the item
     * @param mediaItem The deselected item
     * @param position  The position of the deselected item in the list
     * @param canSelect Whether selection is active
     * @return Whether the item was handled
     */
    boolean onItemDeselected(final View v, final MediaItem mediaItem, final int position, final boolean canSelect);
}
