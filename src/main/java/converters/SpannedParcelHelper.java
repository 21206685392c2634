package converters;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * Writes text with its spans (styles, links) into a parcel and reads it back.
 */
public class SpannedParcelHelper {

    public void write(CharSequence text, Parcel parcel) {
        TextUtils.writeToParcel(text, parcel, 0);
    }

    public CharSequence read(Parcel parcel) {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }
}
