/*
 * Shows a cancelable alert dialog that lists TitleValue items under a custom title. It reports the
 * chosen item, or a cancel, to a ListDialogFragment.ItemClickListener. show builds the fragment,
 * stores the items as a Parceler-wrapped argument and attaches it under a fixed tag.
 * onCreateDialog unwraps the items into an ArrayAdapter, and the click handler maps the clicked
 * position back to the same list.
 */
package fitness;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;
import de.lorletec.api.model.TitleValue;
import de.lorletec.ui.dialog.ListDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Class that shows a list of TitleValues.
 */
public class TitleValueDialogFragment extends DialogFragment {

    /**
     * Kept only in this field and not in the arguments, so a fragment recreated by the system has
     * no listener until setListener is called again.
     */
    private ListDialogFragment.ItemClickListener listener;
    /**
     * Filled in onCreateDialog; the adapter and this list hold the items in the same order, which
     * lets the click position index into it.
     */
    private ArrayList<TitleValue> items;

    private View createTitleView(String title) {
        // Inflated with no parent because AlertDialog.Builder attaches it as the custom title.
        View view = getLayoutInflater().inflate(R.layout.list_title, null, false);

        TextView titleText = (TextView) view.findViewById(R.id.edt_title_text);
        titleText.setText(title);

        return view;
    }

    public static void show(FragmentManager fm, List<TitleValue> items, ListDialogFragment.ItemClickListener listener) {
        TitleValueDialogFragment dFragment = new TitleValueDialogFragment();
        dFragment.setListener(listener);

        Bundle arguments = new Bundle();
        // The items go through the arguments Bundle rather than a field, so they survive fragment
        // recreation.
        arguments.putParcelable("ITEMS_TITLE_VAL_TAG", Parcels.wrap(items));
        dFragment.setArguments(arguments);
        dFragment.show(fm, "DIALOG_FRAGMENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.DefaultFontDialog);
        Bundle args = getArguments();

        dialog.setCustomTitle(createTitleView(getString(R.string.title_activity_type)));

        final ArrayAdapter<TitleValue> adapter = new ArrayAdapter<>(getActivity(), R.layout.list_item_name);
        if (args.containsKey("ITEMS_TITLE_VAL_TAG")) {
            items = Parcels.unwrap(args.getParcelable("ITEMS_TITLE_VAL_TAG"));
            adapter.addAll(items);
        }
        // onItemSelected gets the clicked item only when the list was present in the arguments;
        // onClick is still sent either way, as long as a listener is set.
        dialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TitleValueDialogFragment.this.listener != null) {
                    if (items != null) {
                        TitleValueDialogFragment.this.listener.onItemSelected(items.get(which));
                    }
                    TitleValueDialogFragment.this.listener.onClick(dialog, which);
                }
            }
        });
        // Set on both the fragment and the builder; onCancel below depends on the fragment being
        // cancelable.
        setCancelable(true);
        dialog.setCancelable(true);

        return dialog.create();
    }

    /**
     * Passes the cancel to the listener after the fragment's own cancel handling.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    public void setListener(ListDialogFragment.ItemClickListener listener) {
        this.listener = listener;
    }
}
