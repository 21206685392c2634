/*
 * Base holder tying a tab position to a view set later; the offset, reset and selection hooks do
 * nothing until a subclass overrides them.
 */
package de.lorletec.view.viewpager2;

import android.view.View;

public abstract class TabViewHolder {

    public View view;
    public int position;

    public TabViewHolder(int position) {
        this.position = position;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getDefaultOffset() {
        return 0;
    }

    public void reset() {
    }

    public void onSelectionChanged(boolean isSelected) {
    }
}
