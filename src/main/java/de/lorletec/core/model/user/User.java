/*
 * The account data (id, email, username and confirmed flag) is read-only through getters and
 * travels as a Parcelable. writeToParcel and User(Parcel) must use the same field order.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.UserItem;

/**
 * The account behind a profile, as login and the user api return it.
 */
public class User implements Parcelable, UserItem {
    private String _id;
    private String email;
    private String username;
    private boolean confirmed;

    public User() {
    }

    public String getId() {
        return _id;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, email, username, confirmed must match User(Parcel) exactly; a change on
        // one side only would shift every later value.
        dest.writeString(this._id);
        dest.writeString(this.email);
        dest.writeString(this.username);
        // The flag is written as an int, 1 for true and 0 for false, because this code writes no
        // boolean directly.
        dest.writeInt(this.confirmed ? 1 : 0);
    }

    protected User(Parcel in) {
        this._id = in.readString();
        this.email = in.readString();
        this.username = in.readString();
        // Only 1 reads back as true; any other int, such as 0 or 2, gives false.
        this.confirmed = in.readInt() == 1;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
