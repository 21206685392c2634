/*
 * Lists profiles for picking members, optionally with checkboxes, and tracks the picked ones in a
 * map keyed by profile id. setItems filters out excluded ids, flags the pre-selected profiles, and
 * sorts selected profiles first and then by username. Row clicks toggle the checkbox and keep each
 * profile's selected flag and the map in step. In selection mode 3 the list starts as the default
 * selection, and unchecking a box removes that row from the adapter.
 */
package de.lorletec.ui.messages.adapters;

import app.util.EmptyUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController.BaseListAdapter;
import adapters2.RecyclerAdapterController.BindableViewHolder;

import app.core.ui.ThemeManager;
import app.image2.ImageLoader;
import app.injection.AdapterBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MemberSelectionAdapter extends BaseListAdapter<Profile, MemberSelectionAdapter.MemberSelectionViewHolder> {
    private final RequestManager glideManager;
    private final Comparator<Profile> profileComparator;
    ImageLoader imageLoader;
    ThemeManager checkBoxStyler;

    /**
     * <code>true</code> if this list should be selectable or not.
     */
    private final boolean selectable;
    /**
     * The default selected profiles.
     */
    public HashMap<String, Profile> selectedProfiles;
    /**
     * This list of profiles should not be listed.
     */
    public HashMap<String, Profile> excludedProfiles;

    /**
     * Only the value 3 changes behaviour in this adapter: it seeds the items from the default
     * selection and turns the checkbox into a remove control.
     */
    private int selectionMode;

    /**
     * @param selectable       <code>true</code> if items can be selected (shows a checkbox)
     * @param defaultSelection initially selected profiles
     * @param excludeProfiles  profiles that should not be listed
     */
    public MemberSelectionAdapter(Context ctx, boolean selectable, ArrayList<Profile> defaultSelection,
                                  HashMap<String, Profile> excludeProfiles, int selectionMode) {
        super(R.layout.item_member_selection);
        this.excludedProfiles = excludeProfiles;
        AdapterBinder.inject(this, ctx);
        profileComparator = (p1, p2) -> compareProfiles(p1, p2);
        this.glideManager = Glide.with(ctx);
        this.selectable = selectable;
        if (defaultSelection != null) {
            // A later profile with the same id overwrites an earlier one, so the map can hold
            // fewer entries than the list.
            selectedProfiles = new HashMap<>(defaultSelection.size());
            for (Profile p : defaultSelection) {
                selectedProfiles.put(p.getId(), p);
            }
        } else {
            selectedProfiles = new HashMap<>();
        }
        this.selectionMode = selectionMode;
        // The items are a new list built from defaultSelection, so row removals do not touch the
        // caller's list. The profiles themselves are shared and get their selected flag set.
        if (selectionMode == 3) {
            for (Profile profile : defaultSelection) {
                profile.selected = true;
            }
            this.items = new ArrayList<>(defaultSelection);
        }
    }

    @Override
    public void setItems(List<Profile> items) {
        // The given list is kept as is, not copied, so the filtering below also removes excluded
        // profiles from the caller's list.
        this.items = items;

        // Filter the list if profiles are excluded
        if (!EmptyUtils.isEmptyMap(excludedProfiles) && items != null) {
            Iterator<Profile> iterator = items.iterator();
            while (iterator.hasNext()) {
                Profile p = iterator.next();
                if (excludedProfiles.containsKey(p.getId())) {
                    iterator.remove();
                }
            }
        }
        // Pre-selected profiles
        if (!EmptyUtils.isEmptyMap(selectedProfiles) && items != null) {
            for (Profile p : items) {
                if (selectedProfiles.containsKey(p.getId())) {
                    p.selected = true;
                }
            }
        }
        if (this.items != null) {
            // The sort runs after the flags are set, so pre-selected profiles come first.
            Collections.sort(this.items, profileComparator);
        }
        notifyDataSetChanged();
    }

    /**
     * Selected profiles come before unselected ones, and each group is ordered by username with
     * String.compareTo, which is case-sensitive. For a selected "bob" and an unselected "Al", bob
     * sorts first. For two unselected profiles "Al" and "bob", Al sorts first because 'A' precedes
     * 'b'.
     */
    private static int compareProfiles(Profile p1, Profile p2) {
        if (p1.selected && p2.selected) {
            return p1.getUsername().compareTo(p2.getUsername());
        } else if (p1.selected) {
            return -1; // p1 before p2
        } else if (p2.selected) {
            return 1; // p1 after p2
        } else {
            return p1.getUsername().compareTo(p2.getUsername());
        }
    }

    /**
     * Returns a new list, so changes to it do not affect the map. Its order follows the HashMap,
     * not the sorted items.
     */
    public ArrayList<Profile> getSelectedProfiles() {
        return new ArrayList<>(selectedProfiles.values());
    }

    public class MemberSelectionViewHolder extends BindableViewHolder<Profile> {
        CheckBox selectBox;
        RoundedImageView avatar;
        TextView name;
        ViewGroup container;

        @Keep
        public MemberSelectionViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.selection_avatar);
            name = itemView.findViewById(R.id.selection_name);
            selectBox = itemView.findViewById(R.id.select);
            container = (ViewGroup) itemView.findViewById(R.id.container);

            // Non-selectable rows hide the checkbox drawable and ignore clicks on both the row and
            // the box.
            if (!selectable) {
                itemView.setClickable(false);
                selectBox.setButtonDrawable(null);
                selectBox.setClickable(false);
            } else {
                // Set the on click listener only on the view
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Profile profile = getOuter().getItem(MemberSelectionViewHolder.this);
                        if (profile != null) {
                            // prevent further clicks once the selection limit is reached
                            if (!selectBox.isChecked() && selectedProfiles.size() >= 9) {
                                Toast.makeText(v.getContext(), v.getContext().getString(R.string.error_limit) + " " + 10, Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The box is toggled first, and its new state is then copied into the
                            // profile and the map.
                            selectBox.setChecked(!selectBox.isChecked());
                            profile.selected = selectBox.isChecked();
                            if (selectedProfiles != null) {
                                if (profile.selected) {
                                    selectedProfiles.put(profile.getId(), profile);
                                } else {
                                    selectedProfiles.remove(profile.getId());
                                }
                            }
                        }
                    }
                });

                // In mode 3 a row click also reaches the listener below, because setChecked on the
                // box fires onCheckedChanged whenever the state changes.
                if (selectionMode == 3) {
                    checkBoxStyler.applySecondaryTint(itemView.getContext(), selectBox);
                    selectBox.setClickable(true);
                    selectBox.setButtonDrawable(R.drawable.ic_remove_member);
                    selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!isChecked) {
                                // The index is taken from the current binding before the profile
                                // is cleared, and is then passed to removeAtNotify.
                                int index = getBindingAdapterPosition();
                                Profile profile = getOuter().getItem(MemberSelectionViewHolder.this);
                                if (profile != null) {
                                    profile.selected = false;
                                    if (selectedProfiles != null) {
                                        selectedProfiles.remove(profile.getId());
                                    }
                                }
                                removeAtNotify(index, true);
                            }
                        }
                    });
                }

            }
        }

        @Override
        public void bindValue(Profile profile) {
            // The box reflects the profile's selected flag, which the comparator also reads, so
            // the checkmarks agree with the order set by setItems.
            selectBox.setChecked(profile.selected);
            name.setText(profile.getUsername());
            imageLoader.loadIntoManager(glideManager, profile.getAvatar(imageLoader.thumbWidth), avatar);
        }

        /**
         * Lets the anonymous listeners reach the adapter's getItem, because inside them this
         * refers to the listener.
         */
        final MemberSelectionAdapter getOuter() {
            return MemberSelectionAdapter.this;
        }
    }
}
