package de.lorletec.api.model;

import android.content.Context;

/**
 * A choice shown by its title and stored by its string value.
 */
public interface TitleValueStr {

    String getTitle(Context context);

    String getValue();
}
