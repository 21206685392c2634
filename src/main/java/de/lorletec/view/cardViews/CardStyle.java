package de.lorletec.view.cardViews;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The look the card layouts share: 8 dp corners, 2 dp elevation, a white fill unless the layout
 * sets a background of its own.
 */
final class CardStyle {

    private CardStyle() {
    }

    static void apply(View card) {
        float density = card.getResources().getDisplayMetrics().density;
        if (card.getBackground() == null) {
            MaterialShapeDrawable shape = new MaterialShapeDrawable(
                    ShapeAppearanceModel.builder().setAllCornerSizes(8 * density).build());
            shape.setFillColor(ColorStateList.valueOf(Color.WHITE));
            card.setBackground(shape);
        }
        card.setClipToOutline(true);
        card.setElevation(2 * density);
    }
}
