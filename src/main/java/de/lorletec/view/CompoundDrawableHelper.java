/*
 * Sizes, positions and tints a TextView's compound drawables from the CompoundDrawable attributes
 * drawableSize, drawableTint and drawableGravity. The constructor reads these attributes and, if a
 * size or tint was given, sets bounds and tint once. updateMeasurements, setCompoundBounds,
 * setTintColor and applyTint let the owning view redo bounds or tint later. Drawables come from
 * both the absolute and relative compound arrays and are changed in place. Tinting goes through
 * the nested TintApplier into DrawableUtil.tintList.
 */
package de.lorletec.view;

import de.lorletec.R;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.image.DrawableUtil;

public class CompoundDrawableHelper {

    private TextView textView;

    int halfHeight;
    int halfWidth;

    private int drawableSize;
    private ColorStateList tint = null;
    // 0 top, 1 bottom, 2 centered vertically (default), 3 right, 4 center
    private int gravity;

    private TintApplier tintApplier;
    private int topOffset;

    public CompoundDrawableHelper(TextView textView, AttributeSet attrs, int defStyleAttr) {
        // -1 marks no size given; bounds are only rewritten when drawableSize is 0 or more.
        this.drawableSize = -1;
        // Gravity 2 falls into the switch default, which centres the drawable vertically and
        // aligns it left.
        this.gravity = 2;
        this.textView = textView;

        TypedArray a =
                textView
                        .getContext()
                        .getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.CompoundDrawable, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.CompoundDrawable_drawableSize)) {
                this.drawableSize = a.getDimensionPixelSize(R.styleable.CompoundDrawable_drawableSize, -1);
            }

            if (a.hasValue(R.styleable.CompoundDrawable_drawableTint)) {
                tint = a.getColorStateList(R.styleable.CompoundDrawable_drawableTint);
            }

            if (a.hasValue(R.styleable.CompoundDrawable_drawableGravity)) {
                gravity = a.getInteger(R.styleable.CompoundDrawable_drawableGravity, 2);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }

        tintApplier = new TintApplier();

        if (this.drawableSize >= 0 || tint != null) {
            applyDrawables(true, true, false);
        }
    }

    private void applyDrawables(boolean tint, boolean bounds, boolean forceTint) {
        applyToDrawables(this.textView.getCompoundDrawables(), tint, bounds, forceTint);
        applyToDrawables(this.textView.getCompoundDrawablesRelative(), tint, bounds, forceTint);
    }

    private void applyToDrawables(Drawable[] drawables, boolean tint, boolean bounds, boolean forceTint) {
        for (Drawable d : drawables) {
            if (d == null) continue;
            int width, height, left, top, right, bottom;

            //look for positioning
            if (bounds && drawableSize >= 0) {
                // Bounds are placed inside the drawable's intrinsic box, so left or top turn
                // negative when drawableSize is larger, e.g. width 10 and size 16 give left -3,
                // right 13.
                height = d.getIntrinsicHeight();
                width = d.getIntrinsicWidth();

                switch (gravity) {
                    case 0: // top
                        // Example for top: width 24 and size 16 give left 4, right 20, top 0 and
                        // bottom 16, a 16 px square centred horizontally.
                        left = (width - drawableSize) / 2;
                        top = 0;
                        right = width - left;
                        bottom = drawableSize;
                        break;
                    case 3: // right
                        left = width - drawableSize;
                        top = (height - drawableSize) / 2;
                        right = width;
                        bottom = height - top;
                        break;
                    case 1: // bottom
                        left = (width - drawableSize) / 2;
                        top = height - drawableSize;
                        right = width - left;
                        bottom = height;
                        break;
                    case 4: // center
                        left = (width - drawableSize) / 2;
                        top = (height - drawableSize) / 2;
                        right = width - left;
                        bottom = height - top;
                        break;
                    default: // centered vertically, aligned left
                        // Example: height 24 and size 15 give top 12 - 7 = 5 and bottom 12 + 15 -
                        // 7 = 20; subtracting size / 2 from size keeps an odd size exact.
                        top = height / 2 - drawableSize / 2;
                        bottom = height / 2 + drawableSize - drawableSize / 2;
                        left = 0;
                        right = drawableSize;
                        break;
                }
                d.setBounds(left, top, right, bottom);
            }

            // Tint is skipped while no ColorStateList is set, even when the caller asks for it.
            if (tint && this.tint != null) tintApplier.applyTint(d, this.tint, forceTint);
        }
    }

    public void updateMeasurements() {
        // Unlike the constructor, this also ignores a size of 0, not just an unset one.
        if (this.drawableSize <= 0) return;

        this.halfHeight = this.textView.getMeasuredHeight() / 2;
        this.halfWidth = this.textView.getMeasuredWidth() / 2;
        // Set the bounds of the drawables
        applyDrawables(false, true, false);
    }

    public void setCompoundBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (drawableSize < 0) return;

        if (left != null) {
            // Each of the four drawables gets the same square from x 0, shifted down by topOffset,
            // whatever side it sits on.
            left.setBounds(0, topOffset, drawableSize, topOffset + drawableSize);
        }
        if (top != null) {
            top.setBounds(0, topOffset, drawableSize, topOffset + drawableSize);
        }
        if (right != null) {
            right.setBounds(0, topOffset, drawableSize, topOffset + drawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, topOffset, drawableSize, topOffset + drawableSize);
        }
    }

    public void setTintColor(int color) {
        this.tint = ColorStateList.valueOf(color);
        // Replaces any styled tint with one color for every state and forces the DrawableUtil
        // path, leaving bounds unchanged.
        applyDrawables(true, false, true);
    }

    public void applyTint() {
        if (this.tint != null) applyDrawables(true, false, true);
    }

    public static class TintApplier {

        private static final Tinter tinter = new LegacyTinter();

        public TintApplier() {
        }

        /**
         * Interface with methods for tinting a drawable.
         */
        interface Tinter {

            /**
             * Tints a drawable with a color state list.
             */
            void applyTint(Drawable d, ColorStateList tint);
        }

        private static class LegacyTinter implements Tinter {

            @Override
            public void applyTint(Drawable d, ColorStateList tint) {
                DrawableUtil.tintList(d, tint);
            }
        }

        public void applyTint(Drawable d, ColorStateList tint, boolean forceDrawableTint) {
            // Both branches end in DrawableUtil.tintList; the flag only decides whether the shared
            // static Tinter is bypassed.
            if (forceDrawableTint)
                DrawableUtil.tintList(d, tint);
            else
                tinter.applyTint(d, tint);
        }
    }
}
