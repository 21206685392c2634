/*
 * Wraps a NewsSimple so Android can pass it through a Parcel, writing and reading its public
 * fields in one fixed order. writeToParcel and CREATOR each open a fresh IdentityCollection and
 * hand it to the static write or read, which other code can also call with a shared collection.
 * Each object is recorded in that collection, so an instance met a second time in the same pass is
 * stored as just its integer key. read must consume values in exactly the order write produces
 * them, so adding or moving a field means changing both methods in the same way.
 */
package de.lorletec.core.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class NewsSimple$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.core.db.model.NewsSimple> {

  /**
   * The wrapped instance, given to the constructor and returned as-is by getParcel.
   */
  private de.lorletec.core.db.model.NewsSimple newsSimple$$0;

  public NewsSimple$$Parcelable(de.lorletec.core.db.model.NewsSimple newsSimple$$2) {
    newsSimple$$0 = newsSimple$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts with a new IdentityCollection and does not share one with other writes.
    write(newsSimple$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.core.db.model.NewsSimple newsSimple$$1, Parcel parcel$$1, int flags$$0, IdentityCollection objectStore$$0) {
    // getKey returns -1 for an instance not yet recorded in this pass; any other key means it was
    // already written, so only that key goes into the parcel and the fields are not repeated.
    int identity$$0 = objectStore$$0.getKey(newsSimple$$1);
    if ((identity$$0 != (-1))) {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // The new index is written ahead of the fields; read takes this first int as the identity and
    // uses it to decide whether fields follow.
    int index$$0 = objectStore$$0.put(newsSimple$$1);
    parcel$$1.writeInt(index$$0);
    parcel$$1.writeString(newsSimple$$1.date);
    parcel$$1.writeString(newsSimple$$1.imageHeader);
    parcel$$1.writeString(newsSimple$$1.addressFull);
    parcel$$1.writeString(newsSimple$$1.description);
    parcel$$1.writeInt(newsSimple$$1.likeCount);
    parcel$$1.writeString(newsSimple$$1.dateEnd);
    parcel$$1.writeInt(newsSimple$$1.type);
    parcel$$1.writeString(newsSimple$$1.title);
    parcel$$1.writeInt(newsSimple$$1.shareCount);
    parcel$$1.writeString(newsSimple$$1.dateStart);
    parcel$$1.writeString(newsSimple$$1.id);
    parcel$$1.writeString(newsSimple$$1.imageThumb);
    parcel$$1.writeString(newsSimple$$1.poiId);
    // The three Date fields go through writeSerializable, and read casts each one back to
    // java.util.Date.
    parcel$$1.writeSerializable(newsSimple$$1.eventDateStart);
    parcel$$1.writeString(newsSimple$$1.address);
    parcel$$1.writeInt(newsSimple$$1.countChilds);
    // Booleans are stored as ints, 1 for true and 0 for false; read treats only 1 as true.
    parcel$$1.writeInt(newsSimple$$1.isRated ? 1 : 0);
    parcel$$1.writeInt(newsSimple$$1.isLiked ? 1 : 0);
    parcel$$1.writeInt(newsSimple$$1.isVideo ? 1 : 0);
    parcel$$1.writeString(newsSimple$$1.selfieLogo);
    parcel$$1.writeString(newsSimple$$1.parentId);
    parcel$$1.writeInt(newsSimple$$1.commentCount);
    parcel$$1.writeFloat(newsSimple$$1.avgRate);
    parcel$$1.writeSerializable(newsSimple$$1.eventDateEnd);
    parcel$$1.writeInt(newsSimple$$1.isShared ? 1 : 0);
    parcel$$1.writeString(newsSimple$$1.categoryId);
    parcel$$1.writeSerializable(newsSimple$$1.eventDate);
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public de.lorletec.core.db.model.NewsSimple getParcel() {
    return newsSimple$$0;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild the wrapper; each
   * createFromParcel starts its own IdentityCollection, matching writeToParcel.
   */
  public static final Parcelable.Creator<NewsSimple$$Parcelable> CREATOR = new Parcelable.Creator<NewsSimple$$Parcelable>() {
    @Override
    public de.lorletec.core.db.model.NewsSimple$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new de.lorletec.core.db.model.NewsSimple$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.db.model.NewsSimple$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.db.model.NewsSimple$$Parcelable[size];
    }
  };

  public static de.lorletec.core.db.model.NewsSimple read(Parcel parcel$$3, IdentityCollection objectStore$$1) {
    int identity$$1 = parcel$$3.readInt();
    // An identity already in the collection is a back-reference to an instance read earlier in
    // this pass, so no fields follow and that instance is returned; if the slot is still only
    // reserved, reading cannot continue and ParcelerRuntimeException is thrown.
    if (objectStore$$1.containsKey(identity$$1)) {
      if (objectStore$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.core.db.model.NewsSimple) objectStore$$1.get(identity$$1);
    }
    // A slot is claimed and filled with the new, still-empty instance before any field is read, so
    // a later back-reference in the same pass resolves to this object.
    int index$$1 = objectStore$$1.reserve();
    de.lorletec.core.db.model.NewsSimple newsSimple$$3 = new de.lorletec.core.db.model.NewsSimple();
    objectStore$$1.put(index$$1, newsSimple$$3);
    newsSimple$$3.date = parcel$$3.readString();
    newsSimple$$3.imageHeader = parcel$$3.readString();
    newsSimple$$3.addressFull = parcel$$3.readString();
    newsSimple$$3.description = parcel$$3.readString();
    newsSimple$$3.likeCount = parcel$$3.readInt();
    newsSimple$$3.dateEnd = parcel$$3.readString();
    newsSimple$$3.type = parcel$$3.readInt();
    newsSimple$$3.title = parcel$$3.readString();
    newsSimple$$3.shareCount = parcel$$3.readInt();
    newsSimple$$3.dateStart = parcel$$3.readString();
    newsSimple$$3.id = parcel$$3.readString();
    newsSimple$$3.imageThumb = parcel$$3.readString();
    newsSimple$$3.poiId = parcel$$3.readString();
    newsSimple$$3.eventDateStart = (java.util.Date) parcel$$3.readSerializable();
    newsSimple$$3.address = parcel$$3.readString();
    newsSimple$$3.countChilds = parcel$$3.readInt();
    newsSimple$$3.isRated = parcel$$3.readInt() == 1;
    newsSimple$$3.isLiked = parcel$$3.readInt() == 1;
    newsSimple$$3.isVideo = parcel$$3.readInt() == 1;
    newsSimple$$3.selfieLogo = parcel$$3.readString();
    newsSimple$$3.parentId = parcel$$3.readString();
    newsSimple$$3.commentCount = parcel$$3.readInt();
    newsSimple$$3.avgRate = parcel$$3.readFloat();
    newsSimple$$3.eventDateEnd = (java.util.Date) parcel$$3.readSerializable();
    newsSimple$$3.isShared = parcel$$3.readInt() == 1;
    newsSimple$$3.categoryId = parcel$$3.readString();
    newsSimple$$3.eventDate = (java.util.Date) parcel$$3.readSerializable();
    // The finished instance is also stored under the identity read from the parcel, the key that
    // later back-references carry.
    objectStore$$1.put(identity$$1, newsSimple$$3);
    return newsSimple$$3;
  }

}
