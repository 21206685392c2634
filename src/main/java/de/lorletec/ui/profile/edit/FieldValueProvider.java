/*
 * Gives implementers default getters for a ProfileField as String, Number or CharSequence. Each
 * default delegates to FieldValueStubs and returns null unless the implementer overrides it.
 */
package de.lorletec.ui.profile.edit;

import app.profile.field.ProfileField;

/**
 * Supplies the value of a profile field.
 */
public interface FieldValueProvider {
    default String getString2(ProfileField field) {
        return FieldValueStubs.stringValue(this, field);
    }

    default Number getNumber(ProfileField field) {
        return FieldValueStubs.numberValue(this, field);
    }

    default CharSequence getCharSequence(ProfileField field) {
        return FieldValueStubs.charSequenceValue(this, field);
    }
}
