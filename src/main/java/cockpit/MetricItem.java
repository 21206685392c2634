package cockpit;

import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * One tile of the cardio cockpit: its metric, icon and current value, or a preformatted text for
 * metrics shown as text (the elapsed time).
 */
public class MetricItem {
    public final MetricLabel label;
    public final Drawable icon;
    public float value;
    public String text;

    public MetricItem(MetricLabel label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    /**
     * The title and, below it, the value with its unit; "-" before the first value.
     */
    public CharSequence getLabel() {
        String shown;
        if (text != null) {
            shown = text;
        } else if (value > 0) {
            shown = String.format(Locale.getDefault(), "%." + label.decimals + "f", value);
            if (!label.unit.isEmpty()) {
                shown += " " + label.unit;
            }
        } else {
            shown = "-";
        }
        return label.title + "\n" + shown;
    }
}
