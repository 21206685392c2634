/*
 * Lists data export requests as rows showing a creation time and a status label whose text, color
 * and clickability follow the request status. The colors and the done text are resolved once in
 * the constructor, with the done color taken from the theme when theming is enabled. Taps on a
 * status label go to the item click listener with that row's item and position.
 */
package de.lorletec.ui.profile.adapters;

import app.util.EmptyUtils;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import adapters2.RecyclerAdapterController;

import app.core.ui.ThemeManager;

import de.lorletec.R;
import de.lorletec.core.model.user.DataExportRequest;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExportPrivacyDataAdapter extends RecyclerAdapterController.BaseListAdapter<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> {

    /**
     * Formats as day.month.year and 24-hour hours:minutes; one static instance serves every
     * adapter.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
    //depends on whether theming is enabled
    private int doneColor;
    private int pendingColor;
    private String doneText;

    public ExportPrivacyDataAdapter(Resources res, ThemeManager themeManager) {
        super(R.layout.item_exp_privacy_data);

        if (themeManager.isThemeEnabled()) {
            doneColor = themeManager.getSecondaryColor();
        } else {
            doneColor = res.getColor(R.color.green_done);
        }
        pendingColor = res.getColor(R.color.status_gray);
        doneText = res.getString(R.string.done);
    }

    @Override
    public void bindItem(ExportPrivacyDataViewHolder holder, int position, DataExportRequest item) {
        holder.dateText.setText(dateFormat.format(item.created));

        // The status is lowercased first, so any capitalisation of inprogress, done or open
        // matches. Only done leaves the label clickable, and an unknown status is shown as
        // received, in the pending color.
        switch (item.status.toLowerCase()) {
            //no action possible
            case "inprogress":
                holder.statusText.setTextColor(pendingColor);
                holder.statusText.setText(R.string.in_progress);
                holder.statusText.setClickable(false);
                break;
            case "done":
                holder.statusText.setTextColor(doneColor);
                holder.statusText.setText(doneText);
                holder.statusText.setClickable(true);
                break;
            case "open":
                holder.statusText.setTextColor(pendingColor);
                holder.statusText.setText(R.string.pending);
                holder.statusText.setClickable(false);
                break;
            default:
                holder.statusText.setTextColor(pendingColor);
                holder.statusText.setText(item.status);
                holder.statusText.setClickable(false);
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The hashCode of the request id serves as the row's item id.
        return items.get(position).id.hashCode();
    }

    public class ExportPrivacyDataViewHolder extends RecyclerAdapterController.BaseViewHolder {
        TextView dateText, statusText;

        @Keep
        public ExportPrivacyDataViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
            statusText = itemView.findViewById(R.id.delete_privacy_data_status);
            statusText.setOnClickListener(this::onStatusClicked);
        }

        private void onStatusClicked(View v) {
            int adapterPos = getAdapterPosition();
            // Skips taps on a row that has no adapter position (-1) and taps while the list is
            // empty.
            if (adapterPos >= 0 && !EmptyUtils.isEmptyCollection(items)) {
                itemClickListener.onItemClick(items.get(adapterPos), adapterPos, v, null);
            }
        }
    }
}
