package de.lorletec.api.model;

import android.content.res.Resources;

/**
 * A title read from the resources, with an int value such as an icon resource.
 */
public interface TitleValueResources {

    String getTitle(Resources resources);

    int getValue();
}
