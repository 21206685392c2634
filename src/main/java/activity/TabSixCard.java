package activity;

import app.prefs.PreferenceStore;
import app.contract.AppConfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.home.blocks.ExercisesHistoryBlock;

/**
 * Card of the user's own activities (SOURCE_SELF): the history of completed exercises, shown by
 * an ExercisesHistoryBlock on the card's view. The block loads the history and calls
 * listener.onShow when it arrives, which refreshes the selected card.
 */
public class TabSixCard extends ActivityCard {
    private final Fragment fragment;
    private ExercisesHistoryBlock historyBlock;

    public TabSixCard(Fragment fragment, PreferenceStore settings, AppConfig appContext, ViewGroup container, LayoutInflater inflater, Callbacks listener) {
        super(fragment.getResources(), settings, R.color.white, appContext, container, inflater, R.layout.exercises_history_item, R.id.history_holder, listener);
        this.fragment = fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        historyBlock = new ExercisesHistoryBlock(fragment, rootView, appContext, listener);
    }

    @Override
    protected void bindData() {
        // Shows the history loaded last.
        historyBlock.attach();
    }

    /**
     * Loads the history again. The block needs the card's view, so the view is inflated and
     * attached on the first call; the block's onShow then puts the selected card in place.
     */
    public void reloadFavorites() {
        if (historyBlock == null) {
            attachView();
        }
        historyBlock.onStart();
    }
}
