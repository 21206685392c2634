package app.ui.picker;

import android.content.Context;

/**
 * Interface that can be implemented for generic list items
 */
public interface SelectableItem<T> {

    /**
     * Get the content of the item
     */
    T getValue();

    /**
     * Get the title for the item
     * @param context context
     */
    String getTitle(Context context);


}
