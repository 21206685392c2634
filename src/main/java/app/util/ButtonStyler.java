package app.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * Buttons that wait: a spinning progress icon in the colour of the button's text takes the place
 * of its icon while a request runs. A spec describes the spinner, an icon is the spinner built
 * from a spec.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    // ---- specs and icons

    /**
     * A small spinner in the given colour, sized to sit in a button next to its text.
     */
    public static CircularProgressIndicatorSpec createProgressSpec(Context context, int color) {
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(context, null);
        spec.indicatorColors = new int[]{color};
        spec.indicatorSize = Math.round(18 * context.getResources().getDisplayMetrics().density);
        spec.trackThickness = Math.round(2 * context.getResources().getDisplayMetrics().density);
        spec.indicatorInset = 0;
        return spec;
    }

    public static CircularProgressIndicatorSpec indicatorSpec(Context context, int color) {
        return createProgressSpec(context, color);
    }

    public static CircularProgressIndicatorSpec buildProgressSpec(Context context, int color) {
        return createProgressSpec(context, color);
    }

    public static CircularProgressIndicatorSpec tintFor(Context context, int color) {
        return createProgressSpec(context, color);
    }

    public static CircularProgressIndicatorSpec buildTintedStyle(Context context, int color) {
        return createProgressSpec(context, color);
    }

    public static CircularProgressIndicatorSpec buildStateColor(Context context, int color) {
        return createProgressSpec(context, color);
    }

    /**
     * The spinner of a disabled button: the text colour at half strength.
     */
    public static CircularProgressIndicatorSpec getDisabledColor(Context context, int color) {
        return createProgressSpec(context, (color & 0x00FFFFFF) | 0x80000000);
    }

    public static Drawable createProgressDrawable(Context context, int color) {
        return IndeterminateDrawable.createCircularDrawable(context, createProgressSpec(context, color));
    }

    public static Drawable progressIcon(Context context, int color) {
        return createProgressDrawable(context, color);
    }

    // ---- buttons

    /**
     * Puts the spinner in place of the button's icon and starts it.
     */
    public static void setProgressIcon(MaterialButton button, Drawable icon) {
        button.setIcon(icon);
        if (icon instanceof Animatable) {
            ((Animatable) icon).start();
        }
    }

    public static void setLoadingIcon(MaterialButton button, Drawable icon) {
        setProgressIcon(button, icon);
    }

    public static void setProgressSpec(MaterialButton button, CircularProgressIndicatorSpec spec) {
        setProgressIcon(button, IndeterminateDrawable.createCircularDrawable(button.getContext(), spec));
    }

    public static void applyIndicatorSpec(MaterialButton button, CircularProgressIndicatorSpec spec) {
        setProgressSpec(button, spec);
    }

    public static void applyTint(MaterialButton button, CircularProgressIndicatorSpec spec) {
        setProgressSpec(button, spec);
    }

    public static void applyStyle(MaterialButton button, CircularProgressIndicatorSpec spec) {
        setProgressSpec(button, spec);
    }

    /**
     * A spinner in the colour of the given colour resource.
     */
    public static void showLoading(MaterialButton button, int colorRes) {
        Context context = button.getContext();
        setProgressSpec(button, createProgressSpec(context, ContextCompat.getColor(context, colorRes)));
    }

    /**
     * Hides the given views (the error labels of a form, before it is checked).
     */
    public static void applyStyle(View[] views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The drawable at the end of the text; null removes it.
     */
    public static void setEndDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public static void setIcon(TextView view, Drawable drawable) {
        setEndDrawable(view, drawable);
    }

    /**
     * The top and bottom margins of the view together, 0 without margin parameters.
     */
    public static int verticalMargins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            return m.topMargin + m.bottomMargin;
        }
        return 0;
    }
}
