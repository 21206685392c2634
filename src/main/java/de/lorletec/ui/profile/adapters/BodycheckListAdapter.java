/*
 * Shows body analyses in a RecyclerView in one of two modes, held by the expanded flag. Collapsed,
 * the rows are fixed sections for the single selectedItem: score, mass and BMI, an optional
 * body-type matrix and a history chart. The viewTypes list sets those sections, so a position maps
 * to both a view type and an item id. Expanded, each entry of items gets a compact list row of
 * type 4, and tapping one selects it and collapses back to the sections. setItems selects the
 * first item unless expanded, and an empty list forces expanded mode. The inner holders read
 * selectedItem, items, listener and the pixel sizes set in the constructor straight from the
 * adapter.
 */
package de.lorletec.ui.profile.adapters;

import app.profile.stream.HistoryChartDecoration;
import app.profile.stream.StreamCallbacks;

import app.contract.AppConfig;
import app.db.adapter.AppSettings;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.TimeUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters2.RecyclerAdapterController;

import app.config.BoolConstants;
import app.autosize.AutoSizeText;
import app.model3.BodyAnalysis;

import de.lorletec.R;
import de.lorletec.common.views.recyclerView.PrefetchLayoutManager;
import de.lorletec.ui.profile.BodyCompositionViewHolder;
import de.lorletec.view.BodyscanHuman;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BodycheckListAdapter extends RecyclerAdapterController.BaseListAdapter<BodyAnalysis, RecyclerAdapterController.BaseViewHolder> {

    /**
     * True shows every item as a list row; false shows the sections for selectedItem. It is
     * switched by setItems, setExpandedState and a tap on a list row, and each switch is followed
     * by a full notifyDataSetChanged.
     */
    private boolean expanded;
    /**
     * The item every section shows. It stays null until setItems gets a non-empty list while
     * collapsed or a list row is tapped, and while it is null the collapsed adapter has no rows.
     */
    private BodyAnalysis selectedItem;
    /**
     * May be null; reportValue and shareBodyCheck then skip their callbacks.
     */
    private StreamCallbacks listener;

    /**
     * Pixel sizes from the constructor: spacing is the BMI label's base margin, and columnWidth is
     * one of six equal BMI bar columns.
     */
    private final float spacing, columnWidth;
    /**
     * Pixel offsets that place the matrix marker: leftOffset is subtracted from both of its
     * margins, and topOffset is the header height left out of the grid.
     */
    private int leftOffset, topOffset;
    /**
     * View types of the collapsed sections in display order; its size is the collapsed row count
     * and its entries are the collapsed item ids.
     */
    private final ArrayList<Integer> viewTypes;

    public BodycheckListAdapter(@NonNull Context c, @Nullable AppConfig appConfig, @Nullable StreamCallbacks i) {
        // onCreateViewHolder is overridden and passes its own layout for each view type, so no
        // single layout id is given here.
        super(-1);
        this.listener = i;

        // Scale factor from dpToPixelsFloat for one unit, which every size below multiplies; at a
        // factor of 3, leftOffset is 36, topOffset 96 and spacing 12.
        float density = AndroidUtils.dpToPixelsFloat(c.getResources().getDisplayMetrics(), 1);
        leftOffset = (int) (12 * density);
        topOffset = (int) (32 * density);
        // Screen width less 56 scaled units, split into six BMI columns; e.g. 1080 px wide at
        // factor 3 gives (1080 - 168) / 6 = 152.
        columnWidth = (AndroidUtils.getScreenWidth(c) - 56 * density) / 6;
        spacing = 4 * density;

        viewTypes = new ArrayList<>();
        viewTypes.add(0);
        viewTypes.add(1);
        // The matrix section (type 2) is left out only when a config is given, its session has
        // theming enabled and its settings set disableMatrixForBodycheckResults. The settings
        // object must be an AppSettings for this cast.
        if (BoolConstants.TRUE_VALUE && (appConfig == null || !appConfig.getSession().isThemeEnabled() || !((AppSettings) appConfig.getSession().getSettings()).disableMatrixForBodycheckResults)) {
            viewTypes.add(2);
        }
        viewTypes.add(3);
    }

    /**
     * Forwards the label's current text, the resolved string resource and url to the listener, and
     * does nothing without a listener. Every caller here passes an empty url.
     */
    private void reportValue(TextView tv, @StringRes int id, String url) {
        if (listener != null) {
            Context context = tv.getContext();
            listener.onStreamAction(tv.getText().toString(), context.getString(id), url);
        }
    }

    @NonNull
    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 4 occurs only in expanded mode; types 0 to 3 occur only in collapsed mode.
        switch (viewType) {
            case 0:
                return new BodyCheckScoreViewHolder(parent, R.layout.stream_item_bodycheck_score);
            case 2:
                return new BodyCheckMatrixViewHolder(parent, R.layout.stream_item_bodycheck_matrix);
            case 3:
                return new BodyCheckHistoryViewHolder(parent, R.layout.stream_item_bodycheck_history);
            case 4:
                return new BodyCheckListViewHolder(parent, R.layout.stream_item_bodycheck_small);
        }
        // view type 1 and any other type show the mass view
        return new BodyCheckMassViewHolder(parent, R.layout.stream_item_bodycheck);
    }

    @Override
    public void setItems(final List<BodyAnalysis> list) {
        // The list is kept by reference, not copied. BodyCheckHistoryViewHolder compares this
        // reference to know when to rebuild its chart.
        this.items = list;
        if (EmptyUtils.isEmptyCollection(items)) {
            // An empty or null list switches to expanded mode, where the row count comes from the
            // base adapter, so the sections, which need selectedItem, are not shown.
            expanded = true;
        } else {
            if (!expanded) {
                // While collapsed, a new list always reselects its first item and reports it to
                // the click listener as position 0 with no view. In expanded mode the selection is
                // left as it was.
                selectedItem = items.get(0);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(selectedItem, 0, null, null);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (expanded) {
            //"super" for the case that expanded is true
            return super.getItemCount();
        }
        // Collapsed, there is one row per section: e.g. 4 with the matrix, 3 without, and none
        // before anything is selected.
        return selectedItem == null ? 0 : viewTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Collapsed ids are the view types, so a section keeps the same id whichever item is
        // selected and whether or not the matrix is present.
        return expanded ? position : viewTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every expanded row is a list row (4); collapsed rows take their type from viewTypes by
        // position.
        return expanded ? 4 : viewTypes.get(position);
    }

    /**
     * @return the item at position if expanded, otherwise the selected item.
     */
    @Override
    public BodyAnalysis getItemAt(int position) {
        return expanded ? items.get(position) : selectedItem;
    }

    /**
     * The item that a row binds and reports on a tap: the one getItemAt names for its position.
     */
    @Override
    public BodyAnalysis resolveItem(RecyclerView.ViewHolder holder, int position) {
        // A negative position, such as RecyclerView's -1 for no position, yields null instead of
        // an index error.
        return position < 0 ? null : getItemAt(position);
    }

    /**
     * @return true if it was expanded and now it's collapsed, false otherwise
     */
    public boolean collapseIfExpanded() {
        if (expanded) {
            setExpandedState(false);
            return true;
        }
        return false;
    }

    public void setExpandedState(boolean expand) {
        // Returns early on the same state, so no full refresh is done for a non-change.
        if (expanded == expand) return;
        expanded = expand;
        notifyDataSetChanged();
    }

    /**
     * Compact row for one item in expanded mode, showing its date and health score.
     */
    public class BodyCheckListViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {
        TextView dateText, valueText;

        @Keep
        public BodyCheckListViewHolder(ViewGroup vg, int layoutRes) {
            super(vg, layoutRes);
            dateText = itemView.findViewById(R.id.date);
            valueText = itemView.findViewById(R.id.bodycheck_score);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps act only in expanded mode. expanded is cleared before
                    // notifyDataSetChanged so the refresh counts sections for the tapped item;
                    // then the listener gets that item and its position in items.
                    if (expanded) {
                        expanded = false;
                        int adapterPos = getAdapterPosition();
                        selectedItem = items.get(adapterPos);
                        notifyDataSetChanged();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(selectedItem, adapterPos, v, null);
                        }
                    }
                }
            });
        }

        @Override
        public void bindValue(BodyAnalysis value) {
            dateText.setText(TimeUtils.formatDateTime(value.created));
            valueText.setText(String.valueOf(value.getHealthScore()));
        }
    }

    /**
     * Section showing the BMI on a six-column bar, a body composition summary, and lean and fat
     * mass figures per body part. Its info, help and share buttons forward to the listener.
     */
    public class BodyCheckMassViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {

        BodyscanHuman leanMassBody, fatMassBody;

        //BMI
        TextView bmiText;
        View bmiBarFirst, bmiBarSecond, bmiBarThird, bmiBarFourth, bmiBarFifth;

        TextView underweightLabel, normalLabel, overweightLabel,
                obeseLabel, severeObeseLabel, extremeLabel,
                infoLabel, helpLabel;

        private BodyCompositionViewHolder bodyScanSummary;

        @Keep
        public BodyCheckMassViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);

            leanMassBody = itemView.findViewById(R.id.lean_mass_body);
            fatMassBody = itemView.findViewById(R.id.fat_mass_body);

            bmiText = itemView.findViewById(R.id.bmi_value);
            bmiBarFirst = itemView.findViewById(R.id.bmi_bar_1);
            bmiBarSecond = itemView.findViewById(R.id.bmi_bar_2);
            bmiBarThird = itemView.findViewById(R.id.bmi_bar_3);
            bmiBarFourth = itemView.findViewById(R.id.bmi_bar_4);
            bmiBarFifth = itemView.findViewById(R.id.bmi_bar_5);
            underweightLabel = itemView.findViewById(R.id.bmi_underweight_label);
            normalLabel = itemView.findViewById(R.id.bmi_normal_label);
            overweightLabel = itemView.findViewById(R.id.bmi_overweight_label);
            obeseLabel = itemView.findViewById(R.id.bmi_obese_label);
            severeObeseLabel = itemView.findViewById(R.id.bmi_severe_obese_label);
            extremeLabel = itemView.findViewById(R.id.bmi_extreme_label);

            infoLabel = itemView.findViewById(R.id.bodycheck_info_label);
            itemView.findViewById(R.id.bodycheck_info_button).setOnClickListener(this::onInfoClicked);
            helpLabel = itemView.findViewById(R.id.bodycheck_help_label);
            itemView.findViewById(R.id.bodycheck_help_button).setOnClickListener(this::onHelpClicked);
            itemView.findViewById(R.id.stream_item_bodycheck_button_share).setOnClickListener(this::onShareClicked);

            Resources r = parent.getContext().getResources();
            // The summary binds into this row's views and forwards its own actions to the same
            // listener.
            bodyScanSummary = new BodyCompositionViewHolder(itemView, r.getString(R.string.lean_mass), r.getString(R.string.kcal), listener);

            AutoSizeText.fitTextWidth(underweightLabel, normalLabel, overweightLabel,
                    obeseLabel, severeObeseLabel, extremeLabel);
        }

        private void showHelp() {
            reportValue(helpLabel, R.string.help, "");
        }

        private void updateBmiBar(BodyAnalysis b) {
            // Shows the rounded BMI before clamping, so values outside 10–50 still show as they
            // are. Only the bar's position uses the clamped copy; the item keeps its value.
            bmiText.setText(String.valueOf(Math.round(b.body_mass_index)));
            float bmi = b.body_mass_index;
            //10-50
            if (bmi < 10f) {
                bmi = 10f;
            } else if (bmi > 50f) {
                bmi = 50f;
            }

            //the margin is one column per BMI range below the value plus the position inside its range,
            //each range having its own width per BMI point
            int index;
            float xOffset;
            float divisor;
            // The range is picked from the unclamped value, so BMI 8 lands in range 0 and BMI 60
            // in range 5, the same ranges as the clamped 10 and 50. Within a range, divisor is the
            // number of BMI points per column.
            if (b.body_mass_index < 18.5f) {
                //10-18.5
                index = 0;
                divisor = 8.4f;
                xOffset = 10f;
            } else if (b.body_mass_index < 25f) {
                //18.5-25
                index = 1;
                divisor = 6.4f;
                xOffset = 18.5f;
            } else if (b.body_mass_index < 30f) {
                //25-30
                index = 2;
                divisor = 4.9f;
                xOffset = 25f;
            } else if (b.body_mass_index < 35f) {
                //30-35
                index = 3;
                divisor = 4.9f;
                xOffset = 30f;
            } else if (b.body_mass_index < 40f) {
                //35-40
                index = 4;
                divisor = 4.9f;
                xOffset = 35f;
            } else {
                //40-50
                index = 5;
                divisor = 10f;
                xOffset = 40f;
            }
            // E.g. BMI 22 with columnWidth 152 and spacing 12: 12 + 152 + 3.5 * 152 / 6.4 =
            // 247.125, so the margin is 247. Clamped BMI 10 gives just spacing, and clamped 50
            // gives spacing plus six columns, 924.
            float offset = spacing + (index * columnWidth + (bmi - xOffset) * (columnWidth / divisor));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bmiText.getLayoutParams();
            layoutParams.setMarginStart(Math.round(offset));
            // Setting the params back requests the layout that moves the label.
            bmiText.setLayoutParams(layoutParams);

        }

        private void onInfoClicked(View v) {
            showInfo();
        }

        private void onHelpClicked(View v) {
            showHelp();
        }

        private void onShareClicked(View v) {
            shareBodyCheck();
        }

        private void showInfo() {
            reportValue(infoLabel, R.string.info, "");
        }

        private void shareBodyCheck() {
            if (listener != null) {
                // Shares the adapter's selection, which is the item every section shows.
                listener.onResult(selectedItem);
            }
        }


        @Override
        public void bindValue(BodyAnalysis value) {
            // resolveItem gives every collapsed row selectedItem, so value and selectedItem are
            // the same object here.
            updateBmiBar(value);
            bodyScanSummary.bindBodyComposition(value);

            // Each figure takes the trunk value as its body and the four limb values in a fixed
            // order: left arm, right arm, left leg, right leg. The fat mass figure below follows
            // the same order.
            leanMassBody.setBody(selectedItem.trunk_lean_mass);
            leanMassBody.setUpperMetric(selectedItem.left_arm_lean_mass, R.string.left_arm);
            leanMassBody.setMiddleMetric(selectedItem.right_arm_lean_mass, R.string.right_arm);
            leanMassBody.setLowerMetric(selectedItem.left_leg_lean_mass, R.string.leg_left);
            leanMassBody.setBottomMetric(selectedItem.right_leg_lean_mass, R.string.leg_right);

            fatMassBody.setBody(selectedItem.trunk_fat_mass);
            fatMassBody.setUpperMetric(selectedItem.left_arm_fat_mass, R.string.left_arm);
            fatMassBody.setMiddleMetric(selectedItem.right_arm_fat_mass, R.string.right_arm);
            fatMassBody.setLowerMetric(selectedItem.left_leg_fat_mass, R.string.leg_left);
            fatMassBody.setBottomMetric(selectedItem.right_leg_fat_mass, R.string.leg_right);
        }
    }

    /**
     * History chart section: a horizontal nested list over all items, with a chart decoration
     * drawn from the same adapter.
     */
    public class BodyCheckHistoryViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {
        private RecyclerAdapterController<BodyAnalysis, HistoryListAdapter.ViewHolder> historyController;
        RecyclerView historyList;
        // The list that the chart was built from.
        private List<BodyAnalysis> chartItems = items;

        @Keep
        public BodyCheckHistoryViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            historyList = itemView.findViewById(R.id.bodycheck_history);
            PrefetchLayoutManager layoutManager = new PrefetchLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false);
            layoutManager.setPrefetchPixels(AndroidUtils.getDimensionPixelSize(parent.getResources(), R.dimen.length_1));
            layoutManager.setPrefetchCount(1);

            // items must be an ArrayList at runtime for this cast. HistoryListAdapter copies the
            // list when the holder is created; bindValue builds the chart again for a new list.
            HistoryListAdapter adapter = new HistoryListAdapter((ArrayList) items);
            historyController = new RecyclerAdapterController<>(historyList, adapter, false, false, layoutManager);
            // The decoration and the list share one adapter instance, so the chart draws over the
            // same rows the list shows.
            historyList.addItemDecoration(new HistoryChartDecoration(parent.getContext(), adapter));
        }

        @Override
        public void bindValue(BodyAnalysis value) {
            // A reused row whose list setItems has replaced gets a new adapter and decoration; the
            // controller drops the old decoration.
            if (chartItems != items) {
                // Reference comparison: setItems with a new list object triggers a rebuild, while
                // changes inside the same list object do not. The list's existing layout manager
                // is reused.
                chartItems = items;
                HistoryListAdapter adapter = new HistoryListAdapter((ArrayList) items);
                historyController = new RecyclerAdapterController<>(historyList, adapter, false, false, historyList.getLayoutManager());
                historyList.addItemDecoration(new HistoryChartDecoration(itemView.getContext(), adapter));
            }
        }
    }

    /**
     * Places a marker on a 3×3 grid from selectedItem's axes. Each bind shows or hides the marker
     * and lays the matrix out again, so a reused row places the marker for the item it now shows.
     */
    public class BodyCheckMatrixViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {
        ViewGroup matrix;
        ImageView marker;
        private int cellWidth, cellHeight;

        @Keep
        public BodyCheckMatrixViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            marker = itemView.findViewById(R.id.bodycheck_position);
            matrix = itemView.findViewById(R.id.bodycheck_matrix);

            matrix.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Each cell is a third of the matrix size, with the height first reduced by
                    // the topOffset header; e.g. 300 × 332 px with topOffset 32 gives 100 × 100
                    // cells.
                    cellWidth = (right - left) / 3;
                    cellHeight = (bottom - top - topOffset) / 3;
                    final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) marker.getLayoutParams();
                    // x counts cells from the left and y from the bottom, hence 3 - y. leftOffset
                    // pulls the marker back on both axes, and topOffset moves it below the header.
                    // E.g. x 2, y 1, leftOffset 12, topOffset 32 gives left 188 and top 220, both
                    // truncated to int.
                    int leftMargin = (int) (selectedItem.body_type_analysis_axis_x * cellWidth - leftOffset);
                    int topMargin = (int) ((3 - selectedItem.body_type_analysis_axis_y) * cellHeight - leftOffset + topOffset);
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;
                    // The new params are posted rather than set inside this layout callback, so
                    // they apply after the current layout pass.
                    marker.post(new Runnable() {
                        @Override
                        public void run() {
                            marker.setLayoutParams(layoutParams);
                        }
                    });

                }
            });
        }

        @Override
        public void bindValue(BodyAnalysis value) {
            // Both axes at 0 hide the marker; any other pair shows it.
            marker.setVisibility(value.body_type_analysis_axis_x == 0 && value.body_type_analysis_axis_y == 0 ? View.GONE : View.VISIBLE);
            matrix.requestLayout();
        }
    }


    /**
     * Section showing the health score as a tinted progress bar, with the score text shifted along
     * by the same share.
     */
    public class BodyCheckScoreViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyAnalysis> {
        ProgressBar progressBar;
        TextView valueLabel, scoreText;

        @Keep
        public BodyCheckScoreViewHolder(ViewGroup vg, int layoutRes) {
            super(vg, layoutRes);
            progressBar = itemView.findViewById(R.id.progress);
            valueLabel = itemView.findViewById(R.id.stream_item_bodycheck_date);
            scoreText = itemView.findViewById(R.id.score);
            itemView.findViewById(R.id.health_score_info_button).setOnClickListener(this::onInfoClicked);
        }

        private void onInfoClicked(View v) {
            showScoreInfo();
        }

        private void showScoreInfo() {
            reportValue(valueLabel, R.string.health_score_info, "");
        }

        @Override
        public void bindValue(BodyAnalysis value) {
            final float healthScore = value.getHealthScore();
            progressBar.setProgress(Math.round(healthScore));
            scoreText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    //only act once the view has a width
                    if (right > left) {
                        //remove self for one-time usage
                        scoreText.removeOnLayoutChangeListener(this);
                        // Start padding is the score's share of the view width; e.g. score 45 on a
                        // 400 px wide view gives 180 px.
                        scoreText.setPaddingRelative((int) ((right - left) / 100f * healthScore), 0, 0, 0);
                    }
                }
            });

            // String concatenation shows the float form, e.g. 45.0 for a score of 45.
            scoreText.setText("" + healthScore);
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            Drawable d = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            // Tint thresholds: below 30 is red, 30 up to below 70 is orange, and 70 and above is
            // green; e.g. 69.9 is orange.
            if (healthScore < 30) {
                ViewUtils.tintDrawable(d, R.color.red_percentage, itemView.getContext());
            } else if (healthScore < 70) {
                ViewUtils.tintDrawable(d, R.color.orange_percentage, itemView.getContext());
            } else {
                ViewUtils.tintDrawable(d, R.color.green_percentage, itemView.getContext());
            }
        }
    }

}
