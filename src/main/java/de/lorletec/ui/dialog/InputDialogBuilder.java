/*
 * Builds and shows an AlertDialog around the dialog_input layout, which brings its own text field
 * and confirm and cancel buttons. The setters configure the field and the AlertDialog.Builder;
 * show then wires the buttons, creates the dialog and sends submitted text to the InputListener.
 * The keyboard's done action and the confirm button apply the same required check. After the
 * dialog appears, a delayed task focuses the field and opens the soft keyboard. show may run again
 * on the same builder: it detaches the content view from any previous parent and adds the required
 * watcher only once.
 */
package de.lorletec.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import de.lorletec.R;
import ui.ime.ImeInsetsHelper;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;

public class InputDialogBuilder {
    private final EditText input;
    private final View contentView;
    /**
     * Guards against stacking a second text watcher when show is called more than once.
     */
    private boolean requiredWatcherAdded;
    private Button confirmButton;
    private Button cancelButton;
    
    private AlertDialog dialog;
    
    private boolean required;
    /**
     * Zero keeps the confirm label from the layout.
     */
    private int positiveTextRes;
    
    private AlertDialog.Builder alertBuilder;
    
    private InputListener listener;

    @SuppressLint("InflateParams")
    public InputDialogBuilder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        contentView = view;
        input = view.findViewById(R.id.input);
        confirmButton = view.findViewById(R.id.confirmButton);
        cancelButton = view.findViewById(R.id.continueB);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rule as onConfirmClick: an empty required value shows an error and returns
                // false, leaving the action unconsumed and the dialog open.
                if (ImeInsetsHelper.isDoneKey(actionId, event)) {
                    String text = input.getText().toString();
                    if (required && EmptyUtils.isEmptyString(text)) {
                        input.setError(input.getContext().getString(R.string.error_cant_be_empty));
                        return false;
                    }
    
                    listener.onSubmit(text);
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        
        // Created in the constructor so setTitle can apply to it before show creates the dialog.
        alertBuilder = new AlertDialog.Builder(context, R.style.AppTheme_AlertDialog);
        alertBuilder.setView(view);
    }
    
    public InputDialogBuilder setValue(float value) {
        // String.valueOf formats the float, so 2.5f shows as "2.5" and 3f as "3.0".
        input.setText(String.valueOf(value));
        return this;
    }
    
    public InputDialogBuilder setHint(@StringRes int hint) {
        // A zero hint id is skipped and leaves the layout's hint in place.
        if (!EmptyUtils.isZero(hint)) {
            input.setHint(hint);
        }
        return this;
    }
    
    public InputDialogBuilder setInputType(int type) {
        input.setInputType(type);
        return this;
    }
    
    public InputDialogBuilder setRequired(boolean enabled) {
        // Read at submit time and in show, which decides whether to add the error-clearing
        // watcher.
        this.required = enabled;
        return this;
    }
    
    public InputDialogBuilder setPositiveText(@StringRes int resId) {
        this.positiveTextRes = resId;
        return this;
    }
    
    public InputDialogBuilder setTitle(@StringRes int resId) {
        if (!EmptyUtils.isZero(resId)) {
            alertBuilder.setTitle(resId);
        }
        return this;
    }
    
    private void onCancelClick(View v) {
        dialog.dismiss();
    }
    
    private void onConfirmClick(View v) {
        String text = input.getText().toString();
        if (required && EmptyUtils.isEmptyString(text)) {
            input.setError(input.getContext().getString(R.string.error_cant_be_empty));
            return;
        }
    
        listener.onSubmit(text);
        dialog.dismiss();
    }
    
    private void onShow(DialogInterface dialog) {
        // The 100 ms delay on the main looper lets the dialog window appear before the field asks
        // for focus and the keyboard.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardTask(this), 100L);
    }
    
    public void show(InputListener listener) {
        this.listener = listener;
        
        int type = input.getInputType();
        // This matches whenever the multi-line flag is set, alongside any other flags, and gives
        // the input 3 lines.
        if ((type & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            input.setMinLines(3);
        }
        if (positiveTextRes != 0) {
            // Only a non-zero id replaces the label.
            confirmButton.setText(positiveTextRes);
        }
        
        final InputDialogBuilder self = this;
        cancelButton.setOnClickListener(v -> self.onCancelClick(v));
        
        confirmButton.setOnClickListener(v -> self.onConfirmClick(v));
    
        // A view can have only one parent, so on a repeated show the content view is taken out of
        // the old dialog before the builder attaches it again.
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
        }
        dialog = alertBuilder.create();
        dialog.setOnShowListener(d -> self.onShow(d));
        
        if (required && !requiredWatcherAdded) {
            requiredWatcherAdded = true;
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The error is cleared as soon as any text exists; emptying the field again
                    // does not bring the error back until the next submit.
                    if (s.length() > 0) {
                        input.setError(null);
                    }
                }
            });
        }
        
        dialog.show();
    }
    
    /**
     * Keeps a reference to the builder and reaches its input field directly when run.
     */
    static class ShowKeyboardTask implements Runnable {
        final InputDialogBuilder builder;
    
        ShowKeyboardTask(InputDialogBuilder builder) {
            this.builder = builder;
        }
    
        @Override
        public void run() {
            builder.input.requestFocus();
            AndroidUtils.showSoftInput(builder.input.getContext(), builder.input);
        }
    }
    
    public interface InputListener {
        void onSubmit(String value);
    }


}
