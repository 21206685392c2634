package widget;

import app.contract.Callback;
import app.contract.VoidCallback;

import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import ui.ime.ImeInsetsHelper;

/**
 * Shows an optional start icon and an end or clear icon inside an EditText. Touches in the
 * rightmost iconAreaWidth pixels count as taps on the icon.
 */
public class EditTextIconHelper {

  private EditText editText;
  private Drawable startDrawable;
  public Drawable endDrawable;
  private Drawable clearDrawable;
  private int iconAreaWidth;
  public boolean iconsEnabled;
  private boolean clearOnTap;

  private ClearCallback clearCallback;

  @Deprecated
  private Callback<String> textListener;
  @Deprecated
  private VoidCallback clickListener;

  public interface ClearCallback {
    boolean onSubmit(String text);
    default void onClear() { EditTextUtils.hideKeyboard(this); }
  }

  private EditTextIconHelper() { }

  /**
   *
   * Initialize the EditTextIcon
   * @param editText  the edit text
   * @param startIconResId the icon resource ID at left
   * @param endIconResId the icon resource ID at right
   * @param tintResId  the icon tint
   */
  @Deprecated
  public EditTextIconHelper(EditText editText, int startIconResId, int endIconResId, int tintResId) {
    Context context = editText.getContext();
    // A value of -1 means no tint. Any other value is a color resource ID and is resolved to a
    // color here.
    if (tintResId != -1) {
      setIconResources(editText, startIconResId, AppCompatResources.getDrawable(context, endIconResId),
          ContextCompat.getColor(context, tintResId));
      return;
    }
    setIconResources(editText, startIconResId, AppCompatResources.getDrawable(context, endIconResId), -1);
  }

  /**
   *
   * Initialize the EditTextIcon
   * @param editText the edit text
   * @param iconDrawable the icon drawable
   * @param tintResId the icon tint
   */
  @Deprecated
  public EditTextIconHelper(EditText editText, Drawable iconDrawable, int tintResId) {
    configure(editText, null, iconDrawable, tintResId, true, true);
  }

  /**
   * Setup icon resource at start and/or end area.
   *
   * @param editText the edit text.
   * @param startIconResId the start icon resource id.
   * @param endDrawable the end icon resource.
   * @param tintColor tint.
   */
  public void setIconResources(EditText editText, int startIconResId, Drawable endDrawable,
      int tintColor) {
    // Resource ID 0 means there is no start icon.
    if (startIconResId == 0) {
      configure(editText, null, endDrawable, tintColor, true, true);
    } else {
      Drawable startDrawable = AppCompatResources.getDrawable(editText.getContext(), startIconResId);
      configure(editText, startDrawable, endDrawable, tintColor, true, true);
    }
  }

  /**
   * Configure the icons.
   *
   * @param editText the edit text.
   * @param startDrawable the start icon drawable.
   * @param endDrawable the end icon drawable.
   * @param tintColor the tint color.
   * @param enabled the enabled icons state.
   * @param clearOnTap whether the edit text is cleared after clic the icon.
   */
  public void configure(EditText editText, Drawable startDrawable, Drawable endDrawable,
      int tintColor, boolean enabled, boolean clearOnTap) {
    this.iconsEnabled = enabled;
    this.clearOnTap = clearOnTap;
    this.editText = editText;
    this.startDrawable = startDrawable;
    // The start icon needs explicit bounds to be drawn by setCompoundDrawablesRelative. They are
    // set to its intrinsic size after tinting.
    if (this.startDrawable != null) {
      if (tintColor != -1) {
        this.startDrawable = ViewUtils.tintDrawable(this.startDrawable, tintColor);
      }
      this.startDrawable.setBounds(0, 0, this.startDrawable.getIntrinsicWidth(),
          this.startDrawable.getIntrinsicHeight());
    }
    Context context = editText.getContext();
    // With no end drawable given, this reuses the view's current end slot (index 2 in start, top,
    // end, bottom order). If that is empty, the field keeps its previous value.
    if (endDrawable == null) {
      Drawable[] drawables = editText.getCompoundDrawablesRelative();
      if (!EmptyUtils.isEmptyObjects(drawables) && drawables[2] != null) {
        this.endDrawable = drawables[2];
      }
    } else {
      if (tintColor != -1) {
        this.endDrawable = ViewUtils.tintDrawable(endDrawable, tintColor);
      } else {
        this.endDrawable = endDrawable;
      }
    }
    // The end icon is sized to an 18dp square only when icons are enabled.
    if (enabled && this.endDrawable != null) {
      int size = AndroidUtils.dpToPixels(context, 18);
      this.endDrawable.setBounds(0, 0, size, size);
    }
    // The touch zone is the right padding plus the icon's intrinsic width. For example, 16px
    // padding and a 48px icon make the rightmost 64px the icon zone. Without an end icon the
    // zone stays as it was.
    if (this.endDrawable != null) {
      iconAreaWidth = editText.getPaddingRight() + this.endDrawable.getIntrinsicWidth();
    }
    attachListeners();
  }

