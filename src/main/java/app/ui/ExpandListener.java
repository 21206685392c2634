/*
 * Expand listener attached by FilterMenuController; both callbacks return false, which under
 * Android's contract stops the item's action view from expanding or collapsing.
 */
package app.ui;

import android.view.MenuItem;

class ExpandListener implements MenuItem.OnActionExpandListener {
    final FilterMenuController controller;

    ExpandListener(FilterMenuController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return false;
    }
}
