/*
 * Builds a list of on/off import options for one import source, each seeded from a stored boolean
 * preference. For Google Fit it also appends one row for the stored import period. Clicking a row
 * flips its state and refreshes it. For Runtastic it also keeps pace tied to duration and
 * distance. Each changed item is then reported through the click listener.
 */
package fitness2;

import app.prefs.PreferenceStore;

import app.util.EmptyUtils;

import android.view.View;
import android.widget.CompoundButton;

import adapters2.RecyclerAdapterController;

import app.fitness.data.HistoryRequest;
import app.fitness.data.ImportSource;

import app.profile.field.ProfileField;

import de.lorletec.databinding.ImportDataListItemBinding;

import androidx.annotation.Keep;

import java.util.ArrayList;

public class ImportDataAdapter extends RecyclerAdapterController.BaseBindingAdapter<HistoryRequest, ImportDataAdapter.ImportItemViewHolder> {

    /**
     * This is the preference store that supplies each option's starting state; it is read only
     * while the list is built.
     */
    private final PreferenceStore listener;
    private final ImportSource source;

    public ImportDataAdapter(ImportSource importSource, PreferenceStore prefs) {
        listener = prefs;
        source = importSource;
        // Any other source builds no items in this constructor.
        switch (source) {
            case google_fit:
                buildGfitItems();
                break;
            case runtastic:
                buildRuntasticItems();
                break;
        }
    }

    private void addItems(ProfileField[] fields) {
        for (ProfileField field : fields) {
            // The preference key is the enum constant's name, so renaming a constant loses its
            // stored value.
            items.add(new HistoryRequest(field, listener.readBoolean(field.name())));
        }
    }

    private void buildGfitItems() {
        ProfileField[] fields = ProfileField.gfitSettings();
        // Reserves one extra slot for the period row added below.
        items = new ArrayList<>(fields.length + 1);
        addItems(fields);

        // set selection based on pref value
        int period = listener.readInt(ProfileField.gfit_import_period.name(), 30);

        // Only 1, 3, 7 and 30 add a period row; a stored 14, for example, matches no case and the
        // list ends without one.
        switch (period) {
            case 1:
                items.add(new HistoryRequest(ProfileField.gfit_import_period,
                        2131953141));
                break;
            case 3:
                items.add(new HistoryRequest(ProfileField.gfit_import_period,
                        2131953139));
                break;
            case 7:
                items.add(new HistoryRequest(ProfileField.gfit_import_period,
                        2131953140));
                break;
            case 30:
                items.add(new HistoryRequest(ProfileField.gfit_import_period,
                        2131953138));
                break;
        }
    }

    private void buildRuntasticItems() {
        ProfileField[] fields = ProfileField.runtasticsSettings();
        items = new ArrayList<>(fields.length);
        addItems(fields);
    }

    public class ImportItemViewHolder extends RecyclerAdapterController.BaseBindingAdapter.BindingViewHolder<ImportDataListItemBinding, HistoryRequest> {
        @Keep
        public ImportItemViewHolder(ImportDataListItemBinding b) {
            super(b);
            // Changing the toggle goes through the row's click, so both paths flip the item in
            // onItemClicked; the rebind then sets the same checked state, which avoids a loop.
            b.toggle.setOnCheckedChanged(this::onToggleChecked);
            itemView.setOnClickListener(this::onItemClicked);
            b.label.setOnClickListener(ImportDataAdapter.this.createClickListener(this));
        }

        private void onToggleChecked(CompoundButton buttonView, boolean isChecked) {
            itemView.performClick();
        }

        private void onItemClicked(View v) {
            // Returns early on an empty list, or when the position is negative or past the end
            // (RecyclerView gives NO_POSITION, -1, for a holder that is not bound).
            if (EmptyUtils.isEmptyCollection(items)) {
                return;
            }
            int pos = getBindingAdapterPosition();
            if (pos < 0 || pos > items.size() - 1) {
                return;
            }
            HistoryRequest item = items.get(pos);
            if (item == null) {
                return;
            }
            // Flips the stored state and rebinds the row, so the toggle reflects the item rather
            // than the other way round.
            item.active = !item.active;
            notifyItemChanged(pos);

            // Example: enabling pace while distance is off also turns distance on; turning
            // duration off while pace is on turns pace off. Each item changed this way is reported
            // and refreshed on its own.
            if (source == ImportSource.runtastic) {
                // if pace is enabled activate other values too, if other values are disabled deactivate pace
                boolean activateDurationDistance = false;
                boolean disablePace = false;
                if (item.target == ProfileField.settings_runtastics_pace) {
                    if (item.active) {
                        activateDurationDistance = true;
                    }
                } else if (item.target == ProfileField.settings_runtastics_duration || item.target == ProfileField.settings_runtastics_distance) {
                    if (!item.active) {
                        disablePace = true;
                    }
                }

                // Skips the clicked item itself and changes only items whose state actually needs
                // flipping.
                for (int i = 0; i < items.size(); i++) {
                    HistoryRequest item1 = items.get(i);
                    if (item1.target == item.target) {
                        continue;
                    }
                    if (activateDurationDistance && !item1.active && (item1.target == ProfileField.settings_runtastics_duration || item1.target == ProfileField.settings_runtastics_distance)) {
                        // if duration or distance is disabled, and user enabled pace, active duration and/or distance
                        item1.active = true;
                        itemClickListener.onItemClick(item1, 0, null, null);
                        notifyItemChanged(i);
                    } else if (disablePace && item1.active && item1.target == ProfileField.settings_runtastics_pace) {
                        // if user disabled duration or distance, deactivate pace
                        item1.active = false;
                        itemClickListener.onItemClick(item1, 0, null, null);
                        notifyItemChanged(i);
                    }
                }
            }

            // The clicked item is reported after any dependent items it changed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, 0, null, null);
            }
        }

        @Override
        public void bindValue(HistoryRequest value) {
            // The period row shows its limit in the label and disables the toggle, so it cannot be
            // switched from the toggle. Every other row hides the label and enables its toggle.
            binding.toggle.setText(value.target.titleRes);
            binding.toggle.setChecked(value.active);
            if (value.target == ProfileField.gfit_import_period) {
                binding.label.setText(value.limit);
                binding.label.setVisibility(View.VISIBLE);
                binding.toggle.setEnabled(false);
            } else {
                binding.label.setVisibility(View.GONE);
                binding.toggle.setEnabled(true);
            }

        }
    }
}
