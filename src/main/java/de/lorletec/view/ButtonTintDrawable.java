/*
 * A compat button that hands tinting of its compound drawables to a CompoundDrawableHelper. The
 * helper is built in the constructor, is fed new drawables and each measurement, and receives the
 * color through the ThemeTintable entry point.
 */
package de.lorletec.view;

import app.contract.ThemeTintable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose compound drawables can be tinted
 */
public class ButtonTintDrawable
        extends AppCompatButton
        implements ThemeTintable {

    private CompoundDrawableHelper tintHelper;

    public ButtonTintDrawable(Context context, AttributeSet attrs) {
        // Defaults to the theme's buttonStyle attribute, so it is styled like a regular button.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public ButtonTintDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTintHelper(attrs, defStyle);
    }

    private void initTintHelper(AttributeSet attrs, int defStyle) {
        tintHelper = new CompoundDrawableHelper(this, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called after super.onMeasure, so the helper sees this pass's measured size.
        tintHelper.updateMeasurements();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Fields are assigned only after the super constructor returns, so a call made during it
        // finds tintHelper null and goes straight to super.
        if (tintHelper != null) {
            tintHelper.setCompoundBounds(left, top, right, bottom);
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setDrawablesTint(int color) {
        tintHelper.setTintColor(color);
    }
}
