/*
 * Wraps a comment EditText with a length counter and a send action triggered by tapping the
 * field's end edge rather than a separate button. bindViews installs an internal touch listener
 * and a text watcher; computeTouchPadding then measures the end drawable plus right padding once,
 * which onTouch uses to decide whether a press lands in the send area. updateCounter both enforces
 * maxLength and refreshes the count/max label.
 */
package de.lorletec.ui.view;


import app.util.SimpleTextWatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.lorletec.R;

public class CommentEditText extends RelativeLayout {

    private EditText editText;
    private TextView counter;

    private int maxLength;
    /** Width of the end drawable + right padding, used as the send touch area */
    private int clearPadding;

    private CommentSendListener sendListener;

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void bindViews() {
        counter = findViewById(R.id.edit_text_counter);
        editText = findViewById(R.id.comment_input);

        editText.setOnTouchListener((v, event) -> onTouch(v, event));
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateCounter(s);
            }
        });
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 of the AutoFitTextView styleable gives the limit, default 300; without attrs
            // maxLength stays 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, 0, 0);
            try {
                maxLength = ta.getInt(0, 300);
            } finally {
                ta.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.widget_pretty_input, this);
        bindViews();
        // Needs the inflated EditText, so it runs after bindViews; updateCounter("") then shows
        // the initial label such as "0/300".
        computeTouchPadding();
        updateCounter("");
    }

    private boolean onTouch(View v, MotionEvent event) {
        if (sendListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press counts as send when it lands within clearPadding of the right edge: with
                // width 1000 and clearPadding 120, any x above 880. The touch is consumed there
                // even when the trimmed text is empty, so the field does not react to it.
                if (event.getX() > v.getWidth() - clearPadding) {
                    String message = editText.getText().toString().trim();
                    if (!message.isEmpty()) {
                        sendListener.onSend(message);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    private void updateCounter(CharSequence s) {
        // setText re-enters this watcher with exactly maxLength characters, which only refresh the
        // counter. Example: 12 characters with a limit of 300 show "12/300".
        if (s.length() > maxLength) {
            editText.setText(s.toString().substring(0, maxLength));
            editText.setSelection(editText.getText().length());
        }
        if (counter != null) {
            counter.setText(String.format("%s/%s", editText.getText().length(), maxLength));
        }
    }

    private void computeTouchPadding() {
        if (clearPadding == 0) {
            clearPadding = editText.getPaddingRight();
            // include the end drawable in the touch padding
            Drawable clearDrawable = editText.getCompoundDrawablesRelative()[2];
            if (clearDrawable != null) {
                clearPadding += clearDrawable.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
    }

    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }

    public void setOnSendClickListener(CommentSendListener l) {
        this.sendListener = l;
    }

    /**
     * Replaces the internal listener on the EditText, so the edge tap no longer sends after this
     * call.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        editText.setOnTouchListener(l);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public interface CommentSendListener {
        void onSend(String message);
    }
}
