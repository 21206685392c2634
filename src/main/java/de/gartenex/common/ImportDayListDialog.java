/*
 * Shows one day's calendar events in a dialog and reports the user's choice through Listener.
 * show() fills the fields and displays the fragment, and onCreateView builds the header, the row
 * adapter and the swipe helper that the later steps use. Tapping a row reports onActivitySelected
 * and closes the dialog. Swiping a row opens a confirmation. On remove, onActivityRemoved is
 * reported and the row is dropped, or the dialog closes instead when size2() is 1. On cancel, the
 * swiped row is closed.
 */
package de.gartenex.common;

import de.lorletec.R;

import app.util.TimeUtils;

import model.CalendarEvent;

import adapters2.RecyclerAdapterController;

import swipe.SwipeTouchHelper;
import swipe.SwipeableHolder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * These fields are set only by show(). An instance created any other way has a null date, list and
 * listener, and closes itself.
 */
public class ImportDayListDialog extends DialogFragment {
    /**
     * Passed to SelectActivityAdapter, which keeps this same list object as its items.
     */
    private List<CalendarEvent> activities;
    private Date date;
    private Listener listener;
    /**
     * headerColor is a colour value set directly on the header, while backgroundColor, oddRowColor
     * and evenRowColor are colour resource ids that SelectActivityAdapter resolves.
     */
    private int headerColor;
    private int backgroundColor;
    private RecyclerAdapterController<CalendarEvent, SelectActivityAdapter.ViewHolder> listAdapter;
    private SelectActivityAdapter adapter;
    private SwipeTouchHelper swipeHelper;
    private int oddRowColor;
    private int evenRowColor;
    /**
     * The confirmation opened by showConfirmDialog.
     */
    private AlertDialog dialog;

    /**
     * position is the swiped row's adapter position, read when the swipe ended. closeSwipedItem
     * runs on cancel and after a removal, not when the dialog closes for the last row.
     */
    private void showConfirmDialog(final int position) {
        dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.removeActivityMessage)
                .setNegativeButton(R.string.removeButton, (dialogInterface, i) -> {
                    if (listener != null) {
                        // The item is read before removeAtNotify, so the listener receives the
                        // event being removed.
                        CalendarEvent item = adapter.getItemAt(position);
                        listener.onActivityRemoved(item);
                    }
                    // When size2() reports 1, the dialog closes instead of removing the row from
                    // the adapter.
                    if (adapter.size2() == 1){
                        dismiss();
                    } else {
                        // The swiped row is closed before removal, then the whole list rebinds so
                        // the row colours follow the new indexes. For example, removing row 1 of 3
                        // moves the old row 2 to index 1, and it takes oddRowColor.
                        swipeHelper.closeSwipedItem();
                        adapter.removeAtNotify(position, false);
                        adapter.notifyDataSetChanged();
                    }
                })
                .setPositiveButton(R.string.cancelButton, (dialog, i) -> dialog.cancel())
                .setOnCancelListener((dialogInterface) -> onDialogCancelled(dialogInterface))
                .show();
    }

    /**
     * Puts the swiped row back so it is not left open when nothing is removed.
     */
    private void onDialogCancelled(DialogInterface dialogInterface) {
        swipeHelper.closeSwipedItem();
    }

    /**
     * Creates the fragment, assigns its fields directly without an arguments Bundle, and shows it
     * under the tag "ImportDayListDialog". A null listener makes onCreateView close the dialog at
     * once.
     */
    public static void show(FragmentManager fragmentManager, Date date, int headerColor, int backgroundColor, int oddRowColor, int evenRowColor, final List<CalendarEvent> activities, Listener listener) {
        ImportDayListDialog dialog = new ImportDayListDialog();
        dialog.date = date;
        dialog.listener = listener;
        dialog.activities = activities;
        dialog.headerColor = headerColor;
        dialog.backgroundColor = backgroundColor;
        dialog.oddRowColor = oddRowColor;
        dialog.evenRowColor = evenRowColor;
        dialog.show(fragmentManager, "ImportDayListDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and applies CommonThemedDialog. setStyle sits in onCreate so it
        // takes effect before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonThemedDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The date, list, colours and listener do not survive a recreation, so a recreated dialog
        // closes itself.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View frameLayout = inflater.inflate(R.layout.activity_list_dialog, container);
        TextView headerView = frameLayout.findViewById(R.id.headerView);
        headerView.setBackgroundColor(headerColor);
        // The header shows the day, the abbreviated month name and the four-digit year in the
        // device locale.
        headerView.setText(TimeUtils.formatDate(date, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())));
        RecyclerView recyclerView = frameLayout.findViewById(R.id.recyclerView);
        // The inflater's context is used to resolve the three colour ids.
        adapter = new SelectActivityAdapter(activities, backgroundColor, oddRowColor, evenRowColor, inflater.getContext());
        listAdapter = new RecyclerAdapterController<>(recyclerView, adapter,
                false, true);
        listAdapter.removeItemAnimator();
        // A tap reports the event and then closes the dialog. The dialog closes even when listener
        // is null.
        listAdapter.setOnItemClickListener(new RecyclerAdapterController.OnItemClickListener<CalendarEvent>() {
            @Override
            public void onItemClick(CalendarEvent item, int adapterIndex, View v, RecyclerView.ViewHolder vh) {
                if (listener != null) {
                    listener.onActivitySelected(item);
                }
                ImportDayListDialog.this.dismiss();
            }

        });
        swipeHelper = new SwipeTouchHelper(1.0F, new SwipeTouchHelper.SwipeCallback(0, 4) {
            @Override
            public void onSwiped(SwipeableHolder holder, int i) {
                // The holder's position at swipe time is passed on unchanged to the confirmation.
                showConfirmDialog(holder.getAdapterPosition());
            }
        });
        swipeHelper.attachToRecyclerView(recyclerView);
        return frameLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs after super.onStart(), when the dialog window exists. It widens the window to
            // the full width, and the height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface Listener {
        void onActivitySelected(CalendarEvent activity);

        void onActivityRemoved(CalendarEvent activity);
    }

}
