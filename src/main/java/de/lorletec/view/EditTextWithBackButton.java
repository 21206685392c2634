/*
 * Watches key events before the input method handles them and calls the callback when back is
 * released, then passes the event on so the default handling still runs.
 */
package de.lorletec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.contract.VoidCallback;

/**
 * An edit text that reports the back key pressed while it has the keyboard, before the keyboard
 * closes.
 */
public class EditTextWithBackButton extends AppCompatEditText {

    private VoidCallback callback;

    public EditTextWithBackButton(Context context) {
        super(context);
    }

    public EditTextWithBackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithBackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers the callback, so one press calls it once. Without a callback
        // set, nothing is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback != null) {
            callback.onSuccess();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
