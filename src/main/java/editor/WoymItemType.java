package editor;

import de.lorletec.R;

/**
 * The rows of the post editor; the view type of a row is the ordinal of its type.
 */
public enum WoymItemType {
    TYPE_HEADER(0, 0, R.layout.woym_item_header),
    TYPE_PHOTO(R.string.photo, 0, R.layout.woym_item_photo),
    TYPE_BODYSCALE(0, 0, R.layout.woym_item_bodyscale),
    TYPE_SHARE(0, 0, R.layout.woym_item_share),
    TYPE_TAGS(R.string.tags, R.drawable.ic_tag, R.layout.woym_item_tags),
    TYPE_DESCR(R.string.description, 0, R.layout.woym_item_descr),
    TYPE_TAGS_NUTRITION(R.string.tags, R.drawable.ic_tag, R.layout.woym_item_tags),
    TYPE_NUTRITION(R.string.category, 0, R.layout.woym_item_nutrition),
    TYPE_NUTRITION_INGREDIENTS(R.string.ingredients, 0, R.layout.woym_item_ingredients),
    TYPE_NUTRITION_RECIPE(R.string.recipe, 0, R.layout.woym_item_recipe),
    TYPE_WORKOUT_EXERCISE(R.string.training_type, 0, R.layout.woym_item_workout),
    TYPE_WORKOUT_PLAN(R.string.work_out_description, 0, R.layout.woym_item_workout_plan);

    /**
     * The row's header text (0: none).
     */
    public final int title;

    /**
     * The icon before the header text (0: none).
     */
    public final int drawable;

    public final int layout;

    WoymItemType(int title, int drawable, int layout) {
        this.title = title;
        this.drawable = drawable;
        this.layout = layout;
    }

    public static WoymItemType fromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public static int layoutIdFor(int viewType) {
        return fromOrdinal(viewType).layout;
    }
}
