/*
 * Shows routine profiles as rows with a category title and a progress bar. The ThemeView passed to
 * the constructor is used by every view holder, which tints its progress bar when theming is
 * enabled. Binding picks a title for the row and sets the bar's progress.
 */
package de.lorletec.ui.home.adapters;

import app.contract.ThemeView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import adapters2.RecyclerAdapterController;

import de.lorletec.R;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;

public class RoutineCategoriesAdapter extends RecyclerAdapterController.BaseListAdapter<RoutineProfile, RoutineCategoriesAdapter.ViewHolder> {

    /**
     * Read in each ViewHolder constructor, so it must be non-null before any row is created.
     */
    private ThemeView presenter;

    public RoutineCategoriesAdapter(ThemeView presenter) {
        super(R.layout.i_routine_category);
        this.presenter = presenter;
    }

    public class ViewHolder extends RecyclerAdapterController.BindableViewHolder<RoutineProfile> {

        private final TextView title;
        private final ProgressBar progressBar;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.text);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            if(presenter.isThemeEnabled()) {
                presenter.applyTint(progressBar);
            }
            attachClickListener(this);
        }

        @Override
        public void bindValue(RoutineProfile value) {
            // A profile without a category is shown under the general string resource instead of a
            // title.
            if(value.getCategory() == null) {
                title.setText(R.string.general);
            } else {
                title.setText(value.getCategory().title);
            }
            // The cast drops any fractional part, so a progress of 42.9 shows as 42.
            progressBar.setProgress((int)(value.progress));
        }
    }
}
