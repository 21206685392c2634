package de.lorletec.api.model;

import android.content.Context;

/**
 * A choice shown by its title and stored by its int value.
 */
public interface TitleValue {

    String getTitle(Context context);

    int getValue();
}
