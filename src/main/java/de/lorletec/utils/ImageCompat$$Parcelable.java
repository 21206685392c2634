/*
 * Wraps an ImageCompat so it can be passed through an Android Parcel using Parceler's
 * IdentityCollection scheme. write() and read() handle every field in one fixed sequence. Each
 * instance is written once; if it appears again, only its identity key is written. The Creator
 * calls read() to rebuild the object, and getParcel() hands it back. Any field added to
 * ImageCompat has to go into write() and read() at the same position, or every later value is read
 * from the wrong slot.
 */
package de.lorletec.utils;

import app.model.ContentCategory;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.StorageFolder;

import java.io.File;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ImageCompat$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.utils.ImageCompat>
{

  /**
   * The wrapped instance: it is handed in by the constructor or produced by read(), and returned
   * unchanged by getParcel().
   */
  private de.lorletec.utils.ImageCompat imageCompat$$0;

  public ImageCompat$$Parcelable(de.lorletec.utils.ImageCompat imageCompat$$2) {
    imageCompat$$0 = imageCompat$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection per top-level write means identity keys are shared only inside
    // this one parcel.
    write(imageCompat$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The first int written is always an identity key. If the object is already in the store, only
   * that key is written. Otherwise the object gets a new key and all of its fields follow.
   */
  public static void write(de.lorletec.utils.ImageCompat imageCompat$$1, Parcel parcel$$1, int i, IdentityCollection objectStore$$0) {
    int i$$0 = objectStore$$0.getKey(imageCompat$$1);
    if (i$$0 != -1) {
      parcel$$1.writeInt(i$$0);
    } else {
      // put() registers the object before its fields are written, so a later reference to the same
      // instance within this parcel becomes a single key int.
      parcel$$1.writeInt(objectStore$$0.put(imageCompat$$1));
      // Booleans are encoded as 1 or 0, and read() decodes them as "== 1".
      parcel$$1.writeInt(imageCompat$$1.imagePrefetchFailed ? 1 : 0);
      parcel$$1.writeString(imageCompat$$1.previewUrl);
      parcel$$1.writeString(imageCompat$$1.ownerAvatar);
      parcel$$1.writeInt(imageCompat$$1.deleteFileAfterUpload ? 1 : 0);
      parcel$$1.writeString(imageCompat$$1.description);
      parcel$$1.writeInt(imageCompat$$1.likeCount);
      parcel$$1.writeString(imageCompat$$1.ownerId);
      // Enums travel as their name() string, and a null enum becomes a null string. read()
      // reverses this with Enum.valueOf.
      parcel$$1.writeString(imageCompat$$1.type == null ? null : imageCompat$$1.type.name());
      parcel$$1.writeInt(imageCompat$$1.isYoutube ? 1 : 0);
      parcel$$1.writeInt(imageCompat$$1.shareCount);
      // The File is written through Java serialization, which records its path, not its contents.
      parcel$$1.writeSerializable(imageCompat$$1.file);
      parcel$$1.writeInt(imageCompat$$1.rateCount);
      parcel$$1.writeString(imageCompat$$1.ownerName);
      parcel$$1.writeString(imageCompat$$1.cloudinaryName);
      parcel$$1.writeString(imageCompat$$1.logo);
      parcel$$1.writeString(imageCompat$$1.id);
      parcel$$1.writeString(imageCompat$$1.thumbUrl);
      parcel$$1.writeInt(imageCompat$$1.height);
      parcel$$1.writeInt(imageCompat$$1.jpegOrientation);
      parcel$$1.writeString(imageCompat$$1.watermark);
      parcel$$1.writeString(imageCompat$$1.targetId);
      parcel$$1.writeInt(imageCompat$$1.previewCacheH);
      parcel$$1.writeString(imageCompat$$1.created);
      parcel$$1.writeInt(imageCompat$$1.isRated ? 1 : 0);
      parcel$$1.writeString(imageCompat$$1.filePath);
      parcel$$1.writeString(imageCompat$$1.onClickUrl);
      parcel$$1.writeInt(imageCompat$$1.isLiked ? 1 : 0);
      parcel$$1.writeInt(imageCompat$$1.isVideo ? 1 : 0);
      parcel$$1.writeString(imageCompat$$1.mediaUploadType != null ? imageCompat$$1.mediaUploadType.name() : null);
      // The Uri is written as a nested Parcelable and passes on the caller's flags.
      parcel$$1.writeParcelable(imageCompat$$1.uri, i);
      parcel$$1.writeString(imageCompat$$1.url);
      parcel$$1.writeInt(imageCompat$$1.commentCount);
      parcel$$1.writeInt(imageCompat$$1.typeInt);
      parcel$$1.writeInt(imageCompat$$1.previewCacheW);
      parcel$$1.writeInt(imageCompat$$1.width);
      parcel$$1.writeInt(imageCompat$$1.disableLike ? 1 : 0);
      parcel$$1.writeInt(imageCompat$$1.socialDataLoaded ? 1 : 0);
      parcel$$1.writeInt(imageCompat$$1.disableSocial ? 1 : 0);
      parcel$$1.writeString(imageCompat$$1.cloudinaryId);
      parcel$$1.writeInt(imageCompat$$1.isShared ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because none of the written values carries a file descriptor.
    return 0;
  }

  @Override
  public de.lorletec.utils.ImageCompat getParcel() {
    return imageCompat$$0;
  }

  /**
   * The Android framework uses this to rebuild wrappers from a parcel and to size arrays of them.
   */
  public static final Parcelable.Creator<ImageCompat$$Parcelable> CREATOR = new Parcelable.Creator<ImageCompat$$Parcelable>() {


    @Override
    public ImageCompat$$Parcelable[] newArray(int size) {
      return new ImageCompat$$Parcelable[size];
    }

    @Override
    public ImageCompat$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read starts with a fresh IdentityCollection, matching the fresh one used in writeToParcel.
      return new ImageCompat$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  };

  /**
   * Reads the identity key first. If the key is already known, the earlier instance is returned
   * instead of reading fields again, so shared references come back as the same object.
   */
  public static de.lorletec.utils.ImageCompat read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
    int i$$1 = parcel$$3.readInt();
    if (objectStore$$1.containsKey(i$$1)) {
      // A reserved key means an object with that key is still being built further up the call
      // chain, so construction has looped back into itself.
      if (objectStore$$1.isReserved(i$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.utils.ImageCompat) objectStore$$1.get(i$$1);
    }
    // The new instance is stored under a reserved key before any field is read. The object then
    // exists in the store while its own fields are being deserialized.
    int i$$0 = objectStore$$1.reserve();
    de.lorletec.utils.ImageCompat imageCompat = new de.lorletec.utils.ImageCompat();
    objectStore$$1.put(i$$0, imageCompat);
    imageCompat.imagePrefetchFailed = parcel$$3.readInt() == 1;
    imageCompat.previewUrl = parcel$$3.readString();
    imageCompat.ownerAvatar = parcel$$3.readString();
    imageCompat.deleteFileAfterUpload = parcel$$3.readInt() == 1;
    imageCompat.description = parcel$$3.readString();
    imageCompat.likeCount = parcel$$3.readInt();
    imageCompat.ownerId = parcel$$3.readString();
    String string$$0 = parcel$$3.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches any
    // ContentCategory constant.
    imageCompat.type = string$$0 == null ? null : (ContentCategory) Enum.valueOf(ContentCategory.class, string$$0);
    imageCompat.isYoutube = parcel$$3.readInt() == 1;
    imageCompat.shareCount = parcel$$3.readInt();
    imageCompat.file = (File) parcel$$3.readSerializable();
    imageCompat.rateCount = parcel$$3.readInt();
    imageCompat.ownerName = parcel$$3.readString();
    imageCompat.cloudinaryName = parcel$$3.readString();
    imageCompat.logo = parcel$$3.readString();
    imageCompat.id = parcel$$3.readString();
    imageCompat.thumbUrl = parcel$$3.readString();
    imageCompat.height = parcel$$3.readInt();
    imageCompat.jpegOrientation = parcel$$3.readInt();
    imageCompat.watermark = parcel$$3.readString();
    imageCompat.targetId = parcel$$3.readString();
    imageCompat.previewCacheH = parcel$$3.readInt();
    imageCompat.created = parcel$$3.readString();
    imageCompat.isRated = parcel$$3.readInt() == 1;
    imageCompat.filePath = parcel$$3.readString();
    imageCompat.onClickUrl = parcel$$3.readString();
    imageCompat.isLiked = parcel$$3.readInt() == 1;
    imageCompat.isVideo = parcel$$3.readInt() == 1;
    String string$$1 = parcel$$3.readString();
    imageCompat.mediaUploadType = string$$1 == null ? null : (StorageFolder) Enum.valueOf(StorageFolder.class, string$$1);
    // The Uri is read with this class's class loader, which must be able to load android.net.Uri.
    imageCompat.uri = (Uri) parcel$$3.readParcelable(de.lorletec.utils.ImageCompat$$Parcelable.class.getClassLoader());
    imageCompat.url = parcel$$3.readString();
    imageCompat.commentCount = parcel$$3.readInt();
    imageCompat.typeInt = parcel$$3.readInt();
    imageCompat.previewCacheW = parcel$$3.readInt();
    imageCompat.width = parcel$$3.readInt();
    imageCompat.disableLike = parcel$$3.readInt() == 1;
    imageCompat.socialDataLoaded = parcel$$3.readInt() == 1;
    imageCompat.disableSocial = parcel$$3.readInt() == 1;
    imageCompat.cloudinaryId = parcel$$3.readString();
    imageCompat.isShared = parcel$$3.readInt() == 1;
    // The instance is also registered under the key read from the parcel, so later occurrences of
    // that key in the stream resolve to this object.
    objectStore$$1.put(i$$1, imageCompat);
    return imageCompat;
  }
}
