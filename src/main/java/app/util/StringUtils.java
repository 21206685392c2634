/*
 * Static helpers that turn values into text in two forms. Plain strings come from the joining,
 * choosing, letter, id and number helpers. Spannable texts for text views come from wrapping the
 * text in a SpannableString and attaching style, colour or TouchableSpan spans. Most public names
 * forward to one core method per task, such as join(CharSequence, Iterable), spannable, applySpan
 * or formatSpannable, so a change to a core method changes every name that forwards to it. The
 * class keeps no state apart from the constant word list, and the user-name checks are separate
 * predicates that a caller combines. Case and number formatting follow Locale.getDefault(), except
 * the forbidden-word check, which lower-cases with Locale.ROOT.
 */
package app.util;

import app.text.TouchableSpan;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * Joining, formatting and styling of texts: plain strings for the requests, spannable texts
 * (bold, coloured, struck through, clickable) for the screens.
 */
public final class StringUtils {

    /**
     * Read only by containsForbiddenWord, which looks for each entry as a substring of the
     * lower-cased name, so the entries must stay lower-case to match.
     */
    private static final String[] FORBIDDEN_WORDS = {"admin", "support", "moderator"};

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private StringUtils() {
    }

    // ---- joining

    public static String join(CharSequence separator, Object... parts) {
        // The varargs array is viewed as a list, so this overload shares the null-skipping rules
        // of the Iterable overload: join(", ", "a", null, "b") gives "a, b".
        return join(separator, Arrays.asList(parts));
    }

