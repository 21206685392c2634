package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Set;

public interface ThemeView extends contract.ThemeColors {

    boolean hasSelectedPois();

    void saveSettings();

    ColorStateList getSelectionTintList();

    int getDarkPrimaryColor();

    boolean isFitnessNation();

    /**
     * applySecondaryTint, applyTint and applyColors take untyped varargs, so argument types are not
     * checked at compile time.
     */
    void applySecondaryTint(Context context, Object... views);

    void applyTint(Object... views);

    String getConfiguredPrivacyUrl();

    String getImprintUrl(Context context);

    boolean isShopVisible();

    void applyProgressIndicator(View view);

    int getDarkSecondaryColor();

    /**
     * Returns a boxed Boolean, so callers must handle null before unboxing.
     */
    Boolean isLocationSelected(String poiId);

    String getMenuButtonUrl();

    void applyColors(Object... views);

    boolean isRegistrationRequired();

    boolean isSecondaryColorLight();

    String getMenuButtonTitle();

    String getFirstSelectedPoi();

    boolean needsLogoDownload();

    String getConfiguredImprintUrl();

    Set<String> getSelectedPois();

    void tintToolbarAndParent(Activity activity, View toolbar);

    void tintTextViews(boolean textColor, boolean setTint, View... textViews);

    void tintToolbar(Activity activity, View toolbar, boolean parent);

    int getAccentColor();

    String getConfiguredTermsUrl();

    boolean isThemeEnabled();

    boolean isProfileEnabled(UserProfile2 profile2);

    int getButtonTextColor();

    Bitmap getLoginLogo();

    int getPrimaryColor();

    int getSecondaryColor();

    boolean updateHomeNewsFlags(Object news);

    String getPrivacyUrl(Context context);

    String getContactUrl(Context context);

    ColorStateList getSecondaryTintList();

    UserPreferences getSettings();

    ColorStateList getButtonTintList();

    String getAppSharingUrl();

    int getUncheckedColor();

    /**
     * The training AI tab's first-visit hint: whether it is still to be shown, and showing it.
     */
    boolean shouldShowTutorial();

    /**
     * The feed streams that the custom app's timeline settings offer (the theme itself).
     */
    default ThemeView getFeatures() {
        return this;
    }

    boolean isGlobalStreamEnabled();

    boolean isStudioStreamEnabled();

    boolean isMyPostsEnabled();

    /**
     * The custom app's header image for the course schedule; the app settings hold none.
     */
    default String headerImage() {
        return null;
    }

    default boolean hasHeaderImage() {
        return headerImage() != null;
    }

    /**
     * The custom app's price settings (the theme itself).
     */
    default ThemeView getPriceConfig() {
        return this;
    }

    /**
     * The label of a course's book button in place of its price; the app settings hold none.
     */
    default String getPriceLabel() {
        return null;
    }

    void showTutorial(Context context, View button, View card);

    /**
     * The food plan tab's first-visit promotion hint.
     */
    app.core.ui.TutorialOverlay promoOverlay();
}
