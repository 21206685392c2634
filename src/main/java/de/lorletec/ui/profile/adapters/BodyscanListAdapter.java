/*
 * Shows body-scan results in a RecyclerView in three modes held in `mode`. Mode 0 shows detail
 * cards for one scan held in `current`: pie charts, level bars and a tinted body drawing. Mode 1
 * shows eleven rows, one stacked bar chart per metric across every scan in `items`. Mode 2 shows
 * one dated row per scan. `setItems`, `setMode` and taps on history rows change `mode` and
 * `current`. The adapter then rebuilds its rows, and `getItemCount` and `getItemViewType` pick the
 * holder class for each position from the mode. The "more" button on each card and row passes the
 * card title and a label string to the `StreamCallbacks` listener.
 */
package de.lorletec.ui.profile.adapters;

import app.profile.stream.StreamCallbacks;

import body.BodyDrawable;

import app.util.EmptyUtils;

import shapes.BodyPart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import de.lorletec.R;
import de.lorletec.core.model.bodyscan.BodyScanParsed;
import de.lorletec.view.BarProgressLayout;
import de.lorletec.view.TextViewTintDrawable;

import app.image.NewsDates;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyscanListAdapter extends RecyclerAdapterController.BaseListAdapter<BodyScanParsed, RecyclerAdapterController.BaseViewHolder> {
    /**
     * Receives `onStreamAction` from the "more" button of every holder, with the card title and a
     * label string. It may be null, and each holder checks for that before calling.
     */
    private StreamCallbacks listener;
    /**
     * The scan that every mode-0 card reads. `setItems` sets it to the first item when not in
     * history mode, and a tap on a history row sets it too. `BodyscanIqBodyViewHolder` reads this
     * field directly instead of its bound data.
     */
    private BodyScanParsed current;
    /**
     * 0 shows the detail cards for `current`, 1 shows one bar-chart row per metric over all
     * `items`, and 2 shows one dated row per item. `getItemCount`, `getItemViewType` and
     * `getItemAt` all branch on this value, so it must change through `setMode` for the rows to be
     * rebuilt.
     */
    public int mode;
    /**
     * Maps a mode-1 row position to the index in `items` of the bar chosen in that row. It stays
     * null until the first `setMode(1)`.
     */
    private SparseIntArray barIndexes;
    /**
     * Palette resolved once in the constructor. Colors one to three fill the parts of the water,
     * muscle and fat pies and the first three stack slots of the bar charts. Colors four to nine
     * fill the six overview slices, and colorSeven also fills the fourth stack slot.
     */
    private int colorOne, colorTwo, colorThree, colorFour, colorFive, colorSix, colorSeven, colorEight, colorNine;
    /**
     * Unit text resolved once. It follows the kg-style values, the pie centre text and, whatever
     * unit a call passes, the first value of every bar row.
     */
    private String unit;

    public BodyscanListAdapter(Context ctx, StreamCallbacks listener) {
        // The layout given to the base class is the one the default branch of `onCreateViewHolder`
        // inflates through `layoutId`.
        super(R.layout.item_bodyscan);

        this.listener = listener;
        // Set directly rather than through `setMode`, so no row refresh happens before any items
        // exist.
        mode = 0;

        this.colorOne = ContextCompat.getColor(ctx, R.color.bodyscan_color_1);
        this.colorTwo = ContextCompat.getColor(ctx, R.color.bodyscan_color_2);
        this.colorThree = ContextCompat.getColor(ctx, R.color.bodyscan_color_3);
        this.colorFour = ContextCompat.getColor(ctx, R.color.bodyscan_color_4);
        this.colorFive = ContextCompat.getColor(ctx, R.color.bodyscan_color_5);
        this.colorSix = ContextCompat.getColor(ctx, R.color.bodyscan_color_6);
        this.colorSeven = ContextCompat.getColor(ctx, R.color.bodyscan_color_7);
        this.colorEight = ContextCompat.getColor(ctx, R.color.bodyscan_color_8);
        this.colorNine = ContextCompat.getColor(ctx, R.color.bodyscan_color_9);
        unit = ctx.getResources().getString(R.string.unit_kg);


    }


    @Override
    public BodyScanParsed getItemAt(int i) {
        // In history mode each row binds its own scan. In modes 0 and 1 every position gets
        // `current`: the detail cards all show the same scan, and the bar rows ignore the value
        // and read `items` themselves.
        if (mode == 2) {
            return items.get(i);
        }
        return current;
    }

    public boolean exitSelectionMode() {
        // Returns true only when it actually moved back from mode 1 or 2 to mode 0, so the caller
        // can tell whether the call changed anything.
        if (mode == 2 || mode == 1) {
            setMode(0);
            return true;
        }
        return false;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // selected bar index for each chart row
        if (mode == 1 && barIndexes == null) {
            barIndexes = new SparseIntArray(11);
            for (int i = 0; i < 11; i++) {
                barIndexes.put(i, 0);
            }
        }
        // The row count and the view types both depend on the mode, so every row is rebuilt rather
        // than a single range.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerAdapterController.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 occurs only in mode 0 at position 2, type 6 only in mode 2 and type 7 only in
        // mode 1. Every other mode-0 position (0, 1, 3, 4 and 5) gets the shared card holder built
        // from the adapter's main layout.
        switch (viewType) {
            case 2:
                return new BodyscanIqBodyViewHolder(parent, R.layout.item_bodyscan_iq_body);
            case 6:
                return new BodyCheckHistoryViewHolder(parent, R.layout.item_bodycheck_history);
            case 7:
                return new BodyCheckBarsViewHolder(parent, R.layout.item_bodycheck_bars);
            default:
                return new BodyscanIqViewHolder(parent, layoutId);
        }
    }


    // an empty list switches to the history mode
    @Override
    public void setItems(List<BodyScanParsed> list) {
        // The list is stored before the emptiness check, so an empty list stays as `items` and the
        // history mode it switches to shows zero rows.
        items = list;
        if (EmptyUtils.isEmptyCollection(list)) {
            // `setMode` already refreshes the rows, so on this path the refresh at the end of the
            // method runs a second time.
            setMode(2);
        } else {
            // In history mode the scan the user picked stays in `current`. Otherwise the first
            // scan becomes `current`, and the item click listener is told as if position 0 had
            // been tapped, with no view attached.
            if (mode != 2) {
                current = items.get(0);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(current, 0, null, null);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Mode 1 always has 11 rows once items exist, one per metric case in `bindEntry`, however
        // many scans there are. The scan count only sets the number of bars inside each row's
        // chart.
        if (mode == 1) {
            if (items != null) {
                return 11;
            }
        } else if (mode == 2) {
            if (items != null) {
                return items.size();
            }
        } else {
            // Mode 0 has six cards for a measured scan and five for a manual one. Positions then
            // run 0 to 4, which drops the overview card at position 5, as `bindData` shows.
            if (current == null) {
                return 0;
            } else if (current.isManualData) {
                return 5;
            } else {
                return 6;
            }
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an equal id marks the same slot, not the same scan, after the
        // list or the mode changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // History rows all share one type, and so do the mode-1 chart rows.
        if (mode == 2) {
            return 6;
        } else if (mode == 1) {
            return 7;
        } else {
            // In mode 0 the type equals the position, so each card position has its own holder
            // pool and a holder only ever binds its own card. The bind methods still reset
            // visibility and typefaces because a holder is rebound when `current` moves between
            // manual and measured scans.
            return position;
        }
    }

    /**
     * Card holder for water, muscle, fat, visceral fat and overview. Its layout has a title, a
     * body icon, a level bar, a pie chart and nine label/value row pairs. Each bind method sets
     * which of these are visible and what they show.
     */
    public class BodyscanIqViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyScanParsed> {

        AppCompatImageView icon;
        TextView title;

        BarProgressLayout barProgress;

        PieChart pieChart;

        TextViewTintDrawable tintIcon1, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9;

        TextView text1, text2, text3, text4, text5, text6, text7, text8, text9;
        /**
         * Sent with the title by `notifyListener`. Each bind method sets it, and it stays null
         * until the first bind.
         */
        private String label;

        @Keep
        public BodyscanIqViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            title = (TextView) itemView.findViewById(R.id.title2);
            icon = (AppCompatImageView) itemView.findViewById(R.id.tag_img);
            pieChart = (PieChart) itemView.findViewById(R.id.pieChart);
            barProgress = (BarProgressLayout) itemView.findViewById(R.id.barProgress);
            text1 = (TextView) itemView.findViewById(R.id.value_1);
            text2 = (TextView) itemView.findViewById(R.id.value_2);
            text3 = (TextView) itemView.findViewById(R.id.value_3);
            text4 = (TextView) itemView.findViewById(R.id.value_4);
            text5 = (TextView) itemView.findViewById(R.id.value_5);
            text6 = (TextView) itemView.findViewById(R.id.value_6);
            text7 = (TextView) itemView.findViewById(R.id.value_7);
            text8 = (TextView) itemView.findViewById(R.id.value_8);
            text9 = (TextView) itemView.findViewById(R.id.value_9);

            tintIcon1 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_1);
            tintIcon2 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_2);
            tintIcon3 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_3);
            tintIcon4 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_4);
            tintIcon5 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_5);
            tintIcon6 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_6);
            tintIcon7 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_7);
            tintIcon8 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_8);
            tintIcon9 = (TextViewTintDrawable) itemView.findViewById(R.id.tindDrawable_9);


            // The "more" button forwards the current title and label to the adapter's listener.
            itemView.findViewById(R.id.btn_more).setOnClickListener(this::onItemClick);

            // The chart is styled once at creation when the layout contains it. `setPieData` later
            // uses the chart without this null check.
            if (pieChart != null) {
                stylePieChart(pieChart);
            }
        }

        private void notifyListener() {
            if (listener != null) {
                listener.onStreamAction(title.getText().toString(), label, null);
            }
        }

        private void stylePieChart(PieChart pieChart) {
            // Turns off the description, legend, entry labels, rotation and tap highlighting, so
            // the chart only draws slices and the centre text. `highlightValues(null)` clears any
            // highlight already set.
            pieChart.getDescription().setEnabled(false);
            pieChart.setTransparentCircleColor(Color.WHITE);
            pieChart.setTransparentCircleAlpha(255);
            pieChart.setDrawCenterText(true);
            pieChart.setRotationEnabled(false);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.getLegend().setEnabled(false);
            pieChart.setDrawEntryLabels(false);
            pieChart.setCenterTextSize(16f);
            pieChart.highlightValues(null);
        }

        private void setPieData(PieChart pieChart, ArrayList<PieEntry> entries, ArrayList<Integer> colors, float dataSum) {
            // Values are switched off on both the data set and the data, so no numbers are drawn
            // on the slices. The slices take the colors in list order, so `entries` and `colors`
            // must line up index by index.
            PieDataSet set = new PieDataSet(entries, null);
            set.setDrawValues(false);
            set.setSliceSpace(2f);
            set.setColors(colors);
            PieData data = new PieData(set);
            data.setDrawValues(false);
            pieChart.setData(data);

            // The centre shows `dataSum`, a total passed in by the caller (fat_mass, muscle_mass,
            // water or weight) and not computed from the slices.
            pieChart.setCenterText(buildCenterText(dataSum, unit));
        }

        private void showViews(View... list) {
            // Returns early when the helper reports the array empty; otherwise every view passed
            // becomes visible.
            if (EmptyUtils.isEmptyObjects(list)) {
                return;
            }
            for (View unused : list) {
                unused.setVisibility(View.VISIBLE);
            }
        }

        private void bindVisceralFat() {
            // The title and the label are set first so that the "more" button reports this card
            // even on the manual path.
            title.setText(R.string.bodyscan_visceral_fat);
            label = itemView.getContext().getString(R.string.bodyscan_label_fat);
            // Holds a resolved color int, not a resource id, despite its name. The body icon part
            // and the row-one tint both receive it.
            int colorRes = 0;
            Drawable d;

            // Row one is reset to the default typeface on every bind.
            tintIcon1.setText(R.string.visceral_fat_level);
            tintIcon1.setTypeface(Typeface.DEFAULT);
            text1.setTypeface(Typeface.DEFAULT);

            if (current.isManualData) {
                // Manual scans show only the icon and row one, hide the pie chart and the level
                // bar, and use the fixed block_3 color.
                showViews(icon);
                hideViews(pieChart, barProgress, text2, text3, text4, text5, text6, text7, text8, text9, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);
                colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_3);
            } else {
                showViews(barProgress, icon);
                hideViews(pieChart, text2, text3, text4, text5, text6, text7, text8, text9, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);
                // For measured scans the block index selects both the highlighted bar and the
                // color. Indexes 1 to 5 map to block_1 to block_5, and 0 or any other value keeps
                // block_0. For example, index 3 lights the fourth bar and gives block_3.
                barProgress.setSelectedBarIndex(current.visceralFatBlockIndex);
                colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_0);

                switch (current.visceralFatBlockIndex) {
                    case 1:
                        colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_1);
                        break;
                    case 2:
                        colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_2);
                        break;
                    case 3:
                        colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_3);
                        break;
                    case 4:
                        colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_4);
                        break;
                    case 5:
                        colorRes = ContextCompat.getColor(tintIcon1.getContext(), R.color.bodyscan_block_5);
                        break;
                }
            }


            // A fresh drawing is built on each bind, and its part named "fat" takes the same color
            // as the row-one tint so that the icon and the row agree.
            d = new BodyDrawable(tintIcon1.getContext(), R.drawable.body_fat);
            BodyPart tag = ((BodyDrawable) d).findPart("fat");
            tag.setColor(colorRes);
            icon.setImageDrawable(d);

            tintIcon1.setDrawablesTint(colorRes);

            // One decimal in the default locale followed by the unit; for example 12.34 is shown
            // as "12.3" and then the unit.
            text1.setText(String.format("%.1f %s", current.visceralFat, unit));
        }

        private void bindFat() {
            title.setText(R.string.bodyscan_fat);
            label = itemView.getContext().getString(R.string.bodyscan_label_fat);
            tintIcon1.setText(R.string.fat_essential);
            tintIcon2.setText(R.string.fat_reserve);
            tintIcon3.setText(R.string.fat_excessive);

            // The level bar is shown on both paths and then set to INVISIBLE for manual scans, so
            // it keeps its space in the layout without drawing.
            showViews(pieChart, text1, text2, text3, tintIcon1, tintIcon2, tintIcon3, barProgress);

            hideViews(icon, text4, text5, text6, text7, text8, text9, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);

            if (current.isManualData) {
                barProgress.setVisibility(View.INVISIBLE);
            } else {
                barProgress.setSelectedBarIndex(current.fat_massBlockIndex);
            }


            // The three rows show the same three amounts as the three pie slices below, in the
            // same order and with the same colors.
            text1.setText(String.format("%.1f %s", current.fat_essential, unit));
            text2.setText(String.format("%.1f %s", current.fat_reserve, unit));
            text3.setText(String.format("%.1f %s", current.fat_excessive, unit));

            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(current.fat_essential, "", null));
            entries.add(new PieEntry(current.fat_reserve, "", null));
            entries.add(new PieEntry(current.fat_excessive, "", null));

            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(colorOne);
            colors.add(colorTwo);
            colors.add(colorThree);

            // Rows one and two are set back to the default typeface; the overview sets bold on its
            // own rows in its own holder.
            tintIcon1.setTypeface(Typeface.DEFAULT);
            tintIcon2.setTypeface(Typeface.DEFAULT);
            text1.setTypeface(Typeface.DEFAULT);
            text2.setTypeface(Typeface.DEFAULT);

            tintIcon1.setDrawablesTint(colorOne);
            tintIcon2.setDrawablesTint(colorTwo);
            tintIcon3.setDrawablesTint(colorThree);
            // The centre shows the total fat mass, passed separately from the three part values.
            setPieData(pieChart, entries, colors, current.fat_mass);
        }

        private void bindMuscle() {
            title.setText(R.string.bodyscan_muscle);
            label = itemView.getContext().getString(R.string.bodyscan_label_muscle);
            ArrayList<PieEntry> entries;
            ArrayList<Integer> colors;

            // A manual scan gets a single slice of value 1, which draws a full ring in colorTwo.
            // Every text row, the bar and the icon are hidden, and the pie chart's visibility is
            // left as it was.
            if (current.isManualData) {
                entries = new ArrayList<>(1);
                entries.add(new PieEntry(1.f, "", null));
                colors = new ArrayList<>(1);
                colors.add(colorTwo);
                hideViews(icon, barProgress, text1, text2, text3, text4, text5, text6, text7, text8, text9, tintIcon1, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);

            } else {
                tintIcon1.setText(R.string.muscle_protein);
                tintIcon2.setText(R.string.muscle_water);

                showViews(pieChart, text1, text2, tintIcon1, tintIcon2, barProgress);
                hideViews(icon, text3, text4, text5, text6, text7, text8, text9, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);

                text1.setText(String.format("%.1f %s", current.muscle_protein, unit));
                text2.setText(String.format("%.1f %s", current.muscle_water, unit));
                // The level bar is only driven for measured scans.
                barProgress.setSelectedBarIndex(current.muscle_massBlockIndex);

                entries = new ArrayList<>();
                entries.add(new PieEntry(current.muscle_protein, "", null));
                entries.add(new PieEntry(current.muscle_water, "", null));

                colors = new ArrayList<>();
                colors.add(colorOne);
                colors.add(colorTwo);

                tintIcon1.setTypeface(Typeface.DEFAULT);
                tintIcon2.setTypeface(Typeface.DEFAULT);
                text1.setTypeface(Typeface.DEFAULT);
                text2.setTypeface(Typeface.DEFAULT);

                tintIcon1.setDrawablesTint(colorOne);
                tintIcon2.setDrawablesTint(colorTwo);
            }
            // Both paths set the same centre total, so a manual scan still shows its muscle mass
            // inside the ring.
            setPieData(pieChart, entries, colors, current.muscle_mass);
        }

        private void bindOverview() {
            // The overview is the one card that shows all nine rows, and it never shows the level
            // bar or the icon.
            title.setText(R.string.bodyscan_overview);
            label = itemView.getContext().getString(R.string.bodyscan_label_overview);

            tintIcon1.setText(R.string.bmi);
            tintIcon2.setText(R.string.body_fat_percent);
            tintIcon3.setText(R.string.bodyscan_water);
            tintIcon4.setText(R.string.muscle_protein);
            tintIcon5.setText(R.string.minerals);
            tintIcon6.setText(R.string.bodyscan_fat);
            tintIcon7.setText(R.string.fat_essential);
            tintIcon8.setText(R.string.fat_reserve);
            tintIcon9.setText(R.string.fat_excessive);

            showViews(pieChart, text1, text2, text3, text4, text5, text6, text7, text8, text9, tintIcon1, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);
            hideViews(icon, barProgress);

            // The "#.#" pattern drops a trailing zero and keeps at most one decimal. For example,
            // 22.0 is shown as "22" and 22.46 as "22.5", with the default locale's separator.
            NumberFormat formatter = new DecimalFormat("#.#");
            text1.setText(formatter.format(current.overviewBmi));
            // The doubled percent sign puts a literal "%" after the number, so rows two to nine
            // read like "18.2 %". Row one, the BMI, has no sign.
            text2.setText(String.format("%s %%", formatter.format(current.overviewFatFreeMass)));
            text3.setText(String.format("%s %%", formatter.format(current.overviewWater)));
            text4.setText(String.format("%s %%", formatter.format(current.overviewMuscle_protein)));
            text5.setText(String.format("%s %%", formatter.format(current.overviewPassive_boy_tissue)));
            text6.setText(String.format("%s %%", formatter.format(current.overviewFatMass)));
            text7.setText(String.format("%s %%", formatter.format(current.overviewEssential_fat)));
            text8.setText(String.format("%s %%", formatter.format(current.overviewFat_reserve)));
            text9.setText(String.format("%s %%", formatter.format(current.overviewExcessive_fat)));

            // Six slices: water, protein, passive tissue and the three fat parts. Rows one, two
            // and six have no slice, which is why their tints are white and their text is bold
            // below.
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(current.overviewWater, "", null));
            entries.add(new PieEntry(current.overviewMuscle_protein, "", null));
            entries.add(new PieEntry(current.overviewPassive_boy_tissue, "", null));
            entries.add(new PieEntry(current.overviewEssential_fat, "", null));
            entries.add(new PieEntry(current.overviewFat_reserve, "", null));
            entries.add(new PieEntry(current.overviewExcessive_fat, "", null));
            ArrayList<Integer> colors = new ArrayList<>();
            // These colors follow the slice order above and match the tints of rows three to five
            // and seven to nine.
            colors.add(colorFour);
            colors.add(colorFive);
            colors.add(colorSix);
            colors.add(colorSeven);
            colors.add(colorEight);
            colors.add(colorNine);

            tintIcon1.setDrawablesTint(Color.WHITE);
            tintIcon1.setTypeface(Typeface.DEFAULT_BOLD);
            text1.setTypeface(Typeface.DEFAULT_BOLD);
            tintIcon2.setDrawablesTint(Color.WHITE);
            tintIcon2.setTypeface(Typeface.DEFAULT_BOLD);
            text2.setTypeface(Typeface.DEFAULT_BOLD);
            tintIcon3.setDrawablesTint(colorFour);
            tintIcon4.setDrawablesTint(colorFive);
            tintIcon5.setDrawablesTint(colorSix);
            tintIcon6.setDrawablesTint(Color.WHITE);
            tintIcon6.setTypeface(Typeface.DEFAULT_BOLD);
            text6.setTypeface(Typeface.DEFAULT_BOLD);
            tintIcon7.setDrawablesTint(colorSeven);
            tintIcon8.setDrawablesTint(colorEight);
            tintIcon9.setDrawablesTint(colorNine);


            // The centre of the overview ring shows the weight with the kg unit.
            setPieData(pieChart, entries, colors, current.weight);
        }

        private void bindWater() {
            title.setText(R.string.bodyscan_water);
            label = itemView.getContext().getString(R.string.bodyscan_label_water);
            ArrayList<PieEntry> entries;
            ArrayList<Integer> colors;
            // The manual path draws the same single full-ring slice as the muscle card and hides
            // every row.
            if (current.isManualData) {
                hideViews(icon, barProgress, text1, text2, text3, text4, text5, text6, text7, text8, text9, tintIcon1, tintIcon2, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);
                entries = new ArrayList<>(1);
                entries.add(new PieEntry(1.f, "", null));
                colors = new ArrayList<>(1);
                colors.add(colorTwo);
            } else {
                tintIcon1.setText(R.string.water_intracellular);
                tintIcon2.setText(R.string.water_extracellular);
                showViews(pieChart, text1, text2, tintIcon1, tintIcon2, barProgress);
                hideViews(icon, text3, text4, text5, text6, text7, text8, text9, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);

                // Intra- and extracellular water fill rows one and two and the two slices, in the
                // same order and colors.
                text1.setText(String.format("%.1f %s", current.waterIcw, unit));
                text2.setText(String.format("%.1f %s", current.waterEcw, unit));
                barProgress.setSelectedBarIndex(current.waterBlockIndex);

                entries = new ArrayList<>();
                entries.add(new PieEntry(current.waterIcw, "", null));
                entries.add(new PieEntry(current.waterEcw, "", null));
                colors = new ArrayList<>();
                colors.add(colorOne);
                colors.add(colorTwo);

                tintIcon1.setTypeface(Typeface.DEFAULT);
                tintIcon2.setTypeface(Typeface.DEFAULT);
                text1.setTypeface(Typeface.DEFAULT);
                text2.setTypeface(Typeface.DEFAULT);

                tintIcon1.setDrawablesTint(colorOne);
                tintIcon2.setDrawablesTint(colorTwo);
            }
            // The centre shows the total water, passed separately from the two parts.
            setPieData(pieChart, entries, colors, current.water);
        }

        private SpannableString buildCenterText(float value, String unit) {
            // `String.valueOf` prints the float unrounded. For a value of 72.5 and a two-character
            // unit the text is "72.5\n" plus the unit, which is 7 characters long.
            String text = String.valueOf(value);
            int valueLength = text.length();
            int unitLength = unit.length();
            text += "\n" + unit;
            SpannableString s = new SpannableString(text);
            // In that example characters 0 to 3 (the number) are drawn 1.8 times larger and in
            // bold.
            s.setSpan(new RelativeSizeSpan(1.8f), 0, valueLength, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, valueLength, 0);
            // The gray span starts one past the value to skip the newline, covering characters 5
            // and 6 in the example, which are the unit.
            s.setSpan(new ForegroundColorSpan(Color.GRAY), valueLength + 1, valueLength + unitLength + 1, 0);
            return s;
        }

        private void hideViews(View... list) {
            if (EmptyUtils.isEmptyObjects(list)) {
                return;
            }

            for (View unused : list) {
                // GONE removes the view from the layout, unlike the INVISIBLE used for the level
                // bar of manual fat cards.
                unused.setVisibility(View.GONE);
            }
        }

        private void hideAll() {
            // Used for positions with no card. It leaves the title, the pie chart and rows one and
            // two as they were.
            hideViews(barProgress, icon, text3, text4, text5, text6, text7, text8, text9, tintIcon3, tintIcon4, tintIcon5, tintIcon6, tintIcon7, tintIcon8, tintIcon9);
        }

        private void onItemClick(View v) {
            notifyListener();
        }


        @Override
        public void bindData(BodyScanParsed data, int pos) {
            // `pos` is the adapter position, and the data argument goes unused because the bind
            // methods read `current`. Case 2 is absent because `getItemViewType` sends position 2
            // to the body-drawing holder.
            switch (pos) {
                case 0://WATER
                    bindWater();
                    break;
                case 1://MUSCLES
                    bindMuscle();
                    break;
                case 3://FAT
                    bindFat();
                    break;
                case 4://VISCERAL FAT
                    bindVisceralFat();
                    break;
                case 5://OVERVIEW
                    bindOverview();
                    break;
                default:
                    hideAll();
            }
        }
    }


    /**
     * Card showing muscle mass for five body segments. Each segment has a colored part of a body
     * drawing, a level bar and a value text.
     */
    public class BodyscanIqBodyViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyScanParsed> {
        TextView title;
        AppCompatImageView icon;

        BarProgressLayout barTorso;
        BarProgressLayout barRightArm;
        BarProgressLayout barLeftArm;
        BarProgressLayout barRightLeg;
        BarProgressLayout barLeftLeg;

        TextView torsoValue;
        TextView rightArmValue;
        TextView leftArmValue;
        TextView rightLegValue;
        TextView leftLegValue;

        @Keep
        public BodyscanIqBodyViewHolder(ViewGroup p, int l) {
            super(p, l);
            title = (TextView) itemView.findViewById(R.id.title);
            icon = (AppCompatImageView) itemView.findViewById(R.id.tag_img);

            // Bar and text ids pair up by number: 1 is the torso, 2 the right arm, 3 the left arm,
            // 4 the right leg and 5 the left leg.
            barTorso = (BarProgressLayout) itemView.findViewById(R.id.muscle_bar_1);
            barRightArm = (BarProgressLayout) itemView.findViewById(R.id.muscle_bar_2);
            barLeftArm = (BarProgressLayout) itemView.findViewById(R.id.muscle_bar_3);
            barRightLeg = (BarProgressLayout) itemView.findViewById(R.id.muscle_bar_4);
            barLeftLeg = (BarProgressLayout) itemView.findViewById(R.id.muscle_bar_5);

            torsoValue = (TextView) itemView.findViewById(R.id.muscle_textValue_1);
            rightArmValue = (TextView) itemView.findViewById(R.id.muscle_textValue_2);
            leftArmValue = (TextView) itemView.findViewById(R.id.muscle_textValue_3);
            rightLegValue = (TextView) itemView.findViewById(R.id.muscle_textValue_4);
            leftLegValue = (TextView) itemView.findViewById(R.id.muscle_textValue_5);


            // The "more" button of this card always reports the segment label.
            itemView.findViewById(R.id.btn_more).setOnClickListener(this::onSelectClick);
        }

        private void onSelectClick(View v) {
            notifyListener();
        }

        private void notifyListener() {
            if (listener != null) {
                // Unlike the other holders, the label here is read from resources on each tap
                // rather than stored in a field.
                listener.onStreamAction(title.getText().toString(), itemView.getContext().getString(R.string.bodyscan_label_segment), null);
            }
        }

        @Override
        public void bindValue(BodyScanParsed data) {
            // Reads `current` rather than `data`; in mode 0 `getItemAt` returns `current`, so the
            // two are the same object.
            Context ctx = torsoValue.getContext();
            // A fresh drawing is built on each bind, and its five parts are found by name so that
            // each can be colored on its own.
            BodyDrawable d = new BodyDrawable(ctx, R.drawable.body_muscles);
            BodyPart torso = d.findPart("torso");
            BodyPart lArm = d.findPart("left_arm");
            BodyPart rArm = d.findPart("right_arm");
            BodyPart lLeg = d.findPart("left_leg");
            BodyPart rLeg = d.findPart("right_leg");

            if (current.isManualData) {
                // A manual scan colors every part with the same block_3 color.
                int color = ContextCompat.getColor(ctx, R.color.bodyscan_block_3);
                torso.setColor(color);
                lArm.setColor(color);
                rArm.setColor(color);
                lLeg.setColor(color);
                rLeg.setColor(color);
            } else {
                // List positions 0 to 5 hold block_0 to block_5. Each segment index must lie in 0
                // to 5, since `ArrayList.get` throws otherwise. For example, a trunk index of 4
                // colors the torso block_4.
                ArrayList<Integer> colors = new ArrayList<>(6);
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_0));
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_1));
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_2));
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_3));
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_4));
                colors.add(ContextCompat.getColor(ctx, R.color.bodyscan_block_5));
                torso.setColor(colors.get(current.trunkMusclesIndex));
                lArm.setColor(colors.get(current.leftArmMusclesIndex));
                rArm.setColor(colors.get(current.rightArmMusclesIndex));
                lLeg.setColor(colors.get(current.leftLegMusclesIndex));
                rLeg.setColor(colors.get(current.rightLegMusclesIndex));
            }

            // The drawing is set after coloring, so the parts already carry their colors when the
            // view first draws it.
            icon.setImageDrawable(d);

            //Values
            torsoValue.setText(String.format("%.2f %s", current.trunkMuscles, unit));
            // Segment values use two decimals, unlike the other cards; for example 3.456 is shown
            // as "3.46" and then the unit.
            rightArmValue.setText(String.format("%.2f %s", current.rightArmMuscles, unit));
            leftArmValue.setText(String.format("%.2f %s", current.leftArmMuscles, unit));
            rightLegValue.setText(String.format("%.2f %s", current.rightLegMuscles, unit));
            leftLegValue.setText(String.format("%.2f %s", current.leftLegMuscles, unit));

            // Manual scans keep the bar space (INVISIBLE) and set the values in bold instead. The
            // measured branch shows the bars again and restores the default typeface.
            if (current.isManualData) {
                barTorso.setVisibility(View.INVISIBLE);
                barRightArm.setVisibility(View.INVISIBLE);
                barLeftArm.setVisibility(View.INVISIBLE);
                barRightLeg.setVisibility(View.INVISIBLE);
                barLeftLeg.setVisibility(View.INVISIBLE);
                torsoValue.setTypeface(Typeface.DEFAULT_BOLD);
                rightArmValue.setTypeface(Typeface.DEFAULT_BOLD);
                leftArmValue.setTypeface(Typeface.DEFAULT_BOLD);
                rightLegValue.setTypeface(Typeface.DEFAULT_BOLD);
                leftLegValue.setTypeface(Typeface.DEFAULT_BOLD);

            } else {
                // Each bar highlights the same index that colored the matching body part above.
                barTorso.setSelectedBarIndex(current.trunkMusclesIndex);
                barRightArm.setSelectedBarIndex(current.rightArmMusclesIndex);
                barLeftArm.setSelectedBarIndex(current.leftArmMusclesIndex);
                barRightLeg.setSelectedBarIndex(current.rightLegMusclesIndex);
                barLeftLeg.setSelectedBarIndex(current.leftLegMusclesIndex);
                barTorso.setVisibility(View.VISIBLE);
                barRightArm.setVisibility(View.VISIBLE);
                barLeftArm.setVisibility(View.VISIBLE);
                barRightLeg.setVisibility(View.VISIBLE);
                barLeftLeg.setVisibility(View.VISIBLE);
                torsoValue.setTypeface(Typeface.DEFAULT);
                rightArmValue.setTypeface(Typeface.DEFAULT);
                leftArmValue.setTypeface(Typeface.DEFAULT);
                rightLegValue.setTypeface(Typeface.DEFAULT);
                leftLegValue.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Mode-1 row that charts one metric across every scan in `items` as a stacked bar per scan.
     * Tapping a bar shows that scan's date and values under the chart.
     */
    public class BodyCheckBarsViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyScanParsed> {
        TextView title, dateText;
        BarChart chart;
        /**
         * Set by `bindEntry` for the row's metric and sent with the title by `notifyListener`.
         */
        private String label;
        TextView label1, label2, label3, label4, label5;
        TextView value1, value2, value3, value4, value5;

        @Keep
        public BodyCheckBarsViewHolder(ViewGroup p, int l) {
            super(p, l);
            title = (TextView) itemView.findViewById(R.id.title);
            dateText = (TextView) itemView.findViewById(R.id.date);
            chart = (BarChart) itemView.findViewById(R.id.chart);
            label1 = (TextView) itemView.findViewById(R.id.label1);
            label2 = (TextView) itemView.findViewById(R.id.label2);
            label3 = (TextView) itemView.findViewById(R.id.label3);
            label4 = (TextView) itemView.findViewById(R.id.label4);
            label5 = (TextView) itemView.findViewById(R.id.label5);

            value1 = (TextView) itemView.findViewById(R.id.muscle_textValue_1);
            value2 = (TextView) itemView.findViewById(R.id.muscle_textValue_2);
            value3 = (TextView) itemView.findViewById(R.id.muscle_textValue_3);
            value4 = (TextView) itemView.findViewById(R.id.muscle_textValue_4);
            value5 = (TextView) itemView.findViewById(R.id.muscle_textValue_5);

            itemView.findViewById(R.id.btn_more).setOnClickListener(this::onSelectClick);
            // The chart is fixed in place: no zoom, drag or scaling, no legend or description, and
            // zero minimum offset so the bars use the full view.
            chart.setLogEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDrawValueAboveBar(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            // With full-bar highlighting, a tap on any stack segment selects the whole scan bar,
            // so the listener gets that scan's entry.
            chart.setHighlightFullBarEnabled(true);
            chart.setMinOffset(0.f);
            YAxis axis = chart.getAxisLeft();
            // The stacked values start from zero so that bar heights compare directly across
            // scans.
            axis.setAxisMinimum(0.f);
            axis.setTextColor(Color.LTGRAY);
            // Only the left axis is drawn, and the x-axis labels sit under the bars.
            chart.getAxisRight().setEnabled(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.setTextColor(Color.LTGRAY);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //SetXAxis
            if (items.size() > 3) {
                // With more than three scans no x labels are drawn at all.
                xAxis.setDrawLabels(false);
            } else {

                // The axis setup is picked once, when the holder is created, from the list size at
                // that moment. With more than three scans this branch is skipped. Only the label
                // count follows later size changes, when setChartData runs.
                xAxis.setLabelRotationAngle(-30f);
                chart.setXAxisRenderer(new XAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)) {
                    // draws the scan dates instead of the axis values
                    @Override
                    protected void drawLabels(Canvas canvas, float f, MPPointF anchor) {
                        // The label rotation is read once and applied to every date drawn.
                        float rotationAngle = this.mXAxis.getLabelRotationAngle();
                        // The array holds x,y pairs, one per axis label position, as the
                        // transformer expects.
                        float[] fArr = new float[(this.mXAxis.mEntryCount * 2)];
                        ChartData chartdata = chart.getBarData();
                        BarDataSet set = (BarDataSet) chartdata.getDataSetByIndex(0);
                        for (int i = 0; i < fArr.length; i += 2) {
                            // Only the x values are filled from the axis entries; the y values
                            // stay 0 because only horizontal pixel positions are needed.
                            fArr[i] = this.mXAxis.mEntries[i / 2];
                        }
                        // Converts the label positions from chart values to screen pixels in
                        // place.
                        mTrans.pointValuesToPixel(fArr);
                        int j = 0;
                        for (int i = 0; i < fArr.length; i += 2) {
                            int index = i / 2;
                            // With n scans the forced label count is 2n+1, and only the
                            // odd-indexed positions get a date. For example, 3 scans give 7
                            // positions and dates at 1, 3 and 5. The date index `j` advances only
                            // when a label is actually drawn in bounds.
                            if (i != 0 && index != fArr.length - 1 && index % 2 != 0) {
                                float posX = fArr[i];
                                if (mViewPortHandler.isInBoundsX(posX)) {
                                    // The date comes from the entry's data object, which
                                    // `setChartData` fills with each scan's `created`, so that
                                    // value must be a `Date` for the cast.
                                    drawLabel(canvas, NewsDates.formatDateTime((Date) set.getEntryForIndex(j).getData()), posX, f, anchor, rotationAngle);
                                    j++;
                                }
                            }
                        }
                    }
                });
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float f) {
                        // The overridden `drawLabels` never calls this formatter, so this fixed
                        // text only matters where the base renderer or axis still asks for
                        // formatted values.
                        return "88.88.8888";
                    }
                });
                // The label count is forced so that label positions fall evenly in the 2n+1
                // pattern that `drawLabels` relies on; `setChartData` sets it again whenever the
                // data is rebuilt.
                xAxis.setLabelCount((items.size() * 2) + 1, true);
            }
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {

                }

                @Override
                public void onValueSelected(Entry chartEntry, Highlight highlight) {
                    // `setChartData` uses the scan's index in `items` as the x value, so the
                    // entry's x is its list index.
                    int localIndex = (int) chartEntry.getX();
                    int position = getAdapterPosition();
                    // `barIndexes` is non-null here because these holders are only created in mode
                    // 1, and the first entry into that mode creates the map.
                    barIndexes.put(position, localIndex);
                    // Passing false refreshes only the date, title, labels and values for the
                    // chosen scan and keeps the chart data as it is.
                    bindEntry(items.get(localIndex), position, false);
                }
            });


        }


        /**
         * Row position selects the metric: 0 water, 1 muscle, 2 fat, 3 visceral fat, 4 overview, 5
         * to 9 one muscle segment each and 10 weight. This order differs from the mode-0 card
         * order. `data` fills the texts, while the chart, when `updateChart` is true, is built
         * from every item.
         */
        private void bindEntry(BodyScanParsed data, int pos, boolean updateChart) {
            //base info
            dateText.setText(NewsDates.formatDateTime(data.created));

            switch (pos) {
                case 0://WATER
                    title.setText(R.string.bodyscan_water);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_water);
                    setLabelTexts(R.string.bodyscan_water, R.string.water_intracellular, R.string.water_extracellular, 0, 0);
                    // The first value is the total and the rest are its parts, matching the label
                    // order; the third argument is the unit for values two to five.
                    setValueTexts(data.water, data.waterIcw, unit, data.waterEcw, 0.f, 0.f);
                    if (updateChart) {
                        // Two stack slots per bar: slot 0 intracellular, slot 1 extracellular
                        // water.
                        setChartData(2, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                if (index == 0)
                                    return data.waterIcw;
                                else
                                    return data.waterEcw;
                            }
                        });
                    }
                    break;
                case 1://MUSCLES
                    title.setText(R.string.bodyscan_muscle);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_muscle);
                    setLabelTexts(R.string.bodyscan_muscle, R.string.muscle_protein, R.string.muscle_water, 0, 0);
                    setValueTexts(data.muscle_mass, data.muscle_protein, unit, data.muscle_water, 0.f, 0.f);
                    if (updateChart) {
                        setChartData(2, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                if (index == 0)
                                    return data.muscle_protein;
                                else
                                    return data.muscle_water;
                            }
                        });
                    }
                    break;
                case 2://FAT
                    title.setText(R.string.bodyscan_fat);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_fat);
                    // Fat has three parts, so its bars have three stack slots, and the fourth
                    // label and value are hidden.
                    setLabelTexts(R.string.bodyscan_fat, R.string.fat_essential, R.string.fat_reserve, R.string.fat_excessive, 0);
                    setValueTexts(data.fat_mass, data.fat_essential, unit, data.fat_reserve, data.fat_excessive, 0.f);
                    if (updateChart) {
                        setChartData(3, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                if (index == 0)
                                    return data.fat_essential;
                                else if (index == 1)
                                    return data.fat_reserve;
                                else
                                    return data.fat_excessive;
                            }
                        });
                    }
                    break;
                case 3://VISCERAL FAT
                    title.setText(R.string.visceral_fat_level);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_visceral);
                    // Only the second label and value are shown; a zero resource id and a zero
                    // value hide the first slot.
                    setLabelTexts(0, R.string.visceral_fat_level, 0, 0, 0);
                    setValueTexts(0, data.visceralFat, unit, 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.visceralFat;
                            }
                        });
                    }
                    break;
                case 4://OVERVIEW
                    title.setText(R.string.bodyscan_overview);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_overview);
                    setLabelTexts(R.string.weight_title, R.string.bodyscan_water, R.string.muscle_protein, R.string.minerals, R.string.bodyscan_fat);
                    // Weight goes first and is always shown with the adapter's unit; the four
                    // percentages after it use "%".
                    setValueTexts(data.weight, data.overviewWater, "%", data.overviewMuscle_protein, data.overviewPassive_boy_tissue, data.overviewFatMass);
                    if (updateChart) {
                        // Four stack slots: water, protein, passive tissue and fat mass. Slot 3
                        // gets colorSeven in `setChartData`.
                        setChartData(4, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                if (index == 0)
                                    return data.overviewWater;
                                else if (index == 1)
                                    return data.overviewMuscle_protein;

                                else if (index == 2)
                                    return data.overviewPassive_boy_tissue;
                                else
                                    return data.overviewFatMass;
                            }
                        });
                    }
                    break;
                case 5: {//RIGHT ARM
                    // The segment title is the resource text plus a fixed side tag. The same
                    // string goes to label one, so the row repeats its title above the value.
                    String titleS = title.getContext().getString(R.string.segment_muscle) + " (RA)";
                    title.setText(titleS);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_segment);
                    setLabelVisibility(titleS, "", "", "", "");
                    // The empty unit has no effect, since `setValueTexts` formats the first value
                    // with the adapter's unit.
                    setValueTexts(data.rightArmMuscles, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.rightArmMuscles;
                            }
                        });
                    }
                    break;
                }
                case 6: {//LEFT ARM
                    String titleS = title.getContext().getString(R.string.segment_muscle) + " (LA)";
                    title.setText(titleS);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_segment);
                    setLabelVisibility(titleS, "", "", "", "");
                    setValueTexts(data.leftArmMuscles, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.leftArmMuscles;
                            }
                        });
                    }
                    break;
                }
                case 7: {//LEFT LEG
                    String titleS = title.getContext().getString(R.string.segment_muscle) + " (LL)";
                    title.setText(titleS);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_segment);
                    setLabelVisibility(titleS, "", "", "", "");
                    setValueTexts(data.leftLegMuscles, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.leftLegMuscles;
                            }
                        });
                    }
                    break;
                }
                case 8: {//RIGHT LEG
                    String titleS = title.getContext().getString(R.string.segment_muscle) + " (RL)";
                    title.setText(titleS);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_segment);
                    setLabelVisibility(titleS, "", "", "", "");
                    setValueTexts(data.rightLegMuscles, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.rightLegMuscles;
                            }
                        });
                    }
                    break;
                }
                case 9: {//TRUNK
                    String titleS = title.getContext().getString(R.string.segment_muscle) + " (T)";
                    title.setText(titleS);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_segment);
                    setLabelVisibility(titleS, "", "", "", "");
                    setValueTexts(data.trunkMuscles, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.trunkMuscles;
                            }
                        });
                    }
                    break;
                }
                case 10: {//WEIGHT
                    // Weight uses a single stack slot, with its label and value in the first
                    // position.
                    title.setText(R.string.weight_title);
                    label = this.itemView.getContext().getString(R.string.bodyscan_label_weight);
                    setLabelTexts(R.string.weight_title, 0, 0, 0, 0);
                    setValueTexts(data.weight, 0, "", 0, 0, 0);
                    if (updateChart) {
                        setChartData(1, new ValueSource() {
                            @Override
                            public float value(BodyScanParsed data, int index) {
                                return data.weight;
                            }
                        });
                    }
                    break;
                }
            }
        }

        private void onSelectClick(View v) {
            notifyListener();
        }

        private void notifyListener() {
            if (listener != null) {
                // Sends the title currently on screen, which for segment rows includes the side
                // tag.
                listener.onStreamAction(title.getText().toString(), label, null);
            }
        }

        private void setChartData(int values, ValueSource v) {
            // Builds one bar per scan in list order, so the bar at x = i is `items.get(i)`, which
            // `onValueSelected` relies on.
            int count = items.size();
            ArrayList<BarEntry> vals = new ArrayList<BarEntry>(count);

            for (int i = 0; i < count; i++) {
                BodyScanParsed d = items.get(i);
                // each entry keeps its own stack values
                float[] temp = new float[values];
                for (int j = 0; j < values; j++) {
                    // The value source is asked for each slot from 0 to values-1, for example
                    // slots 0 and 1 for water.
                    temp[j] = v.value(d, j);
                }

                // x = i ties the bar to its list index, and the scan date stored as entry data
                // feeds the date labels.
                BarEntry barEntry = new BarEntry(i, temp, d.created);
                vals.add(barEntry);
            }
            ArrayList<Integer> colors = new ArrayList<>(values);
            for (int i = 0; i < values; i++) {
                // Slot colors follow the slot index: 0 to 2 use colors one to three and slot 3
                // uses colorSeven. No call here passes more than four slots.
                if (i == 0) {
                    colors.add(colorOne);
                } else if (i == 1) {
                    colors.add(colorTwo);
                } else if (i == 2) {
                    colors.add(colorThree);
                } else if (i == 3) {
                    colors.add(colorSeven);
                }
            }
            BarDataSet s = new BarDataSet(vals, "");
            s.setDrawValues(false);
            s.setColors(colors);
            s.setBarShadowColor(Color.LTGRAY);
            // Charts with one or two slots get white value text and larger ones black, though
            // value drawing is off on this set.
            if (values < 3) {
                s.setValueTextColor(Color.WHITE);
            } else {
                s.setValueTextColor(Color.BLACK);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>(1);
            dataSets.add(s);
            BarData data = new BarData(dataSets);
            // Keeps the 2n+1 label layout in step with the current scan count n, even when the
            // axis setup was chosen for an older list size.
            chart.getXAxis().setLabelCount((count * 2) + 1, true);
            // Setting the data replaces the whole bar set, so a rebind draws every scan again.
            chart.setData(data);
        }


        private void setLabelTexts(int... labelRes) {
            // Expects exactly five resource ids, and a 0 means no label; the resolved texts then
            // go through `setLabelVisibility`, where an empty text hides that label.
            String l1 = (labelRes[0] != 0) ? label1.getContext().getString(labelRes[0]) : "";
            String l2 = (labelRes[1] != 0) ? label2.getContext().getString(labelRes[1]) : "";
            String l3 = (labelRes[2] != 0) ? label3.getContext().getString(labelRes[2]) : "";
            String l4 = (labelRes[3] != 0) ? label4.getContext().getString(labelRes[3]) : "";
            String l5 = (labelRes[4] != 0) ? label5.getContext().getString(labelRes[4]) : "";
            setLabelVisibility(l1, l2, l3, l4, l5);
        }

        private void setLabelVisibility(String l1, String l2, String l3, String l4, String l5) {
            // A non-empty text is set and shown; an empty one hides the label with GONE and leaves
            // its old text in place.
            if (!l1.isEmpty()) {
                label1.setText(l1);
                label1.setVisibility(View.VISIBLE);
            } else {
                label1.setVisibility(View.GONE);
            }
            if (!l2.isEmpty()) {
                label2.setText(l2);
                label2.setVisibility(View.VISIBLE);
            } else {
                label2.setVisibility(View.GONE);
            }
            if (!l3.isEmpty()) {
                label3.setText(l3);
                label3.setVisibility(View.VISIBLE);
            } else {
                label3.setVisibility(View.GONE);
            }
            if (!l4.isEmpty()) {
                label4.setText(l4);
                label4.setVisibility(View.VISIBLE);
            } else {
                label4.setVisibility(View.GONE);
            }
            if (!l5.isEmpty()) {
                label5.setText(l5);
                label5.setVisibility(View.VISIBLE);
            } else {
                label5.setVisibility(View.GONE);
            }
        }

        private void setValueTexts(float v1, float v2, String unit, float v3, float v4, float v5) {
            // A value of exactly 0 hides its slot, so a measured 0 is hidden the same way as an
            // unused slot. The first value always uses the adapter's unit, and values two to five
            // use the `unit` argument.
            if (v1 != 0) {
                value1.setText(String.format("%.1f %s", v1, BodyscanListAdapter.this.unit));
                value1.setVisibility(View.VISIBLE);
            } else {
                value1.setVisibility(View.GONE);
            }

            if (v2 != 0) {
                value2.setText(String.format("%.1f %s", v2, unit));
                value2.setVisibility(View.VISIBLE);
            } else {
                value2.setVisibility(View.GONE);
            }

            if (v3 != 0) {
                value3.setText(String.format("%.1f %s", v3, unit));
                value3.setVisibility(View.VISIBLE);
            } else {
                value3.setVisibility(View.GONE);
            }

            if (v4 != 0) {
                value4.setText(String.format("%.1f %s", v4, unit));
                value4.setVisibility(View.VISIBLE);
            } else {
                value4.setVisibility(View.GONE);
            }

            if (v5 != 0) {
                value5.setText(String.format("%.1f %s", v5, unit));
                value5.setVisibility(View.VISIBLE);
            } else {
                value5.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindData(BodyScanParsed obj, int pos) {
            // The stored index is clamped to the current list. For example, a saved index of 7
            // with 5 scans binds scan 4, and rows never tapped start at scan 0.
            int index = Math.min(barIndexes.get(pos), items.size() - 1);
            // True rebuilds the chart from all items on every bind.
            bindEntry(items.get(index), pos, true);
        }

    }

    /**
     * History row that shows one scan's date. Tapping it makes that scan `current` and tells the
     * item click listener.
     */
    public class BodyCheckHistoryViewHolder extends RecyclerAdapterController.BindableViewHolder<BodyScanParsed> {
        TextView dateText;

        @Keep
        public BodyCheckHistoryViewHolder(ViewGroup p, int l) {
            super(p, l);
            dateText = (TextView) itemView.findViewById(R.id.date);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps count only in history mode; the adapter's mode is not changed here, so
                    // returning to the cards is left to whoever handles the click.
                    if (BodyscanListAdapter.this.mode == 2) {
                        int position = getAdapterPosition();
                        current = items.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(current, position, v, null);
                        }
                    }
                }
            });
        }

        @Override
        public void bindValue(BodyScanParsed data) {
            // The date uses the same formatter as the bar rows and their axis labels.
            dateText.setText(NewsDates.formatDateTime(data.created));
        }
    }

    /**
     * Supplies one stack value per scan and slot index for `setChartData`. Every use in this class
     * is an anonymous subclass that overrides `value`.
     */
    private static class ValueSource {
        public float value(BodyScanParsed data, int index) {
            // `throw null` raises a NullPointerException, so this base body fails whenever a
            // subclass does not override it.
            throw null;
        }
    }


}
