/*
 * Formats text like String.format while keeping styling: formatSpanned walks a
 * SpannableStringBuilder, matches each format specifier with one regex and replaces it in place.
 * Spanned arguments for %s are inserted unchanged, and other argument specifiers go through
 * String.format. The DecimalFormat helpers print floats with at most two fraction digits, one in
 * the default locale and one forced to a '.' separator.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * b - Boolean
 * s - string
 * d - decimal int
 * o - octal int
 * x, X - hex int
 * f - float
 * e, E - exponent float
 * g, G - general float
 * % - percent
 * tX, TX - date and time
 * n - line separator
 */
public class StringFormatter {

	private static final Pattern formatPattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    private static final DecimalFormat rootDecimalFormat;

    static {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator('.');
        rootDecimalFormat = new DecimalFormat("#.##", symbols);
    }

	// форматирует как String.format, но Spanned-аргументы для %s вставляет без потери разметки
	public static SpannableStringBuilder formatSpanned(Locale locale, CharSequence str, Object ...args){
		SpannableStringBuilder sb = new SpannableStringBuilder(str);
		int index = -1;
		int position = 0;
		while(position < sb.length()){
			// The matcher is rebuilt on each pass because the replace below changes the builder it
			// reads.
			Matcher m = formatPattern.matcher(sb);
			if(m.find(position)){
				position = m.start();
				int end = m.end();
				String orderArg = m.group(1);
				String options = m.group(2);
				String conversion = m.group(3);
				CharSequence value = null;
				if("%".equals(conversion)){
					value = "%";
				}else if("n".equals(conversion)){
					value = "\n";
				}else{
					int sequentialIndex;
					if("".equals(orderArg)){
						index++;
						sequentialIndex = index;
					}else if("<".equals(orderArg)){
						// equal prev index
						sequentialIndex = index;
					}else if(orderArg != null){
						// An explicit "2$" gives argIndex 1; index is switched only for this
						// lookup and restored afterwards, so "%s %2$s %s" reads args 0, 1, 1.
						int argIndex = Integer.parseInt(orderArg.substring(0, orderArg.length() - 1)) - 1;
						sequentialIndex = index;
						index = argIndex;
					}else{
						continue;
					}
                    Object arg;
                    // An index past the end, or -1 for a leading "%<s", substitutes an empty
                    // string as the argument instead of failing on the array.
                    try{
                        arg = args[index];
                    }catch (Exception e){
                        arg = "";
                    }
					if("s".equals(conversion) && arg instanceof Spanned){
						// Width, flags and precision from options are not applied to a Spanned
						// argument.
						value = (Spanned) arg;
					}else{
						value = String.format(locale, "%" + options + conversion, arg);
					}
					// явный номер аргумента не сдвигает последовательную нумерацию
					index = sequentialIndex;
				}
				sb.replace(position, end, value);
				// Skipping past the inserted text keeps a literal '%' produced by "%%" from being
				// read as a new specifier.
				position += value.length();
			}else{
				break;
			}
		}
		return sb;
	}

    public static String formatDecimalWithUnit(float value, String units){
        return StringUtils.join(" ", decimalFormat.format(value), units);
    }

    public static String formatDecimal(Float value){
        if(value == null){
            return "0";
        } else {
            return decimalFormat.format(value);
        }
    }

    public static String formatDecimalRoot(Float value){
        if(value == null){
            return "0";
        } else {
            return rootDecimalFormat.format(value);
        }
    }
}
