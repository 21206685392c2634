/*
 * Bridges chip auto-complete events back to a TrainingPartnerAdapter. Each added chip is styled
 * through that adapter's static helper, and each filtered suggestion list is passed to
 * SuggestionNotifier along with this listener and the filter text.
 */
package app.profile.edit;

import com.google.android.material.chip.Chip;

import app.suggest.ChipAutoComplete;
import app.suggest.SuggestionNotifier;

import java.util.List;

public final class ChipSelectionListener implements ChipAutoComplete.ChipCallback {
    public final TrainingPartnerAdapter parent;

    public ChipSelectionListener(TrainingPartnerAdapter parent) {
        this.parent = parent;
    }

    @Override
    public final void onChipAdded(Chip chip) {
        TrainingPartnerAdapter.applyChipStyleFor(this.parent, chip);
    }

    @Override
    public void onSuggestionsFiltered(List suggestions, String filter) {
        SuggestionNotifier.notifySuggestions(this, suggestions, filter);
    }
}
