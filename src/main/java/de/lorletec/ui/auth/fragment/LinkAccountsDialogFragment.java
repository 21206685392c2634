/*
 * Dialog asking the user to link an account found for their mail address. showLinkDialog stores
 * the token, name, mail and event id as arguments, and onViewCreated builds the message from the
 * name and mail. Confirming with the button or the keyboard done action queues a LinkAccountsJob
 * with the token, mail, typed text and event id. It then closes the dialog without waiting for the
 * job.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import de.lorletec.R;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.databinding.FragmentDialogLinkAccountsBinding;
import de.lorletec.ui.base.AttachingActivityFragment;

import ui.ime.ImeInsetsHelper;

public class LinkAccountsDialogFragment extends AttachingActivityFragment<FragmentDialogLinkAccountsBinding> {
    /**
     * Job queue set by LinkAccountsDialogFragmentInjector; addJobInBackground hands the job over
     * without blocking the UI thread.
     */
    com.birbit.android.jobqueue.JobManager accountRepository;

    /**
     * Joins the greeting, the name and "!", a blank line, the found-account text with the gym
     * string, the mail, and the register question, separated by single spaces.
     */
    private String buildMessage(String name, String mailAdress) {
        return getString(R.string.link_accounts_hello) + " " + name + "!\n\n" +
                getString(R.string.link_accounts_we_found_this_account, getString(R.string.gym)) + " " + mailAdress + " " +
                getString(R.string.link_accounts_did_you_register, getString(R.string.gym));
    }

    private void onConfirmClicked(View buttonView) {
        linkAccount();
    }

    /**
     * The button is disabled first, so a second tap cannot queue a duplicate job before dismiss
     * takes effect. Arguments are read directly, so the dialog must be created through
     * showLinkDialog.
     */
    private void linkAccount() {
        binding.button.setEnabled(false);
        final BaseBundle args = getArguments();
        accountRepository.addJobInBackground(new LinkAccountsJob(args.getString("TAG_ACCESS_TOKEN"),
                args.getString("TAG_MAIL"),
                binding.autoCompleteTextView.getText().toString(), args.getString("TAG_EVENT_ID")));
        dismiss();
    }

    public static void showLinkDialog(FragmentManager fragmentManager, String token, String name, String mail, String eventId) {
        final LinkAccountsDialogFragment fragment = new LinkAccountsDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("TAG_ACCESS_TOKEN", token);
        bundle.putString("TAG_NAME", name);
        bundle.putString("TAG_MAIL", mail);
        bundle.putString("TAG_EVENT_ID", eventId);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "TAG_LINK_FRAGMENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature has to run before any content is set on the window, so it is done here on
        // the dialog from super.onCreateDialog.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDialogLinkAccountsBinding.inflate(inflater, container, false);
        binding.button.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Runs on each start and stretches the window to full width, with the height fitted to the
     * content; getDialog can return null, hence the check.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Window window = dialog.getWindow();
            window.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textView.setText(this.buildMessage(getArguments().getString("TAG_NAME"), getArguments().getString("TAG_MAIL")));
        ImeInsetsHelper.setDoneAction(binding.autoCompleteTextView, () -> linkAccount());
    }
}
