package de.lorletec.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * input watcher for number fields with decimals
 */
public class DecimalInputWatcher implements TextWatcher {

    /**
     * s.delete re-triggers this watcher, and selfChanging makes that nested call return
     * immediately.
     */
    private boolean selfChanging = false;
    private boolean deleting = false;
    private final int decimalPlaces;

    /**
     * Create new {@link DecimalInputWatcher} that limits the number of digits after the decimal point.
     * @param decimalPlaces the number of decimals
     */
    public DecimalInputWatcher(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Deletions skip trimming, so backspacing is never undone by this watcher.
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChanging || deleting) {
            return;
        }
        int len = s.length();
        if (len == 0) {
            selfChanging = false;
            return;
        }

        selfChanging = true;

        // Only keep allowed number of digits after the dot
        String text = s.toString();
        int index = text.indexOf(".");
        // Only the first dot counts. A leading dot, as in ".123", is not trimmed.
        if (index > 0) {
            String substring = text.substring(index + 1);
            if (substring.length() > decimalPlaces) {
                // Example: decimalPlaces 2 turns "12.3456" into "12.34" by deleting from index 5
                // to the end.
                s.delete(index + 1 + decimalPlaces, len);
            }
        }

        selfChanging = false;
    }


}
