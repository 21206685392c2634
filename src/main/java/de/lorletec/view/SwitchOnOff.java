/*
 * Combines a label with a two-option radio group inflated from a layout, optionally sizing and
 * bolding the label from XML attributes. The selection is read from the radio group, while the
 * change listener is attached only to the "on" button, so it fires when that button turns checked
 * or unchecked. setChecked detaches the listener around a programmatic check so only user changes
 * reach it, and setEnabled cascades to the label and both buttons.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Toggle switch style view with a label and two options
 */
public class SwitchOnOff extends LinearLayout {

    /**
     * Kept so setChecked can reattach it after a silent change.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private TextView label;
    private RadioGroup radioGroup;
    private AppCompatRadioButton enabledButton;
    private AppCompatRadioButton disabledButton;

    public SwitchOnOff(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchOnOff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the children directly to this layout, so the
        // lookups below find them.
        inflater.inflate(R.layout.view_switch_on_off, this);

        label = findViewById(R.id.switchLabel);
        radioGroup = findViewById(R.id.switchOptions);
        disabledButton = findViewById(R.id.switchOff);
        enabledButton = findViewById(R.id.switchOn);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchOnOff, 0, 0);
            try {
                // A result of 0 means the attribute is absent; a positive size is already in
                // pixels, hence the raw pixel unit.
                int ts = array.getDimensionPixelSize(R.styleable.SwitchOnOff_labelTextSize, 0);
                if (ts > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ts);
                }
                // Only the value 1 switches to bold; any other value keeps the default typeface.
                int bold = array.getInt(R.styleable.SwitchOnOff_labelTextStyle, 0);
                if (bold == 1) {
                    label.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } finally {
                // Recycling in finally returns the typed array even if a lookup throws.
                array.recycle();
            }
        }
    }

    public boolean isEnabledSelected() {
        // Returns false both when "off" is checked and when nothing is checked, which reports -1.
        return radioGroup.getCheckedRadioButtonId() == R.id.switchOn;
    }

    public void setOptionsVisible(boolean visible) {
        radioGroup.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getLabel() {
        return label;
    }

    public void setChecked(boolean on) {
        // Checking "off" unchecks the "on" button, which would otherwise report a change with
        // false; the listener is removed first so programmatic checks stay silent.
        enabledButton.setOnCheckedChangeListener(null);
        radioGroup.check(on ? R.id.switchOn : R.id.switchOff);
        enabledButton.setOnCheckedChangeListener(checkedListener);
    }

    public void setDisabledText(int resId) {
        disabledButton.setText(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // labels too
        label.setEnabled(enabled);
        enabledButton.setEnabled(enabled);
        disabledButton.setEnabled(enabled);
    }

    public void setEnabledText(int resId) {
        enabledButton.setText(resId);
    }

    public void setOnCheckedChanged(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedListener = listener;
        enabledButton.setOnCheckedChangeListener(checkedListener);
    }

    public void setText(int resId) {
        label.setText(resId);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
