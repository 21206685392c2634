/*
 * Text view whose compound drawables are tinted through a CompoundDrawableHelper. Each Drawable
 * setter passes the new drawables to the helper, lets the text view install them, then asks the
 * helper to apply the tint; onMeasure refreshes the helper's measurements after every measure
 * pass. The resource id overload resolves ids to drawables and routes through the Drawable
 * overload, so tinting runs in one place.
 */
package de.lorletec.view;

import app.contract.ThemeTintable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class TextViewTintDrawable extends AppCompatTextView implements ThemeTintable {
    private CompoundDrawableHelper tintHelper;

    public TextViewTintDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextViewTintDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is created only after the superclass constructor returns.
        initTintHelper(attrs, defStyleAttr);
    }

    private void initTintHelper(AttributeSet attrs, int defStyleAttrs) {
        this.tintHelper = new CompoundDrawableHelper(this, attrs, defStyleAttrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.tintHelper.updateMeasurements();
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // tintHelper is still null when this runs from the superclass constructor, so those calls
        // skip the helper.
        if (this.tintHelper != null) {
            this.tintHelper.setCompoundBounds(start, top, end, bottom);
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        if (this.tintHelper != null) {
            this.tintHelper.applyTint();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (this.tintHelper != null) {
            this.tintHelper.setCompoundBounds(left, top, right, bottom);
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (this.tintHelper != null) {
            this.tintHelper.applyTint();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        Context context = getContext();
        // An id of 0 means no drawable on that side and becomes null.
        Drawable topDrawable = top != 0 ? ContextCompat.getDrawable(context, top) : null;
        Drawable leftDrawable = left != 0 ? ContextCompat.getDrawable(context, left) : null;
        Drawable rightDrawable = right != 0 ? ContextCompat.getDrawable(context, right) : null;
        Drawable bottomDrawable = bottom != 0 ? ContextCompat.getDrawable(context, bottom) : null;

        // Dispatches to the Drawable overload above, which handles bounds and tint.
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    @Override
    public void setDrawablesTint(int color) {
        // Unlike the setters above there is no null check, so this must be called after
        // construction.
        this.tintHelper.setTintColor(color);
    }

    /**
     * The argument is a color resource id, resolved to a color before tinting.
     */
    public void setDrawablesTintRes(int color) {
        this.tintHelper.setTintColor(ContextCompat.getColor(getContext(), color));
    }
}
