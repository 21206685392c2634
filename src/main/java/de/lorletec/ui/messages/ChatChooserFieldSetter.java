/*
 * Assigns a ChatChooserDialogFragment's package-private chatTheme and eventTracker fields from
 * outside it, one static setter per field.
 */
package de.lorletec.ui.messages;

import app.core.ui.ThemeManager;

import app.prefs.PreferenceStore;

public final class ChatChooserFieldSetter {
  public static void setChatTheme(ChatChooserDialogFragment target, ThemeManager value) {
    target.chatTheme = value;
  }

  public static void setEventTracker(ChatChooserDialogFragment target, PreferenceStore value) {
    target.eventTracker = value;
  }

}
