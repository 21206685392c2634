package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Set;

public interface ThemeView {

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
}
