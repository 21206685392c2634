package rating;

/**
 * A screen that opens its rating dialog when asked.
 */
public interface OnRateClickListener {

    void onRateClicked();
}
