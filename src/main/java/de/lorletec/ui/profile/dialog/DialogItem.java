package de.lorletec.ui.profile.dialog;

import android.content.Context;

import org.parceler.Parcel;

/**
 * One row of an items dialog: a title with an icon and the colour resource that tints it.
 * DialogItem$$Parcelable builds it with the no-arg constructor and sets the public fields directly.
 */
@Parcel
public class DialogItem {
    public int iconTint;
    public int iconRes;
    public String title;

    public DialogItem() {
    }

    public DialogItem(Context context, int titleRes, int iconRes, int iconTint) {
        this.title = context.getString(titleRes);
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }
}
