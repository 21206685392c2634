/*
 * A dialog without a title bar that shows a heading and an HTML-formatted text built from the
 * arguments that show() packs. A close button dismisses it, and with no arguments it dismisses
 * itself at once. The window is widened to the full screen width on start.
 */
package de.lorletec.ui.profile;

import app.util.EmptyUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import de.lorletec.databinding.FragmentProfileHintBinding;
import de.lorletec.ui.dialog.BaseDialogFragment;

public class ProfileHintDialogFragment extends BaseDialogFragment<FragmentProfileHintBinding> {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_DESCR = "EXTRA_DESCR";
    private static final String EXTRA_STD_VAL = "EXTRA_STD_VAL";

    private void onCloseClicked(View btn) {
        dismiss();
    }

    /**
     * The three strings travel in the fragment arguments, so they come back after the fragment is
     * recreated. The class's simple name is used as the fragment tag.
     */
    public static void show(String title, String descr, String extraDescr, FragmentManager fm) {
        ProfileHintDialogFragment fragment = new ProfileHintDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_DESCR, descr);
        args.putString(EXTRA_STD_VAL, extraDescr);
        fragment.setArguments(args);
        fragment.show(fm, ProfileHintDialogFragment.class.getSimpleName());
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be turned off on the dialog before its content is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentProfileHintBinding.inflate(inflater, container, false);
        binding.actionButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the width to the full screen and the height to what the content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }

        String title = args.getString(EXTRA_TITLE);
        String descr = args.getString(EXTRA_DESCR);
        String stdVal = args.getString(EXTRA_STD_VAL);
        String txt = descr;
        // The extra text is appended after two HTML line breaks only when it is non-empty. For
        // example, descr "A" with extra "B" renders as A, a blank line, then B.
        if (!EmptyUtils.isEmptyString(stdVal)) {
            txt += "<br><br>" + stdVal;
        }
        binding.bodyText.setText(title);
        // The combined text goes through Html.fromHtml, so any tags in descr are rendered rather
        // than shown as text.
        binding.titleText.setText(Html.fromHtml(txt));
    }
}
