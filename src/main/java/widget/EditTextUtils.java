/*
 * Holds the static hook that ClearCallback's default onClear calls, passing itself.
 */
package widget;

public final class EditTextUtils {

  public static void hideKeyboard(EditTextIconHelper.ClearCallback clearCallback) {
  }

}
