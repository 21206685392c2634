/*
 * Shows or hides a summary block for import-type stream items inside the view passed to
 * onItemClick. On the first such call it looks up the header, footer, list container, category
 * view and seven text views in that view and caches them. Every later call reuses those cached
 * views. For an import item, the list container is shown and the header and footer are hidden. The
 * item's category and list lines are then written into the cached views. Any other item type only
 * hides the list container.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import app.stream.ItemClickListener;
import app.util.EmptyUtils;

import de.lorletec.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.ui.home.model.StreamItem;

public class ImportStreamItemView implements ItemClickListener {

    TextView itemText4;
    TextView itemText1;
    TextView itemText5;
    TextView itemText6;
    TextView itemText2;
    TextView itemText7;
    TextView itemText3;
    TextView categoryView;
    View listContainer;
    /**
     * Null until the first import item arrives, so it also marks whether the views have been
     * looked up yet.
     */
    private TextView[] itemTextViews;
    View headerView;
    View footerView;

    private void bindViews(View v) {
        headerView = v.findViewById(R.id.titles_wrapper);
        listContainer = v.findViewById(R.id.item_summary_wrapper);
        footerView = v.findViewById(R.id.wrapper_view_more);

        categoryView = v.findViewById(R.id.category_view);
        itemText1 = v.findViewById(R.id.item_text_1);
        itemText2 = v.findViewById(R.id.item_text_2);
        itemText3 = v.findViewById(R.id.item_text_3);
        itemText4 = v.findViewById(R.id.item_text_4);
        itemText5 = v.findViewById(R.id.item_text_5);
        itemText6 = v.findViewById(R.id.item_text_6);
        itemText7 = v.findViewById(R.id.item_text_7);
    }

    @Override
    public void onItemClick(StreamItem item, View button) {
        StreamItemType type = item.itemType;
        // Only these three types fill the summary; every other type falls to the final else
        // branch.
        if (type == StreamItemType.import_runtastic || type == StreamItemType.import_gfit || type == StreamItemType.import_hkit) {
            // Views are looked up only once, from the first view passed. Later calls write into
            // those same views even if a different view is passed.
            if (itemTextViews == null) {
                bindViews(button);
                itemTextViews = new TextView[7];
                itemTextViews[0] = itemText1;
                itemTextViews[1] = itemText2;
                itemTextViews[2] = itemText3;
                itemTextViews[3] = itemText4;
                itemTextViews[4] = itemText5;
                itemTextViews[5] = itemText6;
                itemTextViews[6] = itemText7;
            }
            if (listContainer != null) {
                listContainer.setVisibility(View.VISIBLE);
            }
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
            // The category row is hidden when there is no spanned category text, so an earlier
            // value never stays visible.
            if (item.categorySpanned != null) {
                categoryView.setVisibility(View.VISIBLE);
                categoryView.setText(item.categorySpanned);
            } else {
                categoryView.setVisibility(View.GONE);
            }
            // Entry i goes into text view i, so the list maps onto the seven fixed views. For
            // example, 3 entries fill views 0 to 2, and views 3 to 6 are hidden by the loop below.
            if (!EmptyUtils.isEmptyCollection(item.listItems)) {
                int max = item.listItems.size();
                for (int i = 0; i < max; i++) {
                    itemTextViews[i].setText(item.listItems.get(i));
                    itemTextViews[i].setVisibility(View.VISIBLE);
                }
                if (max < itemTextViews.length) {
                    for (int i = max; i < itemTextViews.length; i++) {
                        itemTextViews[i].setVisibility(View.GONE);
                    }
                }
            } else {
                // A null or empty list hides all seven lines.
                for (TextView itemTextView : itemTextViews) {
                    itemTextView.setVisibility(View.GONE);
                }
            }
        } else if (listContainer != null) {
            // For non-import items only the container is hidden; the header, footer and text views
            // keep their current visibility.
            listContainer.setVisibility(View.GONE);
        }
    }
}
