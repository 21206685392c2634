package app.contract;

/**
 * A screen that handles the back key itself: handleBack returns true when it consumed the press.
 */
public interface Checkable {

    boolean handleBack();

}
