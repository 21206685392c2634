/*
 * Builds the styled, clickable texts of the sign-in and legal screens and holds the sign-out step.
 * setupLinkText turns the whole forgot-password sentence into one tap target that opens the
 * recovery screen, and highlights the key phrase inside it. setLegalText and
 * setLegalTextForFragment share buildLegalText, which fills three link spans into a format string;
 * each span opens terms, privacy or imprint. Each open method prefers a URL configured on the
 * ThemeView and otherwise falls back to a built-in web address with placeholders. Every method is
 * static and keeps no state between calls.
 */
package de.lorletec.ui.auth.fragment;

import app.contract.AppConfig;
import app.contract.ThemeView;
import app.db.adapter.ProfileRecord;
import app.image.ServiceClient;
import app.prefs.PreferenceStore;
import app.text.SpanLinkMovementMethod;
import app.text.TouchableSpan;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.Delete;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.AuthNavigator;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;

/**
 * Static helpers only; callers pass in every context, view and config they need.
 */
public class LegalTextHelper {

    /**
     * Deletes the stored UserProfile and ProfileRecord rows, clears the config and marks the user
     * logged out before launching the main screen, so that screen starts without the stored profile.
     */
    public static void logoutAndRestart(Activity activity, AppConfig config, PreferenceStore prefs) {
        Delete.tables(UserProfile.class, ProfileRecord.class);
        config.clearProfile();
        prefs.removeKeys("LOGGEDIN");
        MainActivity.launchMain(activity, false);
    }

    public static void setupLinkText(Fragment fragment, Context context, TextView tvForgotPw, boolean boldLink) {
        // Matching is case-insensitive: both the key phrase and the sentence are lowercased only
        // to search with indexOf, while the span keeps the sentence's own casing, so the offsets
        // found in the lowercased copy are applied to the original text.
        String forgotPw = context.getString(R.string.forgot_password).toLowerCase();
        String text = context.getString(R.string.login_forgot);
        String forgotPwText = text.toLowerCase();

        SpannableString ss = new SpannableString(text);
        // The span covers the full text, from 0 to text.length(), so a tap anywhere on the line
        // opens the recovery fragment, not only a tap on the highlighted phrase.
        TouchableSpan clickableSpan = new TouchableSpan(ContextCompat.getColor(context, R.color.legal_link),
                ContextCompat.getColor(context, R.color.legal_link_pressed), false, false, view -> AuthNavigator.showRecoveryFragment(fragment));
        ss.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int indexOfKey = forgotPwText.indexOf(forgotPw);
        // If the phrase is not found, the text stays clickable but has no highlight. Example: a
        // 15-character key found at index 10 is highlighted from 10 to 25.
        if (indexOfKey != -1) {
            if (boldLink) {
                StringUtils.highlightBold(ss, indexOfKey, forgotPw.length() + indexOfKey);
            } else {
                StringUtils.highlightPlain(ss, indexOfKey, forgotPw.length() + indexOfKey);
            }
        }

        // Installed so that taps reach the TouchableSpan.
        tvForgotPw.setMovementMethod(SpanLinkMovementMethod.getInstance());
        tvForgotPw.setText(ss);
    }

