/*
 * Holds the static bodies behind FieldValueProvider's default getters. Each ignores both arguments
 * and returns null, so callers get null for any getter not overridden.
 */
package de.lorletec.ui.profile.edit;

import app.profile.field.ProfileField;

public final class FieldValueStubs {
  public static CharSequence charSequenceValue(FieldValueProvider $this, ProfileField field) {
    return null;
  }

  public static Number numberValue(FieldValueProvider $this, ProfileField field) {
    return null;
  }

  public static String stringValue(FieldValueProvider $this, ProfileField field) {
    return null;
  }
}
