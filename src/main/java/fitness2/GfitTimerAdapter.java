/*
 * Shows a list of metric values, each row's text prefixed by an icon that matches its metric type.
 * The constructor keeps the given list and builds seven icons once, all tinted with one colour.
 * Every row holder reuses these shared Drawable instances instead of loading its own. bindValue
 * sets the name and picks the icon by the value's metric.
 */
package fitness2;

import app.contract.ThemeView;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import adapters2.RecyclerAdapterController;

import app.fitness.data.MetricValue;

import de.lorletec.databinding.FragmentHomeContentTimerGfitItemBinding;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Shows a list of eventually available/chose values from google fit
 */
public class GfitTimerAdapter extends RecyclerAdapterController.BaseBindingAdapter<MetricValue, GfitTimerAdapter.GfitItemViewHolder> {

    private final Drawable hrIcon;
    private final Drawable paceIcon;
    private final Drawable speedIcon;
    private final Drawable distanceIcon;
    private final Drawable caloriesIcon;
    private final Drawable durationIcon;
    private final Drawable stepsIcon;

    public GfitTimerAdapter(Context ctx, ThemeView themeView, List<MetricValue> values) {
        // Keeps a reference to the caller's list, so later changes to that list show up in the
        // adapter.
        this.items = values;
        // Uses the theme's primary colour only when theming is enabled, otherwise a fixed colour
        // from the context.
        int iconColor = themeView.isThemeEnabled() ? themeView.getPrimaryColor() : ContextCompat.getColor(ctx, 2131100533);

        durationIcon = loadIcon(2131231110, ctx, iconColor);
        distanceIcon = loadIcon(2131231130, ctx, iconColor);
        caloriesIcon = loadIcon(2131231077, ctx, iconColor);
        stepsIcon = loadIcon(2131231324, ctx, iconColor);
        hrIcon = loadIcon(2131231181, ctx, iconColor);
        paceIcon = loadIcon(2131231242, ctx, iconColor);
        speedIcon = loadIcon(2131231282, ctx, iconColor);
    }

    /**
     * Returns a tinted copy of the icon with bounds set to its intrinsic size.
     * setCompoundDrawablesRelative draws drawables using their existing bounds, so an icon without
     * bounds would not show.
     */
    private Drawable loadIcon(int iconRes, Context ctx, int iconColor) {
        Drawable icon = ViewUtils.getTintedDrawable(iconRes, ctx, iconColor);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return icon;
    }

    public class GfitItemViewHolder extends RecyclerAdapterController.BaseBindingAdapter.BindingViewHolder<FragmentHomeContentTimerGfitItemBinding, MetricValue> {

        @Keep
        public GfitItemViewHolder(FragmentHomeContentTimerGfitItemBinding b) {
            super(b);
        }

        @Override
        public void bindValue(MetricValue value) {
            binding.itemTextView.setText(value.name);
            // Each known metric gets its own icon at the start of the text, with nothing at the
            // top, end or bottom.
            switch (value.metric) {
                case duration:
                    binding.itemTextView.setCompoundDrawablesRelative(durationIcon, null, null, null);
                    break;
                case distance:
                    binding.itemTextView.setCompoundDrawablesRelative(distanceIcon, null, null, null);
                    break;
                case calories:
                    binding.itemTextView.setCompoundDrawablesRelative(caloriesIcon, null, null, null);
                    break;
                case steps:
                    binding.itemTextView.setCompoundDrawablesRelative(stepsIcon, null, null, null);
                    break;
                case hr:
                    binding.itemTextView.setCompoundDrawablesRelative(hrIcon, null, null, null);
                    break;
                case pace:
                    binding.itemTextView.setCompoundDrawablesRelative(paceIcon, null, null, null);
                    break;
                case speed:
                    binding.itemTextView.setCompoundDrawablesRelative(speedIcon, null, null, null);
                    break;
                default:
                    // Clears all drawables for any other metric, so a recycled row does not keep
                    // the icon from its previous value.
                    binding.itemTextView.setCompoundDrawablesRelative(null, null, null, null);
                    break;
            }
        }
    }
}
