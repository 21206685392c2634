/*
 * Callback that receives a list of MediaItem objects when a selection changes.
 */
package app.selection;

import java.util.List;

import media.MediaItem;

public interface SelectionChangeListener {
    void onSelectionChanged(List<MediaItem> selection);
}
