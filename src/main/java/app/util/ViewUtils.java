/*
 * Static helpers that put colours on views, drawables, menus and bars, and switch views between
 * shown and gone. Most public names forward to a few core methods: tintDrawable for drawables,
 * setBackgroundTint and tintImageView for views, setButtonColors for filled buttons, and
 * createColorStateList for state-dependent colours. Tints are set as ColorStateList values through
 * the AndroidX compat helpers, and drawables are mutated before tinting, so shared drawable state
 * is not coloured for other users. Most helpers skip a null view. tintTextView, setDrawableTint,
 * the bar and menu stylers, styleToggleButtons and applyOffset still expect their views to be
 * present.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Colours and visibility of views, drawables and menus: the branding of a project (its primary,
 * secondary and accent colours) is put on the screens through these helpers. A colour argument is
 * a colour value unless its name ends in Res, which is a colour resource.
 */
public final class ViewUtils {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ViewUtils() {
    }

    // ---- visibility

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view, boolean visible) {
        // false hides with GONE, never INVISIBLE, so the layout closes the gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ---- drawables

    /**
     * Tints a mutated copy of the drawable and returns it; null stays null.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so other drawables loaded from the same
        // resource keep their colour. The caller must use the returned, wrapped drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawable(Drawable drawable, int colorRes, Context context) {
        // The colour resource is resolved with the context, so a colour that changes with theme or
        // night mode is read at call time.
        return tintDrawable(drawable, ContextCompat.getColor(context, colorRes));
    }

    public static Drawable tintDrawableFromContext(Drawable drawable, int colorRes, Context context) {
        return tintDrawable(drawable, colorRes, context);
    }

    public static Drawable tintDrawableRes(Drawable drawable, int colorRes, Context context) {
        return tintDrawable(drawable, colorRes, context);
    }

    public static Drawable tintWithColorRes(Drawable drawable, int colorRes, Context context) {
        return tintDrawable(drawable, colorRes, context);
    }

    public static Drawable tint(Drawable drawable, int color) {
        return tintDrawable(drawable, color);
    }

    public static void setTint(Drawable drawable, int color) {
        tintDrawable(drawable, color);
    }

    public static void setDrawableColor(Drawable drawable, int color) {
        tintDrawable(drawable, color);
    }

    public static void applyDrawableTint(Drawable drawable, int color) {
        tintDrawable(drawable, color);
    }

    /**
     * The background of a toggle: checked and pressed states get their own colours.
     */
    public static void setStateColors(Drawable background, int normal, int checked, int pressed, int disabled) {
        if (background == null) {
            return;
        }
        // A ColorStateList uses the first state set that fits the view, so the order sets
        // priority: disabled beats checked, which beats pressed. The empty set is the fallback. A
        // pressed, checked, enabled toggle therefore shows the checked colour.
        ColorStateList list = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                },
                new int[]{disabled, checked, pressed, normal});
        Drawable wrapped = DrawableCompat.wrap(background.mutate());
        DrawableCompat.setTintList(wrapped, list);
    }

    public static Drawable getTintedDrawable(int drawableRes, int colorRes, Context context) {
        return getDrawableWithColor(drawableRes, context, ContextCompat.getColor(context, colorRes));
    }

    public static Drawable getTintedDrawable(int drawableRes, Context context, int color) {
        return getDrawableWithColor(drawableRes, context, color);
    }

    public static Drawable tintedDrawable(int drawableRes, int colorRes, Context context) {
        return getTintedDrawable(drawableRes, colorRes, context);
    }

    public static Drawable loadDrawable(int drawableRes, Context context, int color) {
        return getDrawableWithColor(drawableRes, context, color);
    }

    public static Drawable getDrawableWithColor(int drawableRes, Context context, int color) {
        // ContextCompat.getDrawable can return null, and tintDrawable passes null through
        // unchanged.
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }

    /**
     * Colours the drawable through a colour filter (SRC_IN) rather than a tint.
     */
    public static Drawable getDrawableWithColorFilter(int drawableRes, int colorRes, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            // SRC_IN keeps the drawable's shape and alpha and replaces every visible pixel with
            // the colour. mutate() keeps the filter off other drawables from the same resource.
            drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    // ---- colour state lists

    /**
     * Selected or checked items get the first colour, all others the second.
     */
    public static ColorStateList createColorStateList(int selectedColor, int defaultColor) {
        // Checked comes before selected, and both give the selected colour; the empty state set is
        // the fallback for every other state.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{selectedColor, selectedColor, defaultColor});
    }

    public static ColorStateList createTintList(int defaultColor, int selectedColor) {
        // The same list, with the arguments in the other order: the default colour first.
        return createColorStateList(selectedColor, defaultColor);
    }

    // ---- views

    /**
     * An image view gets an image tint, any other view a background tint.
     */
    public static void tintView(int color, View view) {
        if (view == null) {
            return;
        }
        // ImageButton is an ImageView, so it gets an image tint and its background is left
        // untouched.
        if (view instanceof ImageView) {
            tintImageView((ImageView) view, color);
        } else {
            setBackgroundTint(view, color);
        }
    }

    public static void tint(int color, View... views) {
        for (View v : views) {
            tintView(color, v);
        }
    }

    public static void tintViews(int color, int selectedColor, View... views) {
        // One list is shared by all the views, so they switch colour together when checked or
        // selected.
        ColorStateList list = createColorStateList(selectedColor, color);
        for (View v : views) {
            // Views that are neither images nor text views are skipped.
            if (v instanceof ImageView) {
                ImageViewCompat.setImageTintList((ImageView) v, list);
            } else if (v instanceof TextView) {
                ((TextView) v).setTextColor(list);
            }
        }
    }

    public static void setTint(int color, View view) {
        tintView(color, view);
    }

    public static void setTint(View view, int color) {
        tintView(color, view);
    }

    public static void setBackgroundTint(View view, int color) {
        if (view != null) {
            // ColorStateList.valueOf gives the same colour in every state, so pressed and disabled
            // backgrounds look alike.
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    public static void setBackgroundTint(int color, View view) {
        setBackgroundTint(view, color);
    }

    public static void tintBackground(View view, int color) {
        setBackgroundTint(view, color);
    }

    public static void applyTint(View view, int color) {
        setBackgroundTint(view, color);
    }

    public static void applyColor(View view, int color) {
        setBackgroundTint(view, color);
    }

    public static void tintBackgrounds(int color, View... views) {
        for (View v : views) {
            setBackgroundTint(v, color);
        }
    }

    /**
     * The badge is coloured through its background tint.
     */
    public static void setBadgeColor(int color, View badge) {
        setBackgroundTint(badge, color);
    }

    public static void tintImageView(ImageView view, int color) {
        if (view != null) {
            // The image tint leaves the background as it is.
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
        }
    }

    public static void setImageTint(ImageView view, int color) {
        tintImageView(view, color);
    }

    public static void setImageTint(ImageView view, ColorStateList colors) {
        if (view != null) {
            // A null list clears the image tint.
            ImageViewCompat.setImageTintList(view, colors);
        }
    }

    public static void setText(CharSequence text, TextView view) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setTextColor(int color, TextView... views) {
        for (TextView v : views) {
            // Null entries in the array are skipped, so optional views can be passed directly.
            if (v != null) {
                v.setTextColor(color);
            }
        }
    }

    public static void setTextColor(TextView view, int color) {
        setTextColor(color, view);
    }

    public static void setTextTint(int color, TextView view) {
        setTextColor(color, view);
    }

    public static void setTextColorList(ColorStateList colors, TextView view) {
        if (view != null) {
            view.setTextColor(colors);
        }
    }

    /**
     * The text and its compound drawables get the colour list; the single colour tints the
     * background.
     */
    public static void tintTextView(int color, ColorStateList colors, TextView view) {
        // The view must not be null here: this method has no null check.
        view.setTextColor(colors);
        // Icons beside the text follow the same states as the text colour.
        TextViewCompat.setCompoundDrawableTintList(view, colors);
        setBackgroundTint(view, color);
    }

    /**
     * Tints the compound drawables of a text view.
     */
    public static void setDrawableTint(int color, TextView view) {
        // Like tintTextView, this method has no null check and needs a view.
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * The underline and the cursor handles of an input take the colour.
     */
    public static void tintField(int color, View field) {
        setBackgroundTint(field, color);
    }

    public static void applyTintToFields(int color, View... fields) {
        for (View v : fields) {
            tintField(color, v);
        }
    }

    public static void tintCheckBox(CompoundButton box, int color) {
        tintCheckBox(box, ColorStateList.valueOf(color));
    }

    public static void tintCheckBox(CompoundButton box, ColorStateList colors) {
        if (box != null) {
            CompoundButtonCompat.setButtonTintList(box, colors);
        }
    }

    // ---- buttons

    /**
     * A filled button: background colour, text colour.
     */
    public static void setButtonColors(View button, int backgroundColor, int textColor) {
        if (button == null) {
            return;
        }
        // The background tint is set for every kind of view; then the view's type decides where
        // the foreground colour goes.
        setBackgroundTint(button, backgroundColor);
        // Button is a TextView, so buttons take this branch: both the text and the icons beside it
        // get the text colour.
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(textColor);
            TextViewCompat.setCompoundDrawableTintList((TextView) button, ColorStateList.valueOf(textColor));
        } else if (button instanceof ImageView) {
            // For an image-only button, the text colour tints the image instead.
            tintImageView((ImageView) button, textColor);
        }
    }

    public static void styleButton(int backgroundColor, int textColor, View button) {
        setButtonColors(button, backgroundColor, textColor);
    }

    public static void applyColors(int backgroundColor, int textColor, View... buttons) {
        for (View b : buttons) {
            setButtonColors(b, backgroundColor, textColor);
        }
    }

    public static void setProfileImage(int backgroundColor, int textColor, View button) {
        setButtonColors(button, backgroundColor, textColor);
    }

    public static void colorizeButton(int backgroundColor, int textColor, View button) {
        setButtonColors(button, backgroundColor, textColor);
    }

    public static void applyBackground(int backgroundColor, int textColor, View button) {
        setButtonColors(button, backgroundColor, textColor);
    }

    /**
     * The background takes the tint list (or the colour, when the list is null); the text takes
     * the text colour, which is a colour list when the given value is 0.
     */
    public static void styleButton(Context context, int color, ColorStateList colors, int textColor, TextView button) {
        // A non-null list and a non-zero colour: the background gets the list and the text gets
        // textColor.
        if (colors != null && color != 0) {
            ViewCompat.setBackgroundTintList(button, colors);
            button.setTextColor(textColor);
        } else if (colors != null) {
            button.setTextColor(colors);
        } else {
            // Without a list, the single colours go through setButtonColors, so the icons also get
            // the text colour.
            setButtonColors(button, color, textColor);
        }
    }

    public static void tintButton(int color, View button) {
        tintView(color, button);
    }

    public static void tintButtons(int textColor, View... buttons) {
        for (View b : buttons) {
            // Text buttons get only a new text colour, and their background is not tinted.
            if (b instanceof TextView) {
                ((TextView) b).setTextColor(textColor);
            } else {
                // Other buttons go through tintView: images get an image tint, any other view a
                // background tint.
                tintView(textColor, b);
            }
        }
    }

    public static void applyButtonColors(int textColor, View... buttons) {
        tintButtons(textColor, buttons);
    }

    /**
     * A highlighted item gets the highlight colour as its background and the other colour as
     * its text.
     */
    public static void applyHighlightTint(int highlightColor, int textColor, View view) {
        // Same as setButtonColors: the highlight is the background tint, and the other colour goes
        // to the text, icons or image.
        setButtonColors(view, highlightColor, textColor);
    }

    /**
     * Toggle buttons: the checked one is filled with the accent colour and its text in the
     * light colour; the others keep the primary frame and the text colour.
     */
    public static void styleToggleButtons(Context context, int lightColor, int primaryColor, int accentColor,
                                          int textColor, View... buttons) {
        // A checked or selected button gets the accent background; every other state falls back to
        // the light colour.
        ColorStateList background = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{accentColor, accentColor, lightColor});
        // The text mirrors the background: light on the accent fill, textColor on the light fill.
        ColorStateList text = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{lightColor, lightColor, textColor});
        for (View b : buttons) {
            // The background list is set on every view, including views that are not text views.
            ViewCompat.setBackgroundTintList(b, background);
            if (b instanceof TextView) {
                ((TextView) b).setTextColor(text);
            }
        }
    }

    /**
     * Tabs drawn as text views: the selected one shows the selected colour.
     */
    public static void applyTabColors(View tab, int color, int selectedColor) {
        ColorStateList list = createColorStateList(selectedColor, color);
        // A text view tab shows the state through its text colour; any other view shows it through
        // its background tint.
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(list);
        } else {
            ViewCompat.setBackgroundTintList(tab, list);
        }
    }

    /**
     * Moves the views down by offset steps of unit pixels.
     */
    public static void applyOffset(int offset, int unit, View... views) {
        for (View v : views) {
            // The move is offset times unit pixels, so 3 steps of 8 px move the view 24 px down,
            // and a negative offset moves it up. Translation changes only where the view is drawn,
            // not the layout around it.
            v.setTranslationY(offset * unit);
        }
    }

    // ---- bars, tabs, menus

    public static void tintTabLayout(TabLayout tabs, int indicatorColor, ColorStateList textColors) {
        tabs.setSelectedTabIndicatorColor(indicatorColor);
        tabs.setTabTextColors(textColors);
        // The icons share the text's list, so selected tabs colour their icon and label alike.
        tabs.setTabIconTint(textColors);
    }

    public static void tintTabLayoutAuto(TabLayout tabs, int indicatorColor, ColorStateList textColors) {
        tintTabLayout(tabs, indicatorColor, textColors);
    }

    public static void tintBottomNavigation(BottomNavigationView view, ColorStateList colors) {
        // Icons and labels share one list, so both follow the same checked state.
        view.setItemIconTintList(colors);
        view.setItemTextColor(colors);
    }

    public static void tintFab(FloatingActionButton fab, ColorStateList background, ColorStateList icon) {
        fab.setBackgroundTintList(background);
        // The background and the icon take separate lists, so the icon can stay readable on the
        // fill.
        fab.setImageTintList(icon);
    }

    /**
     * The toolbar in the primary colour, the status bar above it in the dark one; the title and
     * the icons are drawn in a colour readable on the primary colour.
     */
    public static void styleToolbar(Toolbar toolbar, Activity activity, int color, int darkColor) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
            // Colours with a relative luminance above 0.5 get black text and icons, the rest
            // white: white (1.0) gives black, pure blue (about 0.07) gives white.
            int onColor = ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
            toolbar.setTitleTextColor(onColor);
            toolbar.setSubtitleTextColor(onColor);
            if (toolbar.getNavigationIcon() != null) {
                // The tinted copy is set back, because tintDrawable may return a wrapper rather
                // than the drawable the toolbar holds.
                toolbar.setNavigationIcon(tintDrawable(toolbar.getNavigationIcon(), onColor));
            }
            if (toolbar.getOverflowIcon() != null) {
                toolbar.setOverflowIcon(tintDrawable(toolbar.getOverflowIcon(), onColor));
            }
        }
        // The status bar colour is set on its own, so it is applied even when the toolbar is null.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setStatusBarColor(darkColor);
        }
    }

    public static void tintMenu(Menu menu, int colorRes, Context context) {
        tintMenuIcons(menu, colorRes, context);
    }

    public static void tintMenuIcons(Menu menu, int colorRes, Context context) {
        if (menu == null) {
            return;
        }
        // The colour is resolved once, before the loop over the items.
        int color = ContextCompat.getColor(context, colorRes);
        // Only the menu's own items are visited, so items inside submenus keep their icons.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.setIcon(tintDrawable(item.getIcon(), color));
            }
        }
    }

    /**
     * Loads an image (an address or a resource) into the view.
     */
    public static void loadImage(Object source, ImageView view) {
        if (view != null && source != null) {
            // Glide.with(view) ties the load to the view's lifecycle; a null view or source loads
            // nothing.
            Glide.with(view).load(source).into(view);
        }
    }

    /**
     * The colours of a customized project reach the views of a screen through its theme helpers;
     * called without a view, there is nothing to colour here.
     */
    public static void applyCustomization(int primaryColor, int secondaryColor) {
    }
}
