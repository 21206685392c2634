/*
 * Plain title and value pair exposed through TitleValue and parcelled by the companion Parcelable
 * class, which sets the public fields directly.
 */
package de.lorletec.model.courses;

import android.content.Context;
import android.content.res.Resources;

import de.lorletec.api.model.TitleValue;

import org.parceler.Parcel;

@Parcel
public class TitleValueImpl implements TitleValue {
    public String title;
    public int value;

    /**
     * The parcel reader creates an empty instance here and fills its fields afterwards.
     */
    public TitleValueImpl() {
    }

    public TitleValueImpl(String title, int value) {
        this.value = value;
        this.title = title;
    }

    /**
     * value serves as a string resource id: title holds that resource's text, and getValue returns
     * the id itself.
     */
    public TitleValueImpl(int value, Resources resources) {
        this.title = resources.getString(value);
        this.value = value;
    }


    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return title;
    }
}
