/*
 * Watches a TextView, rewrites its text in upper case, and sends text the listener accepts to a
 * TextFilter that looks up bank info through IbanValidator and hands the result to
 * listener.showInfo. attachListeners builds the filter and the watcher and must run again whenever
 * the view changes. setTextView reruns it after taking the watcher off the old view. detach
 * removes the watcher and drops both the view and the listener.
 */
package de.lorletec.api.utils;

import validation.IbanValidator;
import app.model3.BankInfo;
import app.util.EmptyUtils;
import app.util.SimpleTextWatcher;
import app.util.TextFilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Locale;

public class TextInputWatcher {

    private TextFilter<BankInfo> ibanCache;
    private TextView textView;
    private IbanValidator validator;
    private IbanListener listener;
    private TextWatcher textWatcher;


    public interface IbanListener {

        /**
         * Called when we got response about the IBAN.
         * @param iban the bank info from the response
         */
        void showInfo(BankInfo iban);

        /**
         * Check if user input is valid
         * @return true if valid
         */
        boolean validate(String s);
    }

    public TextInputWatcher(TextView tv, IbanValidator validator, IbanListener listener) {

        this.listener = listener;
        textView = tv;
        this.validator = validator;
        attachListeners();
    }

    private void attachListeners() {

        // Without a view nothing is built; a later setTextView with a real view builds the filter
        // and watcher then.
        if (textView == null) return;

        ibanCache = new TextFilter<BankInfo>(300) {

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults<BankInfo> results) {

                // A null result from performFiltering2 reaches here and is skipped, as are results
                // after detach has cleared the listener.
                if (results != null && listener != null) listener.showInfo(results.value);
            }

            @Override
            protected FilterResults<BankInfo> performFiltering2(CharSequence iban) {

                // Empty text, text shorter than five characters or a missing validator give no
                // lookup and no result.
                if (validator == null || EmptyUtils.isEmpty(iban) || iban.length() < 5) return null;

                // Any exception from the lookup is swallowed and yields null, so a failed lookup
                // simply shows nothing.
                try {
                    return new FilterResults<>(validator.getIbanInfo(iban.toString()).data);
                } catch (Exception ex) {}
                return null;
            }
        };

        // Removing the old watcher first keeps a view from carrying two watchers that would both
        // filter each change.
        if (textWatcher != null) textView.removeTextChangedListener(textWatcher);

        textWatcher = new SimpleTextWatcher() {

            private boolean updating = false;

            @Override
            public void afterTextChanged(Editable s) {

                // The replace below fires afterTextChanged again on the same Editable; the flag
                // makes that nested call return at once.
                if (updating) return;

                updating = true;
                String ibanUpper = s.toString().toUpperCase(Locale.ROOT);
                // For example "de89" becomes "DE89", using the root locale so the result does not
                // depend on the device language.
                s.replace(0, s.length(), ibanUpper);

                updating = false;

                // Only text the listener's validate accepts is looked up.
                if (!listener.validate(ibanUpper)) return;
                ibanCache.filter(ibanUpper);
            }
        };

        textView.addTextChangedListener(textWatcher);
    }

    public void detach() {

        // After this the watcher no longer fires, so the nulled listener is not called from
        // afterTextChanged.
        if (textWatcher != null && textView != null) textView.removeTextChangedListener(textWatcher);
        textView = null;
        listener = null;
    }

    public void setTextView(TextView textView) {

        // Setting the same view again is a no-op and keeps the existing watcher.
        if (this.textView == textView) return;

        // The previous view must not keep the watcher
        if (textWatcher != null && this.textView != null) this.textView.removeTextChangedListener(textWatcher);

        this.textView = textView;
        attachListeners();
    }
}
