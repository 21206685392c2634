/*
 * Lists the import options for the current source and saves each change in the preference store
 * under the option's ProfileField name. A plain option is a toggle whose state is written as a
 * boolean. The gfit_import_period option instead opens a menu and stores the chosen day count as
 * an int. The import button is enabled while at least one option is active, and pressing it
 * reports back to the host through onAuthResult.
 */
package activity;

import app.core.ui.ThemeManager;
import app.fitness.data.HistoryRequest;
import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.search.TextItem;
import app.workout.ExportSettings;
import app.workout.SyncFlags;

import menu.ActionMenus;

import adapters2.RecyclerAdapterController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.R;
import de.lorletec.databinding.ImportSelectDataFragmentBinding;

import decoration.SpacingItemDecoration;

import fitness2.ImportDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImportSelectDataFragment extends AuthFragmentBase<ImportSelectDataFragmentBinding> {

    /**
     * Assigned through ImportSelectDataInjector before the view is created; recyclerHelper is only
     * used to tint the import button.
     */
    PreferenceStore importRepository;
    ThemeManager recyclerHelper;

    private RecyclerAdapterController<HistoryRequest, ImportDataAdapter.ImportItemViewHolder> selectionAdapter;

    @Override
    public String getTitle() {
        String title = "Runtastic select data";
        return title;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ImportSelectDataFragmentBinding.inflate(inflater, container, false);
        // The click listener is attached at inflation, so the button works as soon as it is
        // enabled.
        binding.importButton.setOnClickListener(this::onContinueClicked);
    }

    @Override
    protected void applyTheme() {
        if (recyclerHelper.isThemeEnabled()) {
            recyclerHelper.applySecondaryTint(getContext(), binding.importButton);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImportDataAdapter adapter = new ImportDataAdapter(sourceType, importRepository);
        selectionAdapter = new RecyclerAdapterController<>(binding.items, adapter, false, true);
        selectionAdapter.setOnItemClickListener(
                (selected, position, v, holder) -> onItemClicked(adapter, selected, position, v, holder));
        binding.items.addItemDecoration(new SpacingItemDecoration(this.getResources(), 6));
        // Each source sets its own subtitle and enables the button if its stored settings already
        // have something on; nothing here disables it.
        switch (sourceType) {
            case runtastic:
                updateRuntasticUi();
                break;
            case google_fit:
                updateGoogleFitUi();
                break;
        }
    }

    private void onItemClicked(
            ImportDataAdapter dataAdapter,
            HistoryRequest selected,
            int adapterPosition, View v, RecyclerView.ViewHolder h) {
        ProfileField field = selected.target;
        // The period row does not toggle: it anchors a menu on the clicked view, so a null view
        // ends the click with nothing stored.
        if (field == ProfileField.gfit_import_period) {
            if (v == null) {
                return;
            }
            // Each item's id is its day count (1, 3, 7, 30), which onPeriodMenuItemSelected stores
            // and maps back to a label.
            List<TextItem> items = new ArrayList<>();
            items.add(new TextItem(getString(R.string.gfit_import_one_day), 1));
            items.add(new TextItem(getString(R.string.gfit_import_three_days), 3));
            items.add(new TextItem(getString(R.string.gfit_import_one_week), 7));
            items.add(new TextItem(getString(R.string.gfit_import_one_month), 30));
            ActionMenus.show(requireContext(), v, items, mi -> onPeriodMenuItemSelected(selected, dataAdapter, adapterPosition, mi));
        } else {
            // Stores the row's current active flag, then keeps the button enabled when this row or
            // any other row is active. For example, turning one row off while another is on leaves
            // the button enabled, and turning off the last active row disables it.
            importRepository.writeBoolean(field.name(), selected.active);
            if (selected.active) {
                binding.importButton.setEnabled(true);
            } else {
                for (HistoryRequest hr : selectionAdapter.getData()) {
                    if (hr.active) {
                        binding.importButton.setEnabled(true);
                        return;
                    }
                }
                binding.importButton.setEnabled(false);
            }
        }
    }

    private boolean onPeriodMenuItemSelected(
            HistoryRequest selected,
            ImportDataAdapter dataAdapter,
            int adapterPosition,
            MenuItem item) {
        int itemId = item.getItemId();
        // The day count is stored before the label is set, so an id outside 1, 3, 7 and 30 is
        // still saved while limit keeps its old label.
        importRepository.writeInt(selected.target.name(), itemId);
        switch (itemId) {
            case 1:
                selected.limit = R.string.gfit_import_one_day;
                break;
            case 3:
                selected.limit = R.string.gfit_import_three_days;
                break;
            case 7:
                selected.limit = R.string.gfit_import_one_week;
                break;
            case 30:
                selected.limit = R.string.gfit_import_one_month;
                break;
        }
        // Redraws only this row so the new label shows; returning true reports the menu click as
        // handled.
        dataAdapter.notifyItemChanged(adapterPosition);
        return true;
    }

    private void onContinueClicked(View view) {
        navigateNext();
    }

    private void navigateNext() {
        host.onAuthResult(this, null);
    }

    private void updateGoogleFitUi() {
        binding.subtitle.setText(getString(R.string.syncing_with_x) + " " + getString(R.string.data));

        // Reads the google_fit flags straight from the stored preferences under the names listed
        // by ProfileField.
        SyncFlags syncFlags = new SyncFlags(importRepository.getPreferences(), ProfileField.gfitSettingNames());
        if (syncFlags.anyEnabled()) {
            binding.importButton.setEnabled(true);
        }
    }

    private void updateRuntasticUi() {
        binding.subtitle.setText(getString(R.string.sync_required) + " " + getString(R.string.data));

        ExportSettings settings = new ExportSettings(importRepository.getPreferences(), ProfileField.runtasticsSettingNames());
        if (settings.hasAnyMetric()) {
            binding.importButton.setEnabled(true);
        }
    }

}
