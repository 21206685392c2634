/*
 * Plain title and url holder, marked for Parceler parcel support.
 */
package de.lorletec.core.model.gyms;

import org.parceler.Parcel;

@Parcel
public class ActionButton {
    public ActionButton() {
    }

    public String title;

    public String url;
}
