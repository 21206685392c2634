/*
 * Writes a MediaUploadParams into an Android Parcel and reads it back, so the upload settings can
 * travel inside a Bundle. The wrapper holds one instance. writeToParcel and the CREATOR each start
 * a fresh IdentityCollection and pass it to the static write and read, which also hand it to
 * Image$$Parcelable, so an object met twice is stored once and read back as the same instance.
 * read must consume values in exactly the order write emits them: eventId, images, watermark,
 * videoType, accentColor, showImages, primaryColor, type, parentId, showVideo, logo, id,
 * allowMultipleItems, tag. The private listener and fragment manager are not written, so an
 * unwrapped copy has both set to null.
 */
package de.lorletec.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.StreamType;

import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable
    implements Parcelable, ParcelWrapper<BaseImageUploadDialogFragment.MediaUploadParams> {

  private BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$0;

  public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$2) {
    mediaUploadParams$$0 = mediaUploadParams$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no content flags to report.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(mediaUploadParams$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams$$1, Parcel parcel$$1, int flags, IdentityCollection objectStore) {
    // An instance already in the store is written as its key alone; read then finds that key and
    // returns the earlier object without reading any fields.
    int index = objectStore.getKey(mediaUploadParams$$1);
    if (index != -1) {
      parcel$$1.writeInt(index);
    } else {
      // On first sighting, the new key goes first and every field follows it.
      parcel$$1.writeInt(objectStore.put(mediaUploadParams$$1));
      parcel$$1.writeString(mediaUploadParams$$1.eventId);
      // A null list is written as -1 so read can tell it apart from an empty list, which is
      // written as 0 followed by no elements.
      if (mediaUploadParams$$1.images == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(mediaUploadParams$$1.images.size());
        for (Image image$$1 : mediaUploadParams$$1.images) {
          Image$$Parcelable.write(image$$1, parcel$$1, flags, objectStore);
        }
      }
      parcel$$1.writeString(mediaUploadParams$$1.watermark);
      // Enums travel as their name() string, with null kept as null; read rebuilds them with
      // Enum.valueOf, which throws for a name the enum does not have.
      parcel$$1.writeString(mediaUploadParams$$1.videoType == null ? null : mediaUploadParams$$1.videoType.name());
      parcel$$1.writeInt(mediaUploadParams$$1.accentColor);
      // Booleans are stored as 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(mediaUploadParams$$1.showImages ? 1 : 0);
      parcel$$1.writeInt(mediaUploadParams$$1.primaryColor);
      parcel$$1.writeString(mediaUploadParams$$1.type != null ? mediaUploadParams$$1.type.name() : null);
      parcel$$1.writeString(mediaUploadParams$$1.parentId);
      parcel$$1.writeInt(mediaUploadParams$$1.showVideo ? 1 : 0);
      parcel$$1.writeString(mediaUploadParams$$1.logo);
      parcel$$1.writeString(mediaUploadParams$$1.id);
      parcel$$1.writeInt(mediaUploadParams$$1.allowMultipleItems ? 1 : 0);
      parcel$$1.writeString(mediaUploadParams$$1.tag);
    }
  }

  @Override
  public BaseImageUploadDialogFragment.MediaUploadParams getParcel() {
    return mediaUploadParams$$0;
  }

  public static final Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable> CREATOR = new Creator<BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable>() {
    @Override
    public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[] newArray(int size) {
      return new BaseImageUploadDialogFragment$MediaUploadParams$$Parcelable[size];
    }
  };

  public static BaseImageUploadDialogFragment.MediaUploadParams read(Parcel parcel$$3, IdentityCollection objectStore) {
    int identity = parcel$$3.readInt();
    // A known key returns the stored instance. A key that is still only reserved means an instance
    // loop, and reading stops with ParcelerRuntimeException.
    if (objectStore.containsKey(identity)) {
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return objectStore.get(identity);
    }
    // The new object is registered under a reserved anchor before its fields are read, so nested
    // Image reads that meet its key get this same instance.
    int anchor = objectStore.reserve();
    BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams = new BaseImageUploadDialogFragment.MediaUploadParams();
    objectStore.put(anchor, mediaUploadParams);
    mediaUploadParams.eventId = parcel$$3.readString();
    int images_ = parcel$$3.readInt();
    ArrayList<Image> list$$7;
    // A count of -1 restores null, 0 gives an empty list, and n reads n Images in order.
    if (images_  < 0) {
      list$$7 = null;
    } else {
      list$$7 = new ArrayList<Image>(images_);
      for (int listIterator$$0 = 0; listIterator$$0 < images_; listIterator$$0++) {
        list$$7.add(Image$$Parcelable.read(parcel$$3, objectStore));
      }
    }
    mediaUploadParams.images = list$$7;
    mediaUploadParams.watermark = parcel$$3.readString();
    String videoType = parcel$$3.readString();
    mediaUploadParams.videoType = videoType == null ? null : (VideoUploadService.UploadTypeVideo)Enum.valueOf(VideoUploadService.UploadTypeVideo.class, videoType);
    mediaUploadParams.accentColor = parcel$$3.readInt();
    mediaUploadParams.showImages = parcel$$3.readInt() == 1;
    mediaUploadParams.primaryColor = parcel$$3.readInt();
    String type = parcel$$3.readString();
    mediaUploadParams.type = type != null ? (StreamType)Enum.valueOf(StreamType.class, type) : null;
    mediaUploadParams.parentId = parcel$$3.readString();
    mediaUploadParams.showVideo = parcel$$3.readInt() == 1;
    mediaUploadParams.logo = parcel$$3.readString();
    mediaUploadParams.id = parcel$$3.readString();
    mediaUploadParams.allowMultipleItems = parcel$$3.readInt() == 1;
    mediaUploadParams.tag = parcel$$3.readString();
    // The object is stored again under the identity read from the parcel, the key that later
    // back-references use.
    objectStore.put(identity, mediaUploadParams);
    return mediaUploadParams;
  }
}
