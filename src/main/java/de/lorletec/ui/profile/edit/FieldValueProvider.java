package de.lorletec.ui.profile.edit;

import app.profile.field.ProfileField;

/**
 * Supplies the value of a profile field.
 */
public interface FieldValueProvider {
    /**
     * Each getter may return null, as the FieldValueStubs fallbacks do.
     */
    String getString2(ProfileField field);

    Number getNumber(ProfileField field);

    CharSequence getCharSequence(ProfileField field);
}
