/*
 * Carries the outcome of an upload: either the url, public id, app, resource type and pixel size
 * of a successful upload, or the exception of a failed one. It implements Parcelable so it can be
 * passed through a Parcel. Successful results are built from the untyped values of a Cloudinary
 * response map, and failures come from the failure factory with every upload field null.
 */
package de.lorletec.core.image;

import android.os.Parcel;
import android.os.Parcelable;

import feedback.ApiError;

public class UploadResult extends ApiError implements Parcelable {

    public final String url;
    public final String publicId;
    public final String app;
    public final String resourceType;
    public int width;
    public int height;

    /**
     * width and height stay 0 in a failure result.
     */
    public static UploadResult failure(Throwable e, String eventId) {
        return new UploadResult(null, null, null, null, null, null, e, eventId);
    }

    /**
     * Casts the raw map values, so a non-String url or a non-Integer size throws
     * ClassCastException; a null size leaves the field at 0.
     */
    private UploadResult(Object url, Object publicId, Object app, Object width, Object height, String resourceType, Throwable e, String eventId) {
        super(e, eventId, "");
        this.resourceType = resourceType;
        this.publicId = (String) publicId;
        this.app = (String) app;
        this.url = (String) url;
        if (width != null) {
            this.width = (Integer) width;
        }
        if (height != null) {
            this.height = (Integer) height;
        }
    }

    public UploadResult(Object url, Object publicId, Object app, Object width, Object height, String resourceType, String eventId) {
        this(url, publicId, app, width, height, resourceType, null, eventId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getApp() {
        return app;
    }

    public Throwable getError() {
        return throwable;
    }

    public String getResourceType() {
        return resourceType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(publicId);
        dest.writeString(app);
        dest.writeString(resourceType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeSerializable(throwable);
        dest.writeString(message);
    }

    protected UploadResult(Parcel in) {
        super("");
        url = in.readString();
        publicId = in.readString();
        app = in.readString();
        resourceType = in.readString();
        width = in.readInt();
        height = in.readInt();
        throwable = (Throwable) in.readSerializable();
        message = in.readString();
    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
