package de.lorletec.view.cardViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A card whose children are placed by constraints: rounded corners and a small elevation over the
 * layout's own placing.
 */
public class CardViewConstraint extends ConstraintLayout {

    public CardViewConstraint(Context context) {
        this(context, null);
    }

    public CardViewConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);
        CardStyle.apply(this);
    }
}
