/*
 * Drives a feed filter popup with options 0 to 3, keeping checked ids in the caller's selectedIds
 * list and editing it in place. The constructor decides which options are enabled, sets their
 * labels, drops disabled ids and falls back to option 1 if nothing is left. bind must run before
 * any tap or refreshLabel, since it supplies the label view and the Context. Tapping an item
 * toggles its check; dismissing the menu rebuilds selectedIds from the checked items and updates
 * the label.
 */
package app.ui;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.contract.ThemeView;
import app.core.ui.ThemeManager;
import app.util.EmptyUtils;

import de.lorletec.BaseApp;
import de.lorletec.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

public class FilterMenuController {
    private TextView valueView;
    private Context context;
    private String zeroLabel;
    private final String oneLabel;
    private String twoLabel;
    private String threeLabel;
    private final List<Integer> selectedIds;
    private boolean zeroEnabled;
    private boolean threeEnabled;
    private boolean twoEnabled;

    public FilterMenuController(List<Integer> selectedIds, int type, Resources resources, Boolean showPhotoMissions, AppConfig appConfig) {
        this.selectedIds = selectedIds;

        // The flags must be set first because the labels and removals below read them.
        updateFlags(appConfig, showPhotoMissions);

        oneLabel = resources.getString(R.string.dashboard_tab_myfriends);

        // With the filter hidden, the selection is cleared here and the fallback below leaves just
        // [1].
        if (appConfig.getSettings().isFeedFilterHidden()) {
            selectedIds.clear();
        } else {
            if (zeroEnabled) {
                if (EmptyUtils.isEmptyString("")) {
                    zeroLabel = resources.getString(R.string.dashboard_globalstream);
                } else {
                    zeroLabel = "";
                }
            }

            if (twoEnabled) {
                twoLabel = resources.getString(R.string.feed_my_posts);

                // Type 3 preselects only option 2, and only when that option is enabled.
                if (type == 3) {
                    selectedIds.clear();
                    selectedIds.add(2);
                }
            }

            if (threeEnabled) {
                threeLabel = (String) ThemeManager.getDisplayName(appConfig.getThemeView(), resources);
            }
        }

        // Each call drops only the first matching id; [0, 1] with option 0 disabled becomes [1].
        removeOption(threeEnabled, 3);
        removeOption(zeroEnabled, 0);
        removeOption(twoEnabled, 2);

        if (EmptyUtils.isEmptyCollection(selectedIds)) {
            selectedIds.add(1);
        }
    }

    private void addMenuItem(Menu menu, int id) {
        // Every item uses group 1 and order 0, so items appear in the order showMenu adds them.
        MenuItem item = menu.add(1, id, 0, labelFor(id));
        item.setCheckable(true);
        item.setChecked(selectedIds != null && selectedIds.contains(id));
    }

    private void updateFlags(AppConfig appConfig, Boolean showPhotoMissions) {
        if (appConfig.getSettings().isFeedFilterHidden()) {
            zeroEnabled = false;
            twoEnabled = false;
            threeEnabled = false;
        } else {
            if (!isOptionAvailable(appConfig.getUserSettings().getCustomName(), appConfig.getThemeView())) {
                twoEnabled = false;
            } else {
                // A null showPhotoMissions counts as true.
                twoEnabled = showPhotoMissions == null || showPhotoMissions;
            }

            // With theme feed settings on, the theme's features decide options 0 and 3; otherwise
            // 0 is always on and 3 follows premium status.
            if (BoolConstants.THEME_FEED_SETTINGS) {
                zeroEnabled = appConfig.getThemeView().getFeatures().isGlobalStreamEnabled();
                threeEnabled = appConfig.getThemeView().getFeatures().isStudioStreamEnabled();
            } else {
                zeroEnabled = true;
                threeEnabled = BaseApp.isPremium();
            }
        }
    }

    private String labelFor(Integer id) {
        switch (id) {
            case 0:
                return zeroLabel;
            case 1:
                return oneLabel;
            case 2:
                return twoLabel;
            case 3:
                return threeLabel;
        }
        return "";
    }

    /**
     * Option 2 needs the build flag, a non-empty custom name and, under theme feed settings, the
     * theme's my-posts feature.
     */
    private boolean isOptionAvailable(String customNameOfMissionType, ThemeView themeView) {
        if (!BoolConstants.MY_POSTS_FILTER) {
            return false;
        }
        if (EmptyUtils.isEmptyString(customNameOfMissionType)) {
            return false;
        }

        if (BoolConstants.THEME_FEED_SETTINGS && !themeView.getFeatures().isMyPostsEnabled()) {
            return false;
        }

        return true;
    }

    private boolean onItemChecked(MenuItem menuItem) {
        // This is still the state from before the tap.
        boolean checked = menuItem.isChecked();
        if (checked) {
            if (selectedIds.size() == 1 && selectedIds.get(0) == menuItem.getItemId()) {
                // the selection must not become empty
                return true;
            }
            // Removing by Integer object deletes the value; remove(int) would delete by position.
            selectedIds.remove(Integer.valueOf(menuItem.getItemId()));
        } else {
            selectedIds.add(menuItem.getItemId());
        }
        // switch the checked state manually
        menuItem.setChecked(!checked);
        // With the click listener returning false and ExpandListener refusing to expand this
        // collapsible action view, the popup stays open for more taps.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        menuItem.setActionView(new View(context));
        menuItem.setOnActionExpandListener(new ExpandListener(this));
        return false;
    }

    private void onMenuDismissed(PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();
        // Checked items decide the result; any edits made during taps are replaced.
        selectedIds.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            if (item.isChecked()) {
                selectedIds.add(item.getItemId());
            }
        }

        refreshLabel();
    }

    private void showMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        Menu menu = popupMenu.getMenu();

        // The menu order is 0, 1, 3, 2, and option 1 is always offered.
        if (zeroEnabled) {
            addMenuItem(menu, 0);
        }

        addMenuItem(menu, 1);

        if (threeEnabled) {
            addMenuItem(menu, 3);
        }

        if (twoEnabled) {
            addMenuItem(menu, 2);
        }

        popupMenu.setOnMenuItemClickListener(this::onItemChecked);
        popupMenu.setOnDismissListener(this::onMenuDismissed);
        popupMenu.show();
    }

    private void removeOption(boolean isEnabled, int id) {
        if (isEnabled) {
            // nothing to remove
            return;
        }
        for (int i = 0; i < selectedIds.size(); i++) {
            // The Integer from the list is unboxed for comparison with id.
            if (selectedIds.get(i) == id) {
                selectedIds.remove(i);
                return;
            }
        }
    }

    public void bind(TextView filterPosts, Context context) {
        this.valueView = filterPosts;
        this.context = context;

        filterPosts.setOnClickListener(this::showMenu);
    }

    public void refreshLabel() {
        if (EmptyUtils.isEmptyCollection(selectedIds)) {
            valueView.setText("-");

        } else if (selectedIds.size() > 1) {
            // Two or more ids show one generic string instead of a label.
            valueView.setText(R.string.dialog_filter_multiple_selected);

        } else {
            valueView.setText(labelFor(selectedIds.get(0)));
        }
    }

}