    /**
     * Null parts are left out; every other part is written with toString().
     */
    public static String join(CharSequence separator, Iterable<?> parts) {
        // A null collection gives an empty string rather than an exception.
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            if (p == null) {
                continue;
            }
            // The separator is written only when the builder already holds text, so a leading part
            // whose toString() is empty adds no separator: join(",", "", "a") gives "a", not ",a".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * The char is turned into a one-character String so both char overloads reuse the CharSequence
     * versions.
     */
    public static String join(char separator, Object... parts) {
        return join(String.valueOf(separator), parts);
    }

    public static String join(char separator, Iterable<?> parts) {
        return join(String.valueOf(separator), parts);
    }

    /**
     * Same as join(separator, parts), with the arguments in the other order.
     */
    public static String join(Iterable<?> parts, CharSequence separator) {
        return join(separator, parts);
    }

    /**
     * Joined with commas.
     */
    public static String join(Iterable<?> parts) {
        // For example, a list of "a", null and "b" gives "a,b".
        return join(",", parts);
    }

    public static String joinWith(CharSequence separator, Iterable<?> parts) {
        return join(separator, parts);
    }

    public static String joinCollection(char separator, Iterable<?> parts) {
        return join(separator, parts);
    }

    public static String joinCollection(CharSequence separator, Iterable<?> parts) {
        return join(separator, parts);
    }

    public static String joinStrings(char separator, Iterable<?> parts) {
        return join(separator, parts);
    }

    /**
     * Each number is written with its own toString(), so join with ',' of 1 and 2.5 gives "1,2.5",
     * without locale formatting.
     */
    public static String joinNumbers(char separator, Object... numbers) {
        return join(separator, numbers);
    }

    // ---- choosing

    /**
     * The second value when the condition holds, else the first.
     */
    public static String pick(boolean condition, String otherwise, String value) {
        // Note the argument order: pick(true, "a", "b") gives "b", and pick(false, "a", "b") gives
        // "a".
        return condition ? value : otherwise;
    }

    public static String selectFields(boolean condition, String otherwise, String fields) {
        // Same as pick, with the chosen value named as a field list.
        return pick(condition, otherwise, fields);
    }

    /**
     * The base with ",value" added when the condition holds; an empty base is the value alone.
     */
    public static String appendIf(boolean condition, String base, String value) {
        if (!condition) {
            return base;
        }
        // appendIf(true, "id", "name") gives "id,name"; a null or empty base gives "name". A false
        // condition returns the base unchanged, null included.
        return base == null || base.isEmpty() ? value : base + "," + value;
    }

    public static String appendIfNotEndsWith(String text, String suffix) {
        if (text == null) {
            // A null text gives the suffix alone.
            return suffix;
        }
        // appendIfNotEndsWith("path", "/") gives "path/", while "path/" is returned as it is.
        return text.endsWith(suffix) ? text : text + suffix;
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String toDisplayText(String text) {
        // Null and empty texts both show as a dash; a text of only spaces is returned unchanged.
        return text == null || text.isEmpty() ? "-" : text;
    }

    /**
     * The text without the given characters: "10:30" without ':' gives "1030".
     */
    public static String removeChars(String text, char... chars) {
        if (text == null) {
            return null;
        }
        // The builder is sized to the input because the result is never longer than it.
        StringBuilder sb = new StringBuilder(text.length());
        outer:
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char r : chars) {
                if (c == r) {
                    // The labelled continue skips the character as soon as it matches any of the
                    // given characters; with no characters given, the text is copied unchanged.
                    continue outer;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static String partBefore(String text, String separator) {
        if (text == null) {
            return null;
        }
        int i = text.indexOf(separator);
        // Without the separator the whole text is returned, trimmed: partBefore("a : b", ":")
        // gives "a", and partBefore(" a ", ":") gives "a".
        return (i < 0 ? text : text.substring(0, i)).trim();
    }

    public static String partAfter(String text, String separator) {
        if (text == null) {
            return null;
        }
        int i = text.indexOf(separator);
        // Unlike partBefore, a missing separator gives an empty string: partAfter("a : b", ":")
        // gives "b", and partAfter("ab", ":") gives "".
        return i < 0 ? "" : text.substring(i + separator.length()).trim();
    }

    // ---- letters

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first character changes and the rest keep their case: "hello World" gives
        // "Hello World", and "mIXED" gives "MIXED".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static String capitalizeFirst(String text) {
        return capitalize(text);
    }

    /** Upper-cases the first letter of the text in place (leading spaces and image spans stay). */
    public static void capitalizeFirst(android.text.Editable text) {
        // The scan stops at the first letter, so leading digits, spaces and symbols are passed
        // over; a text without letters is left as it is.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                text.replace(i, i + 1, String.valueOf(text.charAt(i)).toUpperCase(Locale.getDefault()));
                return;
            }
        }
    }

    public static String capitalizeWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Splitting on single spaces keeps runs of inner spaces, because the empty pieces are
        // rejoined. Leading and trailing spaces are lost, though: "a  b" gives "A  B", while " a "
        // gives "A".
        for (String w : text.split(" ")) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(capitalize(w));
        }
        return sb.toString();
    }

    /**
     * An enum-like value as a title: "high_intensity" gives "High intensity".
     */
    public static String toTitle(String value) {
        // The whole value is lower-cased before only its first letter is raised, so
        // "HIGH_INTENSITY" also gives "High intensity".
        return value == null ? null : capitalize(value.replace('_', ' ').toLowerCase(Locale.getDefault()));
    }

    public static String formatTitle(String title) {
        // Only surrounding spaces are removed and the first letter raised; the case inside the
        // title is kept.
        return title == null ? null : capitalize(title.trim());
    }

    public static String toLabel(String text) {
        return capitalize(text);
    }

    /**
     * A field name of the backend as a word: "first_name" gives "First name".
     */
    public static String formatField(String field) {
        return toTitle(field);
    }

    // ---- ids and queries

    /**
     * Keeps letters, digits, '-', '_', '=', '@', ',', '.' and ';', the characters a channel name
     * may hold; every other character becomes '-'.
     */
    public static String toChannelSuffix(String id) {
        // For example, "user#42 x" gives "user-42-x"; each unmatched character becomes one '-', so
        // the length is kept. Null gives "".
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9_\\-=@,.;]", "-");
    }

    public static String toSafeId(String id) {
        return toChannelSuffix(id);
    }

    public static String sanitize(String id) {
        return toChannelSuffix(id);
    }

    /**
     * A search term matches anywhere in the title, ignoring case.
     */
    public static String toSearchTerm(String query) {
        if (query == null || query.trim().isEmpty()) {
            return null;
        }
        // Each regex metacharacter and '/' gets a backslash in front, then the term is wrapped as
        // /term/i: "a.b" gives "/a\.b/i". A null or blank query gives null, so the caller can
        // leave the search out.
        return "/" + query.trim().replaceAll("[\\\\^$.|?*+()\\[\\]{}/]", "\\\\$0") + "/i";
    }

    // ---- user names

    public static boolean isValidStart(String name) {
        // Null and empty names fail; Character.isLetterOrDigit also accepts letters and digits
        // outside ASCII.
        return name != null && !name.isEmpty() && Character.isLetterOrDigit(name.charAt(0));
    }

    /**
     * The symbols '.', '_' and '-' never follow each other and never end the name.
     */
    public static boolean isValidSymbols(String name) {
        // Both patterns must match the whole name: "a.b" passes, while "a..b", "a._b" and "ab_"
        // fail. A leading symbol is left to isValidStart.
        return name != null && !name.matches(".*[._-][._-].*") && !name.matches(".*[._-]");
    }

    /**
     * Letters, digits, '.', '_' and '-' only.
     */
    public static boolean isValidCharacters(String name) {
        // \p{L} and \p{N} accept letters and digits of every script, so "Zoë" passes. The empty
        // name also passes because of '*'.
        return name != null && name.matches("[\\p{L}\\p{N}._-]*");
    }

    /**
     * A name may not pass for the staff of the app.
     */

    public static boolean containsForbiddenWord(String name) {
        if (name == null) {
            return false;
        }
        // Locale.ROOT keeps lower-casing independent of the device language. The check is a plain
        // substring test, so "SuperAdmin1" and "administrator" are both rejected.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String w : FORBIDDEN_WORDS) {
            if (lower.contains(w)) {
                return true;
            }
        }
        return false;
    }

    // ---- numbers

    public static String format(String format, Object... args) {
        // The default locale decides the decimal separator, so "%.1f" of 2.5 gives "2,5" on a
        // German device.
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * One decimal, as ratings show.
     */
    public static String formatRating(double average) {
        // For example, 4.56 gives "4.6", and 4 gives "4.0".
        return String.format(Locale.getDefault(), "%.1f", average);
    }

    public static String formatRating(double average, int count, String label) {
        // formatRating(4.56, 12, "reviews") gives "4.6 (12 reviews)".
        return formatRating(average) + " (" + count + " " + label + ")";
    }

    public static String formatNumber(double value) {
        // Grouping and decimals follow the device locale: 1234.5 gives "1,234.5" in English.
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(value);
    }

    /**
     * Counts above a thousand are shortened: 1200 gives "1.2k", 3400000 gives "3.4M".
     */
    public static String formatCount(long count) {
        // Negative counts are below 1000, so they are always written in full.
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // The float division is rounded to one decimal: 1200 gives "1.2k", and 999999 gives
            // "1000.0k" because 999.999 rounds up.
            return String.format(Locale.getDefault(), "%.1fk", count / 1000f);
        }
        return String.format(Locale.getDefault(), "%.1fM", count / 1000000f);
    }

    /**
     * Zero is shown as an empty text.
     */
    public static String toText(long count) {
        // For example, 5 gives "5", and 1500 gives "1.5k".
        return count == 0 ? "" : formatCount(count);
    }

    /**
     * A duration given as a text of seconds (e.g. "300" or "300.0") as whole seconds; a missing or
     * unreadable text gives 0.
     */
    public static long formatDuration(String seconds) {
        if (seconds == null) {
            return 0;
        }
        try {
            // Parsing as a double accepts "300.0", and the cast truncates toward zero, so "300.9"
            // gives 300. "NaN" also gives 0, because a NaN cast to long is 0.
            return (long) Double.parseDouble(seconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- spans

    public static SpannableString toSpannable(CharSequence text) {
        // A null text becomes an empty spannable, so callers can always set spans on the result.
        return new SpannableString(text == null ? "" : text);
    }

    public static SpannableString createSpan(CharSequence text) {
        return toSpannable(text);
    }

    public static SpannableString createSpan(CharSequence text, Object span) {
        return applySpan(text, span);
    }

    public static SpannableString spannable(CharSequence text, Object... spans) {
        SpannableString s = toSpannable(text);
        for (Object span : spans) {
            // Each span covers the whole text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted
            // at either edge from taking the span.
            s.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString applySpan(CharSequence text, Object span) {
        return spannable(text, span);
    }

    public static SpannableString withSpan(CharSequence text, Object span) {
        return spannable(text, span);
    }

    public static void applySpan(Spannable text, int start, int end, Object span) {
        // start is inclusive and end exclusive, in character offsets; a range outside the text
        // makes setSpan throw.
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpan(Spannable text, int start, int end, Object span) {
        applySpan(text, start, end, span);
    }

    public static SpannableString spanRange(CharSequence text, int start, int end, Object span) {
        SpannableString s = toSpannable(text);
        applySpan(s, start, end, span);
        return s;
    }

    public static SpannableString createSpannable(CharSequence text, int start, int end, Object... spans) {
        return applySpans(text, start, end, spans);
    }

    /**
     * Every span is attached to the same range, so bold and a colour can be set on one word in one
     * call.
     */
    public static SpannableString applySpans(CharSequence text, int start, int end, Object... spans) {
        SpannableString s = toSpannable(text);
        for (Object span : spans) {
            applySpan(s, start, end, span);
        }
        return s;
    }

    public static SpannableString bold(CharSequence text) {
        // A new StyleSpan is made on every call, so no span object is shared between texts.
        return spannable(text, new StyleSpan(Typeface.BOLD));
    }

    public static SpannableString boldText(CharSequence text) {
        return bold(text);
    }

    public static void applyBold(Spannable text) {
        applySpan(text, 0, text.length(), new StyleSpan(Typeface.BOLD));
    }

    public static void highlightBold(Spannable text, int start, int end) {
        applySpan(text, start, end, new StyleSpan(Typeface.BOLD));
    }

    /**
     * Marks the range as a link without changing the weight of its letters.
     */
    public static void highlightPlain(Spannable text, int start, int end) {
        // Same as highlightBold, but with a normal-weight style span.
        applySpan(text, start, end, new StyleSpan(Typeface.NORMAL));
    }

    public static SpannableString colorText(CharSequence text, int color) {
        return spannable(text, new ForegroundColorSpan(color));
    }

    public static SpannableString crossedOut(CharSequence text) {
        return spannable(text, new StrikethroughSpan());
    }

    /**
     * Words between asterisks are set bold, the asterisks are dropped.
     */
    public static CharSequence markupText(CharSequence text) {
        if (text == null) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String s = text.toString();
        int i = 0;
        while (i < s.length()) {
            // Each pass looks for an opening asterisk and the next asterisk after it, working on
            // the plain String, so spans already on the input are not copied.
            int open = s.indexOf('*', i);
            int close = open < 0 ? -1 : s.indexOf('*', open + 1);
            // An unpaired asterisk is kept as written: "a *b" gives "a *b" unchanged.
            if (open < 0 || close < 0) {
                sb.append(s.substring(i));
                break;
            }
            sb.append(s, i, open);
            int start = sb.length();
            sb.append(s, open + 1, close);
            // For "x *y* z", the builder holds "x " when start is taken (2), then "x y", so the
            // bold span covers 2 to 3. An empty pair "**" adds nothing and gives an empty span.
            sb.setSpan(new StyleSpan(Typeface.BOLD), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = close + 1;
        }
        return sb;
    }

    public static SpannableStringBuilder concatSpannable(CharSequence... parts) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Null parts are skipped; each part's own spans are copied along with its text by append.
        for (CharSequence p : parts) {
            if (p != null) {
                sb.append(p);
            }
        }
        return sb;
    }

    /**
     * Like String.format, but spanned arguments keep their styles.
     */
    public static SpannableStringBuilder formatSpannable(CharSequence format, Object... args) {
        // The format is filled using the device's default locale.
        return StringFormatter.formatSpanned(Locale.getDefault(), format, args);
    }

    public static SpannableStringBuilder formatSpanned(CharSequence format, Object... args) {
        return formatSpannable(format, args);
    }

    public static SpannableStringBuilder formatSpans(CharSequence format, Object... args) {
        return formatSpannable(format, args);
    }

    public static SpannableStringBuilder formatPlaceholders(CharSequence format, Object... args) {
        return formatSpannable(format, args);
    }

    public static SpannableStringBuilder formatWithSpan(CharSequence format, Object... args) {
        return formatSpannable(format, args);
    }

    // ---- links

    public static SpannableString createLinkText(CharSequence text, TouchableSpan span) {
        // The TouchableSpan covers the whole text, so the whole text reacts to touches.
        return spannable(text, span);
    }

    /**
     * The text, a space and the link.
     */
    public static SpannableStringBuilder appendLinkText(CharSequence text, CharSequence link) {
        // Spans on both the text and the link are kept, and the space between them carries none.
        return new SpannableStringBuilder(text).append(' ').append(link);
    }

    public static SpannableString clickableText(Context context, int textRes, int color, int pressedColor,
                                                View.OnClickListener listener) {
        // The text comes from a string resource, resolved with the given context.
        return spannable(context.getString(textRes),
                new TouchableSpan(color, pressedColor, true, false, listener));
    }

    public static SpannableString createClickableSpan(Context context, int textRes, int color, int pressedColor,
                                                      View.OnClickListener listener) {
        return clickableText(context, textRes, color, pressedColor, listener);
    }

    /**
     * A tab-like text: it is clickable only while not selected, and a click runs the action.
     */
    public static void setupClick(TextView view, boolean selected, boolean disabled, Runnable action) {
        // The selected state is set first so the selector drawables show it even when the view
        // cannot be clicked.
        view.setSelected(selected);
        view.setEnabled(!disabled);
        // A selected or disabled view gets no listener, so clicking the current tab does nothing.
        view.setOnClickListener(disabled || selected ? null : v -> action.run());
        // This must follow setOnClickListener: setting a listener makes a view clickable again,
        // which would undo a false set earlier.
        view.setClickable(!disabled && !selected);
    }

    public static void setOnClick(View view, Runnable action) {
        // Wraps the Runnable, so the action is given no view.
        view.setOnClickListener(v -> action.run());
    }
}
