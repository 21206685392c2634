/*
 * Adapts a list of ProfilePoi rows for a RecyclerView: rows of type 1 or 2 get the title holder,
 * and every other type gets the place holder. When showHeader is on, an empty ProfilePoi is
 * inserted as an extra row, just after the first type-2 row or else at the top. When PoiViewHolder
 * binds that row, its empty id turns it into a go-back or add-more label. setHeaderShown strips
 * that row and runs setItems again, so the current flag decides where it goes.
 */
package app.profile.stream;

import adapters2.RecyclerAdapterController;
import app.util.EmptyUtils;

import android.view.ViewGroup;
import android.widget.TextView;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.ui.profile.ProfilePoi;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends RecyclerAdapterController.BaseListAdapter<ProfilePoi, RecyclerAdapterController.BaseViewHolder> {
    /**
     * Read by setItems on every call; changed only by the constructor and setHeaderShown.
     */
    private boolean showHeader;

    public PoiListAdapter(boolean z) {
        super(R.layout.item_poi);
        this.showHeader = z;
        // The constructor fills items directly instead of calling setItems, so the starting list
        // holds only the placeholder.
        if (z) {
            ArrayList arrayList = new ArrayList();
            this.items = arrayList;
            arrayList.add(new ProfilePoi());
        }
    }

    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types come from getItemViewType, which returns the row's own type field.
        if (i == 2 || i == 1) {
            return new TitleViewHolder(viewGroup, R.layout.item_poi_title);
        }
        return new PoiViewHolder(viewGroup, this.layoutId);
    }

    @Override
    public void setItems(List<ProfilePoi> list) {
        // This changes the caller's list in place. Example: types [2, 0, 0] get the placeholder at
        // index 1; a list with no type-2 row, including an empty one, gets it at index 0.
        if (this.showHeader) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    list.add(0, new ProfilePoi());
                    break;
                } else if (list.get(i).type == 2) {
                    list.add(i + 1, new ProfilePoi());
                    break;
                } else {
                    i++;
                }
            }
        }
        super.setItems(list);
    }

    /**
     * Shows or hides the placeholder row; the current rows are laid out again without the old
     * placeholder.
     */
    public void setHeaderShown(boolean show) {
        if (this.showHeader == show) {
            return;
        }
        this.showHeader = show;
        // Filtering into a fresh list keeps the old placeholder out, so setItems does not end up
        // with two once it inserts a new one.
        List<ProfilePoi> rows = new ArrayList<>();
        if (this.items != null) {
            for (ProfilePoi p : this.items) {
                // The placeholder is the only row without type, id and title.
                if (p.type != 0 || p.id != null || p.title != null) {
                    rows.add(p);
                }
            }
        }
        setItems(rows);
    }

    @Override
    public int getItemViewType(int i) {
        return ((ProfilePoi) getItemAt(i)).type;
    }

    public static class TitleViewHolder extends RecyclerAdapterController.BindableViewHolder<ProfilePoi> {
        TextView titleView = ((TextView) this.itemView.findViewById(R.id.title));

        public TitleViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
        }

        @Override
        public void bindValue(ProfilePoi profilePoi) {
            this.titleView.setText(profilePoi.title);
        }
    }

    public class PoiViewHolder extends RecyclerAdapterController.BindableViewHolder<ProfilePoi> {
        TextView addressView = ((TextView) this.itemView.findViewById(R.id.address));
        TextView titleView = ((TextView) this.itemView.findViewById(R.id.title));

        public PoiViewHolder(ViewGroup viewGroup, int i) {
            super(viewGroup, i);
            PoiListAdapter.this.attachClickListener(this);
        }

        @Override
        public void bindValue(ProfilePoi profilePoi) {
            // Clickability and enabled state follow autoNotify, so every place row is inert while
            // it is false.
            this.itemView.setClickable(PoiListAdapter.this.autoNotify);
            this.itemView.setEnabled(PoiListAdapter.this.autoNotify);
            // An empty id marks the placeholder. It shows only a label, chosen by
            // BaseApp.showGoBackLabel, and hides the address line (8 is View.GONE).
            if (EmptyUtils.isEmptyString(profilePoi.id)) {
                if (BaseApp.showGoBackLabel()) {
                    this.titleView.setText(R.string.edit_go_back);
                } else {
                    this.titleView.setText(R.string.edit_add_more);
                }
                this.addressView.setVisibility(8);
                return;
            }
            this.titleView.setText(profilePoi.title);
            this.addressView.setText(profilePoi.address);
            this.addressView.setVisibility(0);
        }
    }
}
