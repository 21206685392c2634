/*
 * Collects static helpers for a calendar-style UI. loadStyleAttributes reads theme colors and a
 * corner radius into shared static fields, which other code such as TintColorStates and the
 * rounded-rectangle builder reads later. Until that call runs, every color and cornerRadius holds
 * 0, so a rounded ripple built earlier gets square corners. The other helpers keep no state:
 * ripple drawables over rounded or oval shapes, a two-step theme lookup, calendar copying and
 * month lengths, a fixed-format date parser, state-set lookup by index, and small view helpers for
 * padding, haptics and layout direction.
 */
package app.ui.util;

import de.lorletec.R;


import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class ThemeUtils {

    private static final String TAG = "b";

    /**
     * Theme colors filled by loadStyleAttributes. When an attribute is missing from the theme, its
     * field keeps its earlier value.
     */
    public static int primaryTextColor;
    public static int secondaryTextColor;
    public static int primaryInverseTextColor;
    public static int secondaryInverseTextColor;
    public static int backgroundColor;

    public static int headerBackgroundColor;
    public static int headerTextColor;
    public static int disabledDayColor;
    public static int dayTextColor;
    public static int todayColor;
    public static int selectedDayColor;

    /**
     * Corner radius in pixels, read from a dimension resource and applied to all four corners in
     * roundRectDrawable.
     */
    public static int cornerRadius;
    /**
     * Shared parser for parseDate in the default locale. SimpleDateFormat is lenient by default,
     * so "13/01/2020" rolls over to January 2021.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    // state sets addressed by index through getStateSet
    private static final int[][] stateSets = new int[][]{
            {0},
            {android.R.attr.state_enabled},
            {android.R.attr.state_activated},
            {android.R.attr.state_enabled, android.R.attr.state_activated},
            {android.R.attr.state_pressed},
            {android.R.attr.state_enabled, android.R.attr.state_pressed},
            {android.R.attr.state_activated, android.R.attr.state_pressed},
            {android.R.attr.state_enabled, android.R.attr.state_activated, android.R.attr.state_pressed},
    };

    /**
     * The lower bound is tested first, so when lower is above upper the result depends on the
     * value: clamp(5, 10, 0) gives 10, and clamp(20, 10, 0) gives 0.
     */
    public static int clamp(int value, int lower, int upper) {
        if (value < lower) {
            return lower;
        }
        if (value > upper) {
            return upper;
        }
        return value;
    }

    /**
     * Same bound checks and order as clamp, for long values.
     */
    public static long clampLong(long value, long lower, long upper) {
        if (value < lower) {
            return lower;
        }
        if (value > upper) {
            return upper;
        }
        return value;
    }

    public static Drawable createRoundRectRipple(Context context, int backgroundColor, int rippleColor) {
        return roundRectRipple(context, backgroundColor, rippleColor);
    }

    /**
     * A null mask leaves the ripple bounded by its content layer, which is the inset rounded
     * rectangle.
     */
    private static Drawable roundRectRipple(Context context, int backgroundColor, int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), null,
                roundRectDrawable(context, backgroundColor));
    }

    /**
     * Padding sets the space the shape reports to its view, while the InsetDrawable shrinks the
     * drawn area by dx and dy on each side. All four sizes come from dimension resources.
     */
    private static Drawable roundRectDrawable(Context context, int backgroundColor) {
        int horizontalPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.horizontal_padding);
        int verticalPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.vertical_padding);
        int dx = context.getResources().getDimensionPixelSize(R.dimen.leftright_inset);
        int dy = context.getResources().getDimensionPixelSize(R.dimen.topbottom_inset);
        // RoundRectShape takes x and y radius pairs for the four corners, so eight entries all set
        // to cornerRadius give uniform corners.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, cornerRadius);
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(backgroundColor);
        drawable.setPadding(horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding);
        return new InsetDrawable(drawable, dx, dy, dx, dy);

    }

    public static Drawable createOvalRipple(int backgroundColor, int rippleColor) {
        return ovalRipple(backgroundColor, rippleColor);
    }

    private static Drawable ovalRipple(int backgroundColor, int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), null,
                ovalDrawable(backgroundColor));
    }

    /**
     * With no inset or padding, the oval fills whatever bounds the view gives it, so a view that
     * is not square gets an ellipse.
     */
    private static Drawable ovalDrawable(int backgroundColor) {
        OvalShape os = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(os);
        drawable.getPaint().setColor(backgroundColor);
        return drawable;
    }

    /**
     * Resolves a style in two steps. themeAttr in the context theme names a theme, or
     * fallbackTheme if unset. widgetStyleAttr read from that theme names a style, or
     * fallbackWidgetStyle if unset. The wrapper layers that style over the context theme.
     */
    public static ContextThemeWrapper resolveThemeWrapper(Context context, int themeAttr,
                                                          int fallbackTheme,
                                                          int widgetStyleAttr,
                                                          int fallbackWidgetStyle) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{themeAttr});
        //noinspection ResourceType
        int themeResource = ta.getResourceId(0, fallbackTheme);
        // Each TypedArray is recycled before the variable is reused for the second lookup.
        ta.recycle();

        ta = context.obtainStyledAttributes(themeResource, new int[]{widgetStyleAttr});
        //noinspection ResourceType
        int widgetStyle = ta.getResourceId(0, fallbackWidgetStyle);
        ta.recycle();

        return new ContextThemeWrapper(context, widgetStyle);
    }

    /**
     * Copies only the instant in milliseconds. The new instance takes the default time zone, so
     * its field values can differ from the source's. A null source gives the current time.
     */
    public static Calendar copyCalendar(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale);
        } else {
            long timeInMillis = calendar.getTimeInMillis();
            Calendar newCal = Calendar.getInstance(locale);
            newCal.setTimeInMillis(timeInMillis);
            return newCal;
        }
    }

    /**
     * Months are zero-based Calendar constants. FEBRUARY with 1900 gives 28 and with 2000 gives
     * 29, while 12 or -1 throws IllegalArgumentException.
     */
    public static int daysInMonth(int month, int year) {
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                return isLeapYear(year) ? 29 : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    public static void loadStyleAttributes(Context context) {
        // The array order fixes the indices used below. Inserting or reordering an attribute here
        // without updating each hasValue and getColor index reads the wrong color.
        TypedArray ta = context.obtainStyledAttributes(new int[]{
                R.attr.colorHeaderBackground,
                R.attr.colorHeaderText,
                R.attr.colorDayText,
                R.attr.colorSelectedDay,
                android.R.attr.textColorPrimary,
                android.R.attr.textColorPrimaryInverse,
                R.attr.colorToday,
                R.attr.colorDisabledDay,
                android.R.attr.textColorSecondary,
                android.R.attr.colorBackground,
                android.R.attr.textColorSecondaryInverse,
        });
        if (ta.hasValue(0)) {
            headerBackgroundColor = ta.getColor(0, 0);
        }
        if (ta.hasValue(1)) {
            headerTextColor = ta.getColor(1, 0);
        }
        if (ta.hasValue(2)) {
            dayTextColor = ta.getColor(2, 0);
        }
        if (ta.hasValue(3)) {
            selectedDayColor = ta.getColor(3, 0);
        }
        if (ta.hasValue(4)) {
            primaryTextColor = ta.getColor(4, 0);
        }
        if (ta.hasValue(5)) {
            primaryInverseTextColor = ta.getColor(5, 0);
        }
        if (ta.hasValue(6)) {
            todayColor = ta.getColor(6, 0);
        }
        if (ta.hasValue(7)) {
            disabledDayColor = ta.getColor(7, 0);
        }
        if (ta.hasValue(8)) {
            secondaryTextColor = ta.getColor(8, 0);
        }
        if (ta.hasValue(9)) {
            backgroundColor = ta.getColor(9, 0);
        }
        if (ta.hasValue(10)) {
            secondaryInverseTextColor = ta.getColor(10, 0);
        }
        ta.recycle();
        // cornerRadius is overwritten on every call, unlike the colors, which keep earlier values
        // when absent.
        Resources resources = context.getResources();
        cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius);
    }

    public static boolean isAtLeastLollipopMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Layout direction 1 is the RTL constant shared by View and ViewCompat.
     */
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    /**
     * For example, 1900 is not a leap year and 2000 is, while 1500 counts as one under the older
     * rule.
     */
    private static boolean isLeapYear(int year) {
        // before 1583 only the plain every-fourth-year rule applies
        if (year > 1582) {
            return (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0));
        } else {
            return (year % 4 == 0);
        }
    }

    /**
     * Returns false for null, empty or unparsable text, and then leaves output untouched.
     * DateFormat.parse reads from the start of the text and may ignore trailing characters.
     */
    public static boolean parseDate(String date, Calendar output) {
        if (date == null || date.isEmpty()) {
            return false;
        }
        try {
            output.setTime(dateFormat.parse(date));
            return true;
        } catch (ParseException e) {
            Log.w(TAG, "Date: " + date + " not in format: MM/dd/yyyy");
            return false;
        }
    }

    /**
     * Index bits select states: 1 is enabled, 2 activated and 4 pressed, so 5 gives enabled plus
     * pressed. Index 0 yields the one-entry set {0}, and any index outside 0 to 7 throws.
     */
    public static int[] getStateSet(int option) {
        return stateSets[option];
    }

    public static void setImageTint(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    /**
     * setBackground can replace the view's padding with the drawable's own padding, so the four
     * values are saved first and restored afterwards.
     */
    public static void setBackgroundKeepPadding(View view, Drawable background) {
        int pL = view.getPaddingLeft();
        int pT = view.getPaddingTop();
        int pR = view.getPaddingRight();
        int pB = view.getPaddingBottom();
        view.setBackground(background);
        view.setPadding(pL, pT, pR, pB);
    }

    public static void performVirtualKeyHaptic(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Sends the CLOCK_TICK haptic constant.
     */
    public static void performLongPressHaptic(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
