package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Set;

public interface ThemeView {

    boolean isReady();

    void reset();

    ColorStateList getTint();

    int getCount();

    boolean isVisible();

    /**
     * applyStyle, updateLabels and bindValues take untyped varargs, so argument types are not
     * checked at compile time.
     */
    void applyStyle(Context context, Object... usedLabels);

    void updateLabels(Object... usedLabels);

    String getFontName();

    String getSubtitle(Context context);

    boolean isOpen();

    void attach(View view);

    int getSize();

    /**
     * Returns a boxed Boolean, so callers must handle null before unboxing.
     */
    Boolean getFlag(String skipAnnotation);

    String getLabel();

    void bindValues(Object... usedLabels);

    boolean hasIcon();

    boolean isDark();

    String getName();

    String getKey();

    boolean isTinted();

    String getSecondary();

    Set<String> getTags();

    void applyTheme(Activity activity, View parent);

    void setEnabledState(boolean valueEnabled, boolean isVisibility, View... views);

    void applyBackground(Activity activity, View view, boolean divider);

    int getIndex();

    String getHint();

    boolean isSelected();

    boolean matches(UserProfile2 member);

    int getColor();

    Bitmap getIcon();

    int getTextColor();

    int getMargin();

    boolean equalsValue(Object value);

    String getDescription(Context context);

    String getTitle(Context context);

    ColorStateList getStateTint();

    UserPreferences getPreferences();

    ColorStateList getSecondaryTint();

    String getSummary();

    int getPadding();
}
