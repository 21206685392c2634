/*
 * Stream adapter variant that styles the like control by liked state, switching text, text color
 * and drawable tint together. loadColors resolves the colors and icons, including inherited icon
 * and color fields, so it must run before binding.
 */
package app.stream;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.prefs.PreferenceStore;

import app.util.ViewUtils;

import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.TextViewTintDrawable;

import androidx.appcompat.content.res.AppCompatResources;

public class LikeStreamAdapter extends StreamAdapter {

    private int likedColor2;
    private int unlikedColor;

    public LikeStreamAdapter(Activity c, PreferenceStore am, ActionListener l) {
        super(c, am, l);
    }


    @Override
    protected void bindLikeCount(TextView likes, TextView lc, StreamItem item) {
        if (item.isLiked) {
            likes.setText("Liked");
            likes.setTextColor(likedColor2);
        } else {
            likes.setText(2131952707);
            likes.setTextColor(unlikedColor);
        }
        ViewUtils.setDrawableTint(item.isLiked ? likedColor2 : unlikedColor, (TextViewTintDrawable) likes);
    }

    @Override
    protected void loadColors(Context c) {
        // Colors are resolved once per Context here rather than on every bind.
        likedColor2 = ContextCompat.getColor(c, 2131100533);
        unlikedColor = ContextCompat.getColor(c, 2131100952);

        // Both icons come from the same drawable, one tinted and one plain. Their bounds are set
        // to intrinsic size so they draw at full size as compound drawables.
        likedIcon = ViewUtils.getTintedDrawable(2131231030, 2131100555, c);
        unlikedIcon = AppCompatResources.getDrawable(c, 2131231030);

        likedIcon.setBounds(0, 0, likedIcon.getIntrinsicWidth(), likedIcon.getIntrinsicHeight());
        unlikedIcon.setBounds(0, 0, unlikedIcon.getIntrinsicWidth(), unlikedIcon.getIntrinsicHeight());

        // Also fills the inherited liked and normal color fields.
        likedColor = ContextCompat.getColor(c, 2131100533);
        normalColor = ContextCompat.getColor(c, 2131099758);
    }
}
