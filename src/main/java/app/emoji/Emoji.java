/*
 * Holds one emoji as a string, because a single emoji may need several chars, and lets it travel
 * through Android Parcels. Equality and hashing look only at the text. Instances come from a
 * string, a single char or a code point. The parcel constructor reads fields back in the order
 * writeToParcel writes them.
 */
package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An emoji, whose text can consist of more than one character
 *
 */
public class Emoji implements Parcelable {
    private String text;
    private int type;
    private char character;


    private Emoji() {
    }

    public Emoji(String text) {
        this.text = text;
    }

    public static Emoji ofChar(char c) {
        Emoji ejoji = new Emoji();
        ejoji.text = Character.toString(c);
        return ejoji;
    }

    public static Emoji ofCodePoint(int codePoint) {
        Emoji ejoji = new Emoji();
        ejoji.text = codePointToString(codePoint);
        return ejoji;
    }

    /**
     * Convert Unicode codepoint into a String representation to be displayed properly in the emoji
     */
    public static final String codePointToString(int codePoint) {
        // A code point in the Basic Multilingual Plane fits in one char, so U+2764 gives a
        // one-char string. A supplementary one such as U+1F600 becomes a two-char surrogate pair.
        if (Character.charCount(codePoint) == 1) {
            return String.valueOf((char) codePoint);
        } else {
            return new String(Character.toChars(codePoint));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order type, character, text must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        parcel.writeInt(type);
        parcel.writeInt(character);
        parcel.writeString(text);
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Emoji) && text.equals(((Emoji) o).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    /**
     * Parcel constructor
     */
    public Emoji(Parcel in) {
        this.type = in.readInt();
        this.character = (char) in.readInt();
        this.text = in.readString();
    }

    /**
     * Parcel creator
     */
    public static final Creator<Emoji> CREATOR = new Creator<Emoji>() {
        @Override
        public Emoji createFromParcel(Parcel in) {
            return new Emoji(in);
        }

        @Override
        public Emoji[] newArray(int size) {
            return new Emoji[size];
        }
    };
}
