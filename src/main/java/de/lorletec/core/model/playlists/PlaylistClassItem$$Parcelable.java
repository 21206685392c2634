/*
 * Converts a PlaylistClassItem to and from an Android Parcel with Parceler's identity scheme.
 * Playlist$$Parcelable calls it for each entry of class_items, passing its own IdentityCollection.
 * write and read must keep the same field order. Each element of videos is handed to
 * PlaylistMedia$$Parcelable, so a PlaylistMedia reached both here and elsewhere in the same
 * Playlist is written once and read back as one instance.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlaylistClassItem$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistClassItem>
{

  private de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem$$0;

  public PlaylistClassItem$$Parcelable(de.lorletec.core.model.playlists.PlaylistClassItem object$$2) {
    playlistClassItem$$0 = object$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(playlistClassItem$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A repeated object costs only its key. A new object gets a key from identityMap, followed by
   * its fields in the order read expects.
   */
  public static void write(de.lorletec.core.model.playlists.PlaylistClassItem object$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int index$$1 = identityMap$$0.getKey(object$$1);
    if (index$$1 != -1) {
      parcel$$2 .writeInt(index$$1);
    } else {
      parcel$$2 .writeInt(identityMap$$0.put(object$$1));
      parcel$$2 .writeString(object$$1 .livestreamUrl);
      // devices and videos are each written as a size followed by the elements, with -1 standing
      // for a null list; individual strings in devices may be null.
      if (object$$1 .devices == null) {
        parcel$$2 .writeInt(-1);
      } else {
        parcel$$2 .writeInt(object$$1 .devices.size());
        for (String string$$1 : object$$1 .devices) {
          parcel$$2 .writeString(string$$1);
        }
      }
      parcel$$2 .writeInt(object$$1 .different_sets ? 1 : 0);
      parcel$$2 .writeInt(object$$1 .index);
      if (object$$1 .videos == null) {
        parcel$$2 .writeInt(-1);
      } else {
        parcel$$2 .writeInt(object$$1 .videos.size());
        for (de.lorletec.core.model.playlists.PlaylistMedia playlistMedia$$1 : object$$1 .videos) {
          PlaylistMedia$$Parcelable.write(playlistMedia$$1, parcel$$2, flags$$0, identityMap$$0);
        }
      }
      parcel$$2 .writeString(object$$1 .title);
      parcel$$2 .writeInt(object$$1 .seats);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.playlists.PlaylistClassItem getParcel() {
    return playlistClassItem$$0;
  }

  /**
   * Each createFromParcel starts with an empty IdentityCollection, so keys from one parcel never
   * resolve against another.
   */
  public static final Parcelable.Creator<PlaylistClassItem$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistClassItem$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.PlaylistClassItem$$Parcelable[size];
    }
  };

  /**
   * Returns the instance already mapped to the key that is read first; a key that is still
   * reserved throws ParcelerRuntimeException. A new item is registered before its lists are read,
   * so nested back-references return it. At the end it is stored again under the key from the
   * stream.
   */
  public static de.lorletec.core.model.playlists.PlaylistClassItem read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.core.model.playlists.PlaylistClassItem) identityMap$$1.get(identity$$2));
    }
    int key$$0 = identityMap$$1.reserve();
    de.lorletec.core.model.playlists.PlaylistClassItem object$$5 = new de.lorletec.core.model.playlists.PlaylistClassItem();
    identityMap$$1.put(key$$0, object$$5);
    object$$5 .livestreamUrl = parcel$$5.readString();
    int int$$4 = parcel$$5.readInt();
    java.util.ArrayList<String> collection$$0;
    // A negative size means null; a size of 0 yields an empty list.
    if (int$$4 < 0) {
      collection$$0 = null;
    } else {
      collection$$0 = new java.util.ArrayList<String>(int$$4);
      for (int i$$2 = 0; i$$2 < int$$4; i$$2++) {
        String elem$$1;
        elem$$1 = parcel$$5.readString();
        collection$$0 .add(elem$$1);
      }
    }
    object$$5 .devices = collection$$0;
    // Only 1 reads as true, matching the 1 or 0 that write stores.
    object$$5 .different_sets = parcel$$5.readInt() == 1;
    object$$5 .index = parcel$$5.readInt();
    int int$$6 = parcel$$5.readInt();
    java.util.ArrayList<de.lorletec.core.model.playlists.PlaylistMedia> collection$$1;
    if (int$$6 < 0) {
      collection$$1 = null;
    } else {
      collection$$1 = new java.util.ArrayList<de.lorletec.core.model.playlists.PlaylistMedia>(int$$6);
      for (int i$$4 = 0; i$$4 < int$$6; i$$4++) {
        de.lorletec.core.model.playlists.PlaylistMedia elem$$3;
        // An element may be a key for a PlaylistMedia read earlier in this parcel, in which case
        // that same instance is added.
        elem$$3 = PlaylistMedia$$Parcelable.read(parcel$$5, identityMap$$1);
        collection$$1 .add(elem$$3);
      }
    }
    object$$5 .videos = collection$$1;
    object$$5 .title = parcel$$5.readString();
    object$$5 .seats = parcel$$5.readInt();
    identityMap$$1.put(identity$$2, object$$5);
    return object$$5;
  }

}
