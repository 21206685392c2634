/*
 * Converts an Image to and from an Android Parcel by writing every instance field except source,
 * one by one, and reading them back in the same order. write and read are static and take an
 * IdentityCollection, so objects written with one collection can share instances. An Image already
 * in the collection is written as only its integer key, and read turns that key back into the
 * instance it built earlier. writeToParcel starts a new collection for each top-level write, and
 * getParcel hands back the wrapped Image.
 */
package de.lorletec.model.common;

import app.model.ContentCategory;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.StorageFolder;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.model.common.Image>
{

  /**
   * Android looks this field up by name when it recreates the wrapper; newArray only allocates,
   * leaving each slot null.
   */
  public static final Parcelable.Creator<Image$$Parcelable> CREATOR
      = new Creator<Image$$Parcelable>() {
    @Override
    public Image$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection is used per parcel, so repeated references are shared only within one
      // parcel.
      return new Image$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Image$$Parcelable[] newArray(int size) {
      return new Image$$Parcelable[size];
    }
  };
  private de.lorletec.model.common.Image image;

  public Image$$Parcelable(de.lorletec.model.common.Image image) {
    this.image = image;
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(image, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.model.common.Image image, Parcel parcel, int flags, IdentityCollection objectStore) {
    // getKey returns -1 for an Image not yet in objectStore; any other value means it was already
    // written with this collection, so only its key goes out.
    int identity = objectStore.getKey(image);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // A new key from put comes first so read can tell a full record from a back-reference. The
      // field order below must match read exactly, since a Parcel stores no field names; booleans
      // go out as 1 or 0.
      parcel.writeInt(objectStore.put(image));
      parcel.writeInt(image.imagePrefetchFailed ? 1 : 0);
      parcel.writeString(image.previewUrl);
      parcel.writeString(image.ownerAvatar);
      parcel.writeInt(image.deleteFileAfterUpload ? 1 : 0);
      parcel.writeString(image.description);
      parcel.writeInt(image.likeCount);
      parcel.writeString(image.ownerId);
      // Enums travel as their name, and a null enum is written as a null string.
      parcel.writeString(image.type == null ? null : image.type.name());
      parcel.writeInt(image.isYoutube ? 1 : 0);
      parcel.writeInt(image.shareCount);
      // The File goes through Java serialization, and the Uri below through its own Parcelable
      // form.
      parcel.writeSerializable(image.file);
      parcel.writeInt(image.rateCount);
      parcel.writeString(image.ownerName);
      parcel.writeString(image.cloudinaryName);
      parcel.writeString(image.logo);
      parcel.writeString(image.id);
      parcel.writeString(image.thumbUrl);
      parcel.writeInt(image.height);
      parcel.writeInt(image.jpegOrientation);
      parcel.writeString(image.watermark);
      parcel.writeString(image.targetId);
      parcel.writeInt(image.previewCacheH);
      parcel.writeString(image.created);
      parcel.writeInt(image.isRated ? 1 : 0);
      parcel.writeString(image.filePath);
      parcel.writeString(image.onClickUrl);
      parcel.writeInt(image.isLiked ? 1 : 0);
      parcel.writeInt(image.isVideo ? 1 : 0);
      parcel.writeString(image.mediaUploadType != null ? image.mediaUploadType.name() : null);
      parcel.writeParcelable(image.uri, flags);
      parcel.writeString(image.url);
      parcel.writeInt(image.commentCount);
      parcel.writeInt(image.typeInt);
      parcel.writeInt(image.previewCacheW);
      parcel.writeInt(image.width);
      parcel.writeInt(image.disableLike ? 1 : 0);
      parcel.writeInt(image.socialDataLoaded ? 1 : 0);
      parcel.writeInt(image.disableSocial ? 1 : 0);
      parcel.writeString(image.cloudinaryId);
      parcel.writeInt(image.isShared ? 1 : 0);
    }
  }

  public static de.lorletec.model.common.Image read(Parcel parcel, IdentityCollection objectStore) {
    de.lorletec.model.common.Image image;
    int identity = parcel.readInt();
    // A known key means a back-reference. If the key is still only reserved, the Image it names
    // has not finished reading, and read aborts with ParcelerRuntimeException rather than return a
    // partial object; otherwise it returns the stored instance and reads nothing more from the
    // parcel.
    if (objectStore.containsKey(identity)) {
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (de.lorletec.model.common.Image) objectStore.get(identity);
      }
    } else {
      // The empty Image is stored in a reserved slot before any field is read, so it is registered
      // while its fields are filled in.
      int reservation = objectStore.reserve();
      image = new de.lorletec.model.common.Image();
      objectStore.put(reservation, image);
      int imagePrefetchFailed = parcel.readInt();
      // Only 1 reads as true; any other int gives false.
      image.imagePrefetchFailed = imagePrefetchFailed == 1;
      image.previewUrl = parcel.readString();
      image.ownerAvatar = parcel.readString();
      int deleteFileAfterUpload = parcel.readInt();
      image.deleteFileAfterUpload = deleteFileAfterUpload == 1;
      image.description = parcel.readString();
      int likeCount = parcel.readInt();
      image.likeCount = likeCount;
      image.ownerId = parcel.readString();
      String typeName = parcel.readString();
      // Enum.valueOf throws IllegalArgumentException if the name is not a ContentCategory
      // constant.
      image.type = typeName == null ? null : (ContentCategory) Enum.valueOf(ContentCategory.class, typeName);
      int isYoutube = parcel.readInt();
      image.isYoutube = isYoutube == 1;
      int shareCount = parcel.readInt();
      image.shareCount = shareCount;
      image.file = (java.io.File) parcel.readSerializable();
      int rateCount = parcel.readInt();
      image.rateCount = rateCount;
      image.ownerName = parcel.readString();
      image.cloudinaryName = parcel.readString();
      image.logo = parcel.readString();
      image.id = parcel.readString();
      image.thumbUrl = parcel.readString();
      int height = parcel.readInt();
      image.height = height;
      int jpegOrientation = parcel.readInt();
      image.jpegOrientation = jpegOrientation;
      image.watermark = parcel.readString();
      image.targetId = parcel.readString();
      int previewCacheH = parcel.readInt();
      image.previewCacheH = previewCacheH;
      image.created = parcel.readString();
      int isRated = parcel.readInt();
      image.isRated = isRated == 1;
      image.filePath = parcel.readString();
      image.onClickUrl = parcel.readString();
      int isLiked = parcel.readInt();
      image.isLiked = isLiked == 1;
      int isVideo = parcel.readInt();
      image.isVideo = isVideo == 1;
      String mediaUploadTypeName = parcel.readString();
      image.mediaUploadType = mediaUploadTypeName == null ? null : (StorageFolder) Enum.valueOf(StorageFolder.class, mediaUploadTypeName);
      android.net.Uri uri = (android.net.Uri) parcel.readParcelable(Image$$Parcelable.class.getClassLoader());
      image.uri = uri;
      image.url = parcel.readString();
      int commentCount = parcel.readInt();
      image.commentCount = commentCount;
      int typeInt = parcel.readInt();
      image.typeInt = typeInt;
      int previewCacheW = parcel.readInt();
      image.previewCacheW = previewCacheW;
      int width = parcel.readInt();
      image.width = width;
      int disableLike = parcel.readInt();
      image.disableLike = disableLike == 1;
      int socialDataLoaded = parcel.readInt();
      image.socialDataLoaded = socialDataLoaded == 1;
      int disableSocial = parcel.readInt();
      image.disableSocial = disableSocial == 1;
      image.cloudinaryId = parcel.readString();
      int isShared = parcel.readInt();
      image.isShared = isShared == 1;
      // Stores the finished Image under the key that write assigned, so later back-references in
      // the same parcel resolve to this instance.
      objectStore.put(identity, image);
    }
    return image;
  }

  @Override
  public de.lorletec.model.common.Image getParcel() {
    return image;
  }
}
