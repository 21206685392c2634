/*
 * Message and activity settings that Gson decodes from JSON. Typed accessors sit over a few raw
 * fields, and Parcelable support is layered on BaseModel. writeToParcel and the Parcel constructor
 * must keep the same order: BaseModel data first, then mediaType, then winner.
 */
package de.lorletec.core.model.activity;

import com.google.gson.annotations.SerializedName;

import chat.message.SystemMessageType;

import app.util.EmptyUtils;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import workout.model.FoodItem;
import app.upload2.MediaType;

public class Settings extends BaseModel implements Parcelable {
    @SerializedName("body")
    public FoodItem body;
    public String target;
    public String target_type;

    @SerializedName("is_chatbot_message")
    public boolean isChatBotMessage;
    @SerializedName("is_system_message")
    private boolean isSystemMessage;
    @SerializedName("target_media_type")
    private String mediaType;
    @SerializedName("winner")
    private boolean winner;
    @SerializedName("localization")
    private String chatSystemMessageLocalization;


    /**
     * Converts the raw localization key into a SystemMessageType on each call through
     * SystemMessageType.fromLocalization; the result is not cached.
     */
    public SystemMessageType getChatSystemMessageLocalization() {
        return SystemMessageType.fromLocalization(chatSystemMessageLocalization);
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Returns MediaType.DEFAULT.mediaType when EmptyUtils reports the stored type empty; otherwise
     * it returns the stored string unchanged.
     */
    public String getSafeMediaType() {
        return EmptyUtils.isEmptyString(mediaType) ? MediaType.DEFAULT.mediaType : mediaType;
    }

    public boolean isSystemMessage() {
        return isSystemMessage;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setChatSystemMessageLocalization(String chatSystemMessageLocalization) {
        this.chatSystemMessageLocalization = chatSystemMessageLocalization;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSystemMessage(boolean systemMessage) {
        isSystemMessage = systemMessage;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseModel fields go first because the Parcel constructor calls super(in) before it
        // reads its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaType);
        // winner is stored as a byte, 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.winner ? (byte) 1 : (byte) 0);
    }

    public Settings() {
    }

    protected Settings(Parcel in) {
        super(in);
        this.mediaType = in.readString();
        this.winner = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
