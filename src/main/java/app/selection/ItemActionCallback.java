package app.selection;

import java.util.List;

import media.MediaItem;

/**
 * Gesture callbacks. onItemMoved passes the whole item list along with the moved item.
 */
public interface ItemActionCallback {
    /**
     * Indicates that the entry was swiped away
     *
     * @param mediaItem The selected item
     */
    void onItemSwiped(MediaItem mediaItem);



    /**
     * Indicate, that the item was dragged next to another item
     *
     * @param items     The items
     * @param mediaItem The selected item
     */
    void onItemMoved(final List<MediaItem> items, final MediaItem mediaItem);
}
