/*
 * Binds one emoji popup to a set of text fields and a toggle button, and inserts each picked emoji
 * into whichever field last gained focus. The constructor registers the given field and creates
 * the popup. It then wires the popup's dismiss, keyboard, emoji-click and backspace listeners and
 * the toggle's click handler. Every attached field reports focus changes here, which keeps the
 * target field current, and each change is forwarded to an optional outside listener. The toggle
 * shows the open icon when the popup is shown or waiting for the keyboard, and the close icon once
 * it is dismissed.
 */
package app.emoji;

import de.lorletec.R;


import emojikeyboard.EmojiKeyboard;
import emojikeyboard.EmojiPopup;
import emojikeyboard.SuggestionListeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Controls a popup multi-purpose {@link EmojiPopup} object attached to (possibly) multiple {@link EditText} fields.
 */
public class EmojiPopupController implements View.OnFocusChangeListener {

    private Context context;
    private EditText focusedEditText;
    private List<EditText> editTexts;
    private ImageView toggleButton;
    private EmojiPopup popup;
    /**
     * This is only passed to the popup when it is created. Later decisions use the popup's own
     * keyboard state.
     */
    private boolean keyboardOpen = false;
    private int openIconRes = R.drawable.popup_shown_icon;
    private int closeIconRes = R.drawable.popup_hidden_icon;
    private View.OnFocusChangeListener focusListener;

    public EmojiPopupController(Context context, View rootView, EditText activeEditText, ImageView toggleButton) {
        editTexts = new ArrayList<>();
        this.toggleButton = toggleButton;
        this.context = context;
        this.attachEditTexts(activeEditText);
        popup = new EmojiPopup(rootView, context, keyboardOpen);
        setupPopup();
    }

    private void setToggleIcon(ImageView toggle, int res) {
        toggle.setImageResource(res);
    }

    private void setupToggleClick() {
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a field takes focus, the first attached field is the target. This assumes
                // at least one field was attached.
                if (focusedEditText == null) {
                    focusedEditText = editTexts.get(0);
                }

                // If the soft keyboard is already up, the popup shows at once. Otherwise the
                // target field is focused, the keyboard is requested, and the popup waits for the
                // keyboard to open.
                if (!popup.isShowing()) {
                    popup.updateKeyboardState();
                    if (popup.isKeyboardOpen()) {
                        popup.showAtBottom();
                        setToggleIcon(toggleButton, openIconRes);
                    } else {
                        focusedEditText.setFocusableInTouchMode(true);
                        focusedEditText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(focusedEditText, InputMethodManager.SHOW_IMPLICIT);
                        popup.showWhenKeyboardOpens();
                        setToggleIcon(toggleButton, openIconRes);
                    }

                }

                else {
                    popup.dismiss();
                }
            }
        });
    }


    /**
     * Fields may be added after construction. Each one gets this controller as its focus listener,
     * which replaces any focus listener it had before, so outside code should use setFocusListener
     * instead.
     */
    public void attachEditTexts(EditText... editTexts) {
        Collections.addAll(this.editTexts, editTexts);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(this);
        }
    }


    /**
     * Set popup up
     */
    public void setupPopup() {
        if (focusedEditText == null) {
            focusedEditText = editTexts.get(0);
        }

        EmojiKeyboard.getInstance(context).init();

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setToggleIcon(toggleButton, closeIconRes);
            }
        });

        popup.setKeyboardListener(new EmojiPopup.KeyboardListener() {
            @Override
            public void onKeyboardOpen(int width) {
            }

            @Override
            public void onKeyboardClose() {
                // Closing the soft keyboard also closes the popup, and the dismiss listener then
                // resets the toggle icon.
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });

        popup.setOnEmojiClickListener(new SuggestionListeners.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
              if (emoji == null) {
                  return;
              }
              int start = focusedEditText.getSelectionStart();
              int end = focusedEditText.getSelectionEnd();

              // A negative start means the field has no cursor, so the emoji goes at the end.
              // Otherwise the selected range is replaced, with start and end ordered so a backward
              // selection works: a selection from 5 to 2 replaces chars 2 through 5.
              if (start < 0) {
                  focusedEditText.append(emoji.getText());
              } else {
                  focusedEditText.getText().replace(
                          Math.min(start, end),
                          Math.max(start, end),
                          emoji.getText(), 0,
                          emoji.getText().length());
              }
            }
        });

        popup.setOnBackspaceClickListener(new EmojiPopup.OnBackspaceClickListener() {
            @Override
            public void onBackspaceClick(View view) {
                // simulate a delete key press (keycode 67)
                KeyEvent event = new KeyEvent(0L, 0L, 0, 67, 0, 0, 0, 0, 6);
                focusedEditText.dispatchKeyEvent(event);
            }
        });

        this.setupToggleClick();
    }

    public void setFocusListener(View.OnFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus changes the target. Losing focus keeps the last field, so the popup
        // still types into it.
        if (hasFocus && view instanceof EditText) {
            focusedEditText = (EditText) view;
        }
        if (focusListener != null) {
            focusListener.onFocusChange(view, hasFocus);
        }
    }
}
