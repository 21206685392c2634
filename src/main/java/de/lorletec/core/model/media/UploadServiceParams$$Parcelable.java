/*
 * Moves an UploadServiceParams across an Android Parcel. The wrapper holds one instance, and
 * writeToParcel and CREATOR each start a fresh IdentityCollection for a top-level transfer. The
 * static write and read walk the fields in one fixed order and pass nested jobs, tags and images
 * to their own $$Parcelable write and read with the same collection. read must consume values in
 * exactly the order write produced them, since a Parcel carries no field names. The listener field
 * is neither written nor read, so it is null after a round trip.
 */
package de.lorletec.core.model.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.upload2.StreamType;

import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.jobs.SerializableJobParams$$Parcelable;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.io.File;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class UploadServiceParams$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.media.UploadServiceParams>
{

  /**
   * The wrapped instance; getParcel hands it back unchanged.
   */
  private de.lorletec.core.model.media.UploadServiceParams uploadServiceParams$$0;

  public UploadServiceParams$$Parcelable(de.lorletec.core.model.media.UploadServiceParams uploadServiceParams$$2)
  {
    uploadServiceParams$$0 = uploadServiceParams$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags)
  {
    write(uploadServiceParams$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.model.media.UploadServiceParams uploadServiceParams$$1, Parcel parcel$$3, int flags, IdentityCollection objectStore$$0)
  {
    // The IdentityCollection tracks instances already written to this parcel. A repeat is written as its
    // index only, so an instance shared across jobs, tags or images is written once and read back
    // as the same object.
    int identity$$0 = objectStore$$0.getKey(uploadServiceParams$$1);
    // Already written in this parcel: only the key goes out, and read returns the object stored
    // under it.
    if ( identity$$0 != -1 ) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // New instance: the key returned by put comes first, then every field in the order below.
      parcel$$3.writeInt(objectStore$$0.put(uploadServiceParams$$1));
      parcel$$3.writeString(uploadServiceParams$$1.notificationTitle);
      // Lists use a count prefix: -1 for a null list, otherwise the size followed by the elements.
      if ( uploadServiceParams$$1.targetsInt == null ) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(uploadServiceParams$$1.targetsInt.size());
        for ( Integer integer$$1 : uploadServiceParams$$1.targetsInt ) {
          // Each Integer element carries a marker, -1 for null or 1 before the value. Example: [5,
          // null] writes 2, 1, 5, -1.
          if ( integer$$1 == null ) {
            parcel$$3.writeInt(-1);
          } else {
            parcel$$3.writeInt(1);
            parcel$$3.writeInt(integer$$1);
          }
        }
      }
      parcel$$3.writeString(uploadServiceParams$$1.description);
      parcel$$3.writeString(uploadServiceParams$$1.title);
      if ( uploadServiceParams$$1.targets == null ) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(uploadServiceParams$$1.targets.size());
        for ( String string$$0 : uploadServiceParams$$1.targets ) {
          parcel$$3.writeString(string$$0);
        }
      }
      // Booleans go as 1 or 0; read treats only 1 as true.
      parcel$$3.writeInt(uploadServiceParams$$1.validateMinImageSize ? 1 : 0);
      // The File goes through Java serialization as an object, separately from the filePath
      // string.
      parcel$$3.writeSerializable(uploadServiceParams$$1.file);
      // Enums go by constant name, or null for null. read maps the name back with Enum.valueOf,
      // which throws IllegalArgumentException if the reading side has no constant of that name.
      parcel$$3.writeString(uploadServiceParams$$1.uploadType == null ? null : uploadServiceParams$$1.uploadType.name());
      parcel$$3.writeInt(uploadServiceParams$$1.deleteAfterUpload ? 1 : 0);
      parcel$$3.writeString(uploadServiceParams$$1.logo);
      parcel$$3.writeString(uploadServiceParams$$1.id);
      parcel$$3.writeString(uploadServiceParams$$1.tag);
      parcel$$3.writeInt(uploadServiceParams$$1.height);
      parcel$$3.writeString(uploadServiceParams$$1.eventId);
      parcel$$3.writeInt(uploadServiceParams$$1.jpegOrientation);
      parcel$$3.writeString(uploadServiceParams$$1.watermark);
      parcel$$3.writeInt(uploadServiceParams$$1.autoRotateImage ? 1 : 0);
      parcel$$3.writeString(uploadServiceParams$$1.filePath);
      if ( uploadServiceParams$$1.jobs == null ) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(uploadServiceParams$$1.jobs.size());
        for ( SerializableJobParams serializableJobParams$$0 : uploadServiceParams$$1.jobs ) {
          // Sharing objectStore means a job, tag or image already written anywhere in this parcel
          // is sent as its key only.
          de.lorletec.core.jobs.SerializableJobParams$$Parcelable.write(serializableJobParams$$0, parcel$$3, flags, objectStore$$0);
        }
      }
      parcel$$3.writeString(uploadServiceParams$$1.notificationMessage);
      // Uri is itself a Parcelable and is written with its class name so readParcelable can
      // rebuild it.
      parcel$$3.writeParcelable(uploadServiceParams$$1.uri, flags);
      parcel$$3.writeString(uploadServiceParams$$1.parentId);
      if ( uploadServiceParams$$1.tags == null ) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(uploadServiceParams$$1.tags.size());
        for ( AutoSuggest autoSuggest$$0 : uploadServiceParams$$1.tags ) {
          de.lorletec.core.model.AutoSuggest$$Parcelable.write(autoSuggest$$0, parcel$$3, flags, objectStore$$0);
        }
      }
      parcel$$3.writeString(uploadServiceParams$$1.uploadTypeVideo == null ? null : uploadServiceParams$$1.uploadTypeVideo.name());
      parcel$$3.writeInt(uploadServiceParams$$1.width);
      if ( uploadServiceParams$$1.imageList == null ) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(uploadServiceParams$$1.imageList.size());
        for ( Image image$$0 : uploadServiceParams$$1.imageList ) {
          de.lorletec.model.common.Image$$Parcelable.write(image$$0, parcel$$3, flags, objectStore$$0);
        }
      }
    }
  }

  /**
   * Nothing written here is a file descriptor, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.media.UploadServiceParams getParcel() {
    return uploadServiceParams$$0;
  }

  /**
   * Each unparcel starts a new IdentityCollection, so shared-instance keys only link objects
   * within one parcel.
   */
  public static final Parcelable.Creator<de.lorletec.core.model.media.UploadServiceParams$$Parcelable> CREATOR = new Creator<de.lorletec.core.model.media.UploadServiceParams$$Parcelable>() {
    @Override
    public de.lorletec.core.model.media.UploadServiceParams$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new UploadServiceParams$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.media.UploadServiceParams$$Parcelable[] newArray(int size) {
      return new UploadServiceParams$$Parcelable[size];
    }
  };

  /**
   * Reads one instance, starting with the key that write put first. A known key returns the stored
   * object. A key that is still reserved names an object under construction; read reports that as
   * a loop and throws ParcelerRuntimeException.
   */
  public static de.lorletec.core.model.media.UploadServiceParams read(Parcel parcel$$5, IdentityCollection objectStore$$1) {
    int identity$$1 = parcel$$5.readInt();
    if ( objectStore$$1.containsKey(identity$$1) ) {
      if ( objectStore$$1.isReserved(identity$$1) ) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (UploadServiceParams) objectStore$$1.get(identity$$1);
      }
    } else {
      // The empty object is registered under the reserved index before any field is read. A nested
      // job, tag or image that refers back to this instance can then resolve to it.
      int index$$0 = objectStore$$1.reserve();
      de.lorletec.core.model.media.UploadServiceParams uploadServiceParams$$3 = new UploadServiceParams();
      objectStore$$1.put(index$$0, uploadServiceParams$$3);
      uploadServiceParams$$3.notificationTitle = parcel$$5.readString();
      // Same count convention as write: a negative count means a null list, otherwise that many
      // elements follow.
      int int$$1 = parcel$$5.readInt();
      if ( int$$1 < 0 ) {
        uploadServiceParams$$3.targetsInt = null;
      } else {
        ArrayList<Integer> list$$1 = new ArrayList<Integer>(int$$1);
        for ( int i$$1 = 0; i$$1 < int$$1; i$$1++ ) {
          Integer integer$$2;
          // Any negative marker gives a null element; otherwise the value is in the next int.
          // Example: ints 2, 1, 5, -1 rebuild [5, null].
          if ( parcel$$5.readInt() < 0 ) {
            integer$$2 = null;
          } else {
            integer$$2 = parcel$$5.readInt();
          }
          list$$1.add(integer$$2);
        }
        uploadServiceParams$$3.targetsInt = list$$1;
      }
      uploadServiceParams$$3.description = parcel$$5.readString();
      uploadServiceParams$$3.title = parcel$$5.readString();
      int int$$2 = parcel$$5.readInt();
      if ( int$$2 < 0 ) {
        uploadServiceParams$$3.targets = null;
      } else {
        ArrayList<String> list$$2 = new ArrayList<String>(int$$2);
        for ( int i$$2 = 0; i$$2 < int$$2; i$$2++ ) {
          list$$2.add(parcel$$5.readString());
        }
        uploadServiceParams$$3.targets = list$$2;
      }
      // Only 1 gives true; any other int gives false.
      uploadServiceParams$$3.validateMinImageSize = parcel$$5.readInt() == 1;
      // A File written as null comes back null, and the cast leaves it so.
      uploadServiceParams$$3.file = ((File) parcel$$5.readSerializable());
      String string$$1 = parcel$$5.readString();
      uploadServiceParams$$3.uploadType = string$$1 == null ? null : (StreamType) Enum.valueOf(StreamType.class, string$$1);
      uploadServiceParams$$3.deleteAfterUpload = parcel$$5.readInt() == 1;
      uploadServiceParams$$3.logo = parcel$$5.readString();
      uploadServiceParams$$3.id = parcel$$5.readString();
      uploadServiceParams$$3.tag = parcel$$5.readString();
      uploadServiceParams$$3.height = parcel$$5.readInt();
      uploadServiceParams$$3.eventId = parcel$$5.readString();
      uploadServiceParams$$3.jpegOrientation = parcel$$5.readInt();
      uploadServiceParams$$3.watermark = parcel$$5.readString();
      uploadServiceParams$$3.autoRotateImage = parcel$$5.readInt() == 1;
      uploadServiceParams$$3.filePath = parcel$$5.readString();
      int int$$3 = parcel$$5.readInt();
      if ( int$$3 < 0 ) {
        uploadServiceParams$$3.jobs = null;
      } else {
        ArrayList<SerializableJobParams> list$$3 = new ArrayList<SerializableJobParams>(int$$3);
        for ( int i$$3 = 0; i$$3 < int$$3; i$$3++ ) {
          list$$3.add(de.lorletec.core.jobs.SerializableJobParams$$Parcelable.read(parcel$$5, objectStore$$1));
        }
        uploadServiceParams$$3.jobs = list$$3;
      }
      uploadServiceParams$$3.notificationMessage = parcel$$5.readString();
      // This class's loader resolves the Uri class named in the parcel.
      uploadServiceParams$$3.uri = ((Uri) parcel$$5.readParcelable(UploadServiceParams$$Parcelable.class.getClassLoader()));
      uploadServiceParams$$3.parentId = parcel$$5.readString();
      int int$$4 = parcel$$5.readInt();
      if ( int$$4 < 0 ) {
        uploadServiceParams$$3.tags = null;
      } else {
        ArrayList<AutoSuggest> list$$4 = new ArrayList<AutoSuggest>(int$$4);
        for ( int i$$4 = 0; i$$4 < int$$4; i$$4++ ) {
          list$$4.add(de.lorletec.core.model.AutoSuggest$$Parcelable.read(parcel$$5, objectStore$$1));
        }
        uploadServiceParams$$3.tags = list$$4;
      }
      String string$$2 = parcel$$5.readString();
      uploadServiceParams$$3.uploadTypeVideo = string$$2 == null ? null : (VideoUploadService.UploadTypeVideo) Enum.valueOf(VideoUploadService.UploadTypeVideo.class, string$$2);
      uploadServiceParams$$3.width = parcel$$5.readInt();
      int int$$5 = parcel$$5.readInt();
      if ( int$$5 < 0 ) {
        uploadServiceParams$$3.imageList = null;
      } else {
        ArrayList<Image> list$$5 = new ArrayList<Image>(int$$5);
        for ( int i$$5 = 0; i$$5 < int$$5; i$$5++ ) {
          list$$5.add(de.lorletec.model.common.Image$$Parcelable.read(parcel$$5, objectStore$$1));
        }
        uploadServiceParams$$3.imageList = list$$5;
      }
      // Stores the finished object under the key read from the parcel, so later references to that
      // key in the same parcel return this instance.
      objectStore$$1.put(identity$$1, uploadServiceParams$$3);
      return uploadServiceParams$$3;
    }
  }

}
