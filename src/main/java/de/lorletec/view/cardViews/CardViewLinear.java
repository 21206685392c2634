package de.lorletec.view.cardViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A card whose children are placed in a row or a column: rounded corners and a small elevation
 * over the layout's own placing.
 */
public class CardViewLinear extends LinearLayout {

    public CardViewLinear(Context context) {
        this(context, null);
    }

    public CardViewLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        CardStyle.apply(this);
    }
}