  /**
   * A clear icon forces icons on and clear-on-tap. The width set here is then recomputed by
   * configure from the end drawable, where there is one.
   */
  private void setupIcons() {
    if (clearDrawable != null) {
      clearOnTap = true;
      iconsEnabled = true;
      iconAreaWidth = editText.getPaddingRight() + clearDrawable.getIntrinsicWidth();
    }
    updateDrawables();
    // Passing null makes configure read the end drawable from the view, keeping the builder's end
    // icon when that slot is empty. It therefore depends on updateDrawables above having set the
    // compound drawables, which happens only when icons are enabled.
    configure(editText, startDrawable, null, -1, iconsEnabled, clearOnTap);
  }

  /**
   * Set the click listener to the icon area.
   *
   * @param clickListener the click listener.
   */
  @Deprecated
  public void setOnClickListener(VoidCallback clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Set the search IME action and a listener for it. When the search action or the ENTER key is
   * pressed, run the given listener with the text.
   *
   * @param textListener the search listener.
   */
  @Deprecated
  public void setOnDoneListener(Callback<String> textListener) {
    // Besides the search action, onEditorAction also accepts an ENTER key-down from a hardware
    // keyboard.
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(textListener, v,
        actionId, event));
    this.textListener = textListener;
  }

  /**
   * Set a listener that listens for the done action in IME keyboard.
   *
   * @param clickListener the click listener.
   */
  public void setOnSearchListener(VoidCallback clickListener) {
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    ImeInsetsHelper.setDoneAction(editText, clickListener);
  }

  /**
   * Set the text listener of this edit text.
   *
   * @param textListener the text listener.
   */
  public void setTextListener(Callback<String> textListener) {
    this.textListener = textListener;
  }

  private boolean onEditorAction(Callback<String> textListener, TextView v, int actionId,
      KeyEvent event) {
    // Returning true consumes the action, so the IME's default handling does not run.
    if (actionId == EditorInfo.IME_ACTION_SEARCH
        || (event != null
        && event.getAction() == KeyEvent.ACTION_DOWN
        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        ) {
      textListener.onSuccess(editText.getText().toString());
      return true;
    }

    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  private void attachListeners() {
    editText.setOnTouchListener(this::onIconTouch);

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override
      public void afterTextChanged(Editable s) {
        // Icons are refreshed on every edit so the end slot tracks whether the text is empty.
        updateDrawables();
        if (textListener != null) {
          textListener.onSuccess(editText.getText().toString());
        }
      }
    });

    updateDrawables();
  }

  private void updateDrawables() {
    // With icons disabled, the view's compound drawables are left untouched.
    if (!iconsEnabled) return;

    // With a clear icon, empty text shows the end icon and non-empty text shows the clear icon.
    // Without one, the end icon shows only while there is text.
    if (clearDrawable != null) {
      if (EmptyUtils.isEmptyString(editText.getText().toString())) {
        editText.setCompoundDrawablesRelative(startDrawable, null, endDrawable, null);
      } else {
        editText.setCompoundDrawablesRelative(startDrawable, null, clearDrawable, null);
      }
    } else {
      if (EmptyUtils.isEmptyString(editText.getText().toString())) {
        editText.setCompoundDrawablesRelative(startDrawable, null, null, null);
      } else {
        editText.setCompoundDrawablesRelative(startDrawable, null, endDrawable, null);
      }
    }
  }