    public static void setHeadlineText(Resources res, TextView headlineText, TextView description) {
        // Test builds keep whatever text the layout already holds.
        if (BaseApp.isTestBuild()) {
            return;
        }

        // Text size is the screen width divided by 23, in pixels, using integer division; for
        // example, a 1080 px wide screen gives 46 px.
        int w8 = AndroidUtils.getScreenWidth(res);
        SpannableString headline = new SpannableString(
                res.getString(R.string.legal_headline));
        String boldText = res.getString(R.string.legal_bold_text);
        int boldTextLength = boldText.length();

        // An empty legal_headline resource selects the short headline, which goes into
        // headlineText with its last boldTextLength characters bold. Otherwise the full headline
        // goes into description with its first boldTextLength characters bold. For example, with a
        // bold text of length 5, characters 0 to 5 are bold, character 5 stays plain and 6 to the
        // end use the light typeface.
        if (EmptyUtils.isEmptySequence(headline)) {
            SpannableString shortHeadline = new SpannableString(
                    res.getString(R.string.legal_short_headline));
            int sb = shortHeadline.length();
            StringUtils.applySpan(shortHeadline, sb - boldTextLength, sb,
                    new StyleSpan(Typeface.BOLD));
            // headlineText may be null and is then skipped; the other branch uses description
            // without a check, so callers taking that path must pass one.
            if (headlineText != null) {
                headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, w8 / 23);
                headlineText.setText(shortHeadline);
            }
        } else {
            StringUtils.applySpan(headline, 0, boldTextLength,
                    new StyleSpan(Typeface.BOLD));
            StringUtils.applySpan(headline, boldTextLength + 1, headline.length(),
                    new TypefaceSpan("sans-serif-light"));
            if (headlineText != null) {
                headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, w8 / 23);
            }
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, w8 / 23);
            description.setText(headline);
        }
    }

    public static void setLegalText(ComponentActivity activity, ThemeView tv, TextView legalText) {
        // Uses the legal_link colour with the legal_text format; the fragment variant differs only
        // in link colour and format resource.
        buildLegalText(activity, tv, legalText, R.color.legal_link, R.string.legal_text);
    }

    /**
     * color1 colours the links at rest, and legal_link_pressed is always the pressed colour. The
     * three spans fill the format string's placeholders in order: terms, privacy, imprint.
     */
    private static void buildLegalText(ComponentActivity activity, ThemeView tv, TextView legalText, int color1, int textRes) {
        int textColor = ContextCompat.getColor(activity, color1);
        int textColor2 = ContextCompat.getColor(activity, R.color.legal_link_pressed);

        SpannableString linkToTerms = StringUtils.clickableText(activity, R.string.terms_of_use_link, textColor, textColor2,
                view -> openTermsLink(activity, tv, view));
        SpannableString linkToPrivacy = StringUtils.clickableText(activity, R.string.privacy_policy_link, textColor, textColor2,
                view -> openPrivacyLink(activity, tv, view));
        SpannableString linkToImprint = StringUtils.clickableText(activity, R.string.imprint_link, textColor, textColor2,
                view -> openImprintLink(activity, tv, view));
        CharSequence legal = StringUtils.formatSpans(
                activity.getString(textRes),
                linkToTerms, linkToPrivacy, linkToImprint);
        legalText.setText(legal);
        legalText.setMovementMethod(SpanLinkMovementMethod.getInstance());
    }

    public static void setLegalTextForFragment(FragmentActivity activity, ThemeView themeView, TextView legalText) {
        buildLegalText(activity, themeView, legalText, R.color.legal_text, R.string.legal_text_fragment);
    }

    private static void openTermsLink(ComponentActivity activity, ThemeView themeView, View view) {
        String title1 = StringUtils.formatTitle(activity.getString(R.string.terms_of_use_link));
        // A non-empty configured terms URL is shown in SimpleTextActivity. Otherwise the default
        // address, with its {lang} placeholder filled by ServiceClient, is passed to
        // WebViewActivity.getResultLauncher. The clicked view is not used.
        if (!EmptyUtils.isEmptyString(themeView.getConfiguredTermsUrl())) {
            SimpleTextActivity.launch(activity, title1, themeView.getConfiguredTermsUrl(), false);
        } else {
            WebViewActivity.getResultLauncher(activity, title1,
                    ServiceClient.applyUrlPlaceholders("https://www.app.example/{lang}/agb/mobileApp"), null);
        }
    }

    private static void openPrivacyLink(ComponentActivity activity, ThemeView themeView, View view) {
        String title1 = StringUtils.formatTitle(activity.getString(R.string.privacy_policy_link));
        // Makes the same choice as openTermsLink, using the privacy policy URL and title.
        if (!EmptyUtils.isEmptyString(themeView.getConfiguredPrivacyUrl())) {
            SimpleTextActivity.launch(activity, title1, themeView.getConfiguredPrivacyUrl(), false);
        } else {
            WebViewActivity.getResultLauncher(activity, title1,
                    ServiceClient.applyUrlPlaceholders("https://www.app.example/{lang}/datenschutzerklaerung/mobileApp"), null);
        }
    }

    private static void openImprintLink(ComponentActivity activity, ThemeView themeView, View view) {
        String title1 = StringUtils.formatTitle(activity.getString(R.string.imprint_link));
        // Makes the same choice as openTermsLink, using the imprint URL and title.
        if (!EmptyUtils.isEmptyString(themeView.getConfiguredImprintUrl())) {
            SimpleTextActivity.launch(activity, title1, themeView.getConfiguredImprintUrl(), false);
        } else {
            WebViewActivity.getResultLauncher(activity, title1,
                    ServiceClient.applyUrlPlaceholders("https://www.app.example/{lang}/impressum/mobileApp"), null);
        }
    }
}
