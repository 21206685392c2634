/*
 * Shows a single-choice list in an AlertDialog and reports the tapped row to an ItemClickListener.
 * Items come from the arguments in one of three forms, checked in order: a Parceler-wrapped
 * TitleValue list, a serialized String list, or a string-array resource id; show writes only the
 * first form. The listener is held in a plain field, so a dialog recreated by the system has none
 * and ignores taps and cancels.
 */
package de.lorletec.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class ListDialogFragment extends DialogFragment  {

    private ItemClickListener listener;
    private ArrayList<TitleValue> items;

    public ListDialogFragment() {
        // needed for fragments
    }

    private View createTitleView(String title) {
        View titleView = getLayoutInflater().inflate(R.layout.dialog_title_item, null, false);

        TextView textView = titleView.findViewById(R.id.title);
        textView.setText(title);

        return titleView;
    }

    public static void show(FragmentManager manager, @StringRes int title, @Nullable List<TitleValue> items, boolean cancelable, ItemClickListener listener) {
        ListDialogFragment dialogFragment = new ListDialogFragment();
        dialogFragment.setListener(listener);
        Bundle args = new Bundle();
        args.putInt("TITLE_TAG", title);
        args.putParcelable("ITEMS_TITLE_VAL_TAG", Parcels.wrap(items));
        args.putBoolean("CANCELABLE_TAG", cancelable);
        dialogFragment.setArguments(args);
        dialogFragment.show(manager, "DIALOG_FRAGMENT");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialogStyle);
        Bundle args = getArguments();
        int titleTag = args.getInt("TITLE_TAG");
        // getInt returns 0 when the key is absent, so a missing or zero title resource shows no
        // title.
        if (titleTag > 0) {
            builder.setCustomTitle(createTitleView(getString(titleTag)));
        }

        // ArrayAdapter renders each entry with toString(), which is how TitleValue objects appear
        // in the rows.
        ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.dialog_select_item);
        if (args.containsKey("ITEMS_TITLE_VAL_TAG")) {
            //noinspection unchecked
            items = (ArrayList<TitleValue>) Parcels.unwrap(args.getParcelable("ITEMS_TITLE_VAL_TAG"));
            if (items != null) {
                arrayAdapter.addAll(items);
            }
        } else if (args.containsKey("ITEMS_ARR_TAG")) {
            //noinspection unchecked
            arrayAdapter.addAll((ArrayList<String>) args.getSerializable("ITEMS_ARR_TAG"));
        } else {
            // Reached only when neither list key is present; the ITEMS_TAG resource id must then
            // be set.
            String[] strItems = getResources().getStringArray(args.getInt("ITEMS_TAG"));
            arrayAdapter.addAll(Arrays.asList(strItems));
        }

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // items is filled only for the TitleValue form, so onItemSelected fires just
                    // for that form, before the generic onClick with the row index.
                    if (items != null) {
                        // which is the row index, and it matches the index in items because the
                        // adapter was filled from that list in order.
                        listener.onItemSelected(items.get(which));
                    }
                    listener.onClick(dialog, which);
                }
            }
        });
        boolean cancelable = args.getBoolean("CANCELABLE_TAG");
        // The cancelable flag is set on both the fragment and the builder, so the two agree.
        setCancelable(cancelable);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Subclasses override only the callbacks they need; onClick and onCancel do nothing by
     * default.
     */
    public static class ItemClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        /**
         * Called with the selected item; must be overridden when the dialog shows TitleValue items.
         *
         * @param item
         */
        @SuppressWarnings("UnusedParameters")
        public void onItemSelected(TitleValue item) {
            throw new NullPointerException();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}