  private boolean onIconTouch(View v, MotionEvent event) {
    int actionUpType = MotionEvent.ACTION_UP;
    int actionDownType = MotionEvent.ACTION_DOWN;
    int action = event.getAction();
    // On release inside the icon zone, the callback decides. Its result is returned, and only a
    // true result clears the text, and only when clearOnTap is set. The text is trimmed before
    // submitting.
    if (action == actionUpType) {
      if (clearCallback != null) {
        if (event.getX() > v.getWidth() - iconAreaWidth) {
          boolean result = clearCallback.onSubmit(editText.getText().toString().trim());
          if (result) {
            if (clearOnTap) {
              editText.getText().clear();
            }
          }
          return result;
        }
      }
    } else if (action == actionDownType) {
      if (event.getX() > v.getWidth() - iconAreaWidth) {
        if (clickListener != null) {
          clickListener.onSuccess();
        }
        if (clearCallback != null) {
          clearCallback.onClear();
        }
        // With a clear callback, the release submits the text and clears it by the result.
        if (clearOnTap && clearCallback == null) {
          editText.getText().clear();
        }
        return true;
      }
    }
    return false;
  }

  public static class Builder {

    private final EditText editText;
    private Drawable startDrawable;
    private Drawable endDrawable;
    private Drawable clearDrawable;
    private ClearCallback clearCallback;

    public Builder(EditText editText) {
      this.editText = editText;
    }

    /**
     * Fields are assigned directly and setupIcons then runs configure, so any sizing from setTint
     * must already be applied.
     */
    public EditTextIconHelper build() {
      EditTextIconHelper editTextIcon = new EditTextIconHelper();
      editTextIcon.clearCallback = clearCallback;
      editTextIcon.editText = editText;
      editTextIcon.startDrawable = startDrawable;
      editTextIcon.endDrawable = endDrawable;
      editTextIcon.clearDrawable = clearDrawable;
      editTextIcon.setupIcons();

      return editTextIcon;
    }

    /**
     * Set the clear callback.
     *
     * @param clearCallback the clear callback.
     */
    public Builder setClearCallback(ClearCallback clearCallback) {
      this.clearCallback = clearCallback;
      return this;
    }

    /**
     * Set the clear icon resource id.
     *
     * @param clearIconResId the clear icon resource id.
     */
    public Builder setClearIcon(int clearIconResId) {
      // A value of 0 means no icon, and any previously set icon is kept.
      if (clearIconResId == 0) return this;
      this.clearDrawable = AppCompatResources.getDrawable(editText.getContext(), clearIconResId);
      return this;
    }

    /**
     * Set the end icon resource id.
     *
     * @param endIconResId the end icon resource id.
     */
    public Builder setEndIcon(int endIconResId) {
      if (endIconResId == 0) return this;
      this.endDrawable = AppCompatResources.getDrawable(editText.getContext(), endIconResId);
      return this;
    }

    /**
     * Set the tint of this builder.
     *
     * @param colorResId the color resource id.
     */
    public Builder setTint(int colorResId) {
      // A value of -1 skips tinting. Call this after setEndIcon and setClearIcon, because only
      // drawables already set get sized. The end and clear icons are only sized to 18dp here, not
      // tinted.
      if (colorResId == -1) return this;
      int color = ContextCompat.getColor(editText.getContext(), colorResId);
      if (startDrawable != null) {
        startDrawable = ViewUtils.tintDrawable(startDrawable, color);
      }

      if (endDrawable != null || clearDrawable != null) {
        int size = AndroidUtils.dpToPixels(editText.getContext(), 18);
        if (clearDrawable != null) {
          clearDrawable.setBounds(0, 0, size, size);
        }
        if (endDrawable != null) {
          endDrawable.setBounds(0, 0, size, size);
        }
      }
      return this;
    }
  }
}
