/*
 * Callback for a tap on a stream item; it gets both the item and the tapped view.
 */
package app.stream;

import android.view.View;

import de.lorletec.ui.home.model.StreamItem;

public interface ItemClickListener {

    void onItemClick(StreamItem item, View view);
}
