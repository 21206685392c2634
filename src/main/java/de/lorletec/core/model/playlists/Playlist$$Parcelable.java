/*
 * Converts a Playlist to and from an Android Parcel using Parceler's identity tracking. The static
 * write and read walk the same fields in the same order. They pass the timer, media, media
 * container and each class item to that type's own write and read, all sharing one
 * IdentityCollection. An object met twice in one parcel is therefore written in full once and
 * afterwards only by its key. writeToParcel and CREATOR each start a fresh IdentityCollection for
 * every top-level parcel.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Playlist$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.Playlist>
{

  private de.lorletec.core.model.playlists.Playlist playlist$$0;

  public Playlist$$Parcelable(de.lorletec.core.model.playlists.Playlist object$$2) {
    playlist$$0 = object$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(playlist$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * If identityMap already holds a key for the object, only that int is written. Otherwise a new
   * key is written and the fields follow it. This field order is the wire format, and read must
   * follow it exactly. categoryChilds, category and durationSecCalculated are not written.
   * thumbUrl is written, including an empty string cached by getThumb.
   */
  public static void write(de.lorletec.core.model.playlists.Playlist object$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int index$$1 = identityMap$$0.getKey(object$$1);
    if (index$$1 != -1) {
      parcel$$2 .writeInt(index$$1);
    } else {
      parcel$$2 .writeInt(identityMap$$0.put(object$$1));
      PlaylistTimer$$Parcelable.write(object$$1 .class_timer, parcel$$2, flags$$0, identityMap$$0);
      parcel$$2 .writeFloat(object$$1 .class_duration);
      parcel$$2 .writeSerializable((java.io.Serializable)object$$1 .created);
      PlaylistMedia$$Parcelable.write(object$$1 .class_presentation_video, parcel$$2, flags$$0, identityMap$$0);
      parcel$$2 .writeString(object$$1 .desc_str);
      PlaylistMediaContainer$$Parcelable.write(object$$1 .media, parcel$$2, flags$$0, identityMap$$0);
      // A null list is written as size -1, so read can tell it apart from an empty list, which is
      // written as 0.
      if (object$$1 .class_items == null) {
        parcel$$2 .writeInt(-1);
      } else {
        parcel$$2 .writeInt(object$$1 .class_items.size());
        for (de.lorletec.core.model.playlists.PlaylistClassItem playlistClassItem$$1 : object$$1 .class_items) {
          PlaylistClassItem$$Parcelable.write(playlistClassItem$$1, parcel$$2, flags$$0, identityMap$$0);
        }
      }
      parcel$$2 .writeInt(object$$1 .enable_livestream ? 1 : 0);
      // Enums are written by name() and null as a null string; read restores them by name.
      parcel$$2 .writeString(object$$1 .class_type == null ? null : object$$1 .class_type.name());
      parcel$$2 .writeString(object$$1 .name);
      parcel$$2 .writeString(object$$1 ._id);
      parcel$$2 .writeString(object$$1 .thumbUrl);
      parcel$$2 .writeString(object$$1 .leaderboard_settings == null ? null : object$$1 .leaderboard_settings.name());
      parcel$$2 .writeString(object$$1 .class_livestream);
      parcel$$2 .writeInt(object$$1 .enable_HR ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.playlists.Playlist getParcel() {
    return playlist$$0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper; newArray only allocates an array.
   */
  public static final Parcelable.Creator<Playlist$$Parcelable> CREATOR = new Parcelable.Creator<Playlist$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.Playlist$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new de.lorletec.core.model.playlists.Playlist$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.Playlist$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.Playlist$$Parcelable[size];
    }
  };

  /**
   * If the key is already mapped, the same instance is returned, so objects shared before writing
   * stay shared after reading; a key that is still reserved throws. Otherwise the new Playlist is
   * registered before any field is read, so a nested back-reference to it gets this partly filled
   * instance. Once its fields are read, it is stored again under the key from the stream.
   */
  public static de.lorletec.core.model.playlists.Playlist read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.core.model.playlists.Playlist) identityMap$$1.get(identity$$2));
    }
    int key$$0 = identityMap$$1.reserve();
    de.lorletec.core.model.playlists.Playlist object$$5 = new de.lorletec.core.model.playlists.Playlist();
    identityMap$$1.put(key$$0, object$$5);
    object$$5 .class_timer = PlaylistTimer$$Parcelable.read(parcel$$5, identityMap$$1);
    object$$5 .class_duration = parcel$$5.readFloat();
    object$$5 .created = (java.util.Date) parcel$$5.readSerializable();
    object$$5 .class_presentation_video = PlaylistMedia$$Parcelable.read(parcel$$5, identityMap$$1);
    object$$5 .desc_str = parcel$$5.readString();
    object$$5 .media = PlaylistMediaContainer$$Parcelable.read(parcel$$5, identityMap$$1);
    int int$$4 = parcel$$5.readInt();
    java.util.ArrayList<de.lorletec.core.model.playlists.PlaylistClassItem> collection$$0;
    // Any negative size means null; write only ever produces -1.
    if (int$$4 < 0) {
      collection$$0 = null;
    } else {
      collection$$0 = new java.util.ArrayList<de.lorletec.core.model.playlists.PlaylistClassItem>(int$$4);
      for (int i$$2 = 0; i$$2 < int$$4; i$$2++) {
        de.lorletec.core.model.playlists.PlaylistClassItem elem$$1;
        elem$$1 = PlaylistClassItem$$Parcelable.read(parcel$$5, identityMap$$1);
        collection$$0 .add(elem$$1);
      }
    }
    object$$5 .class_items = collection$$0;
    // Only 1 reads as true, matching the 1 or 0 that write stores.
    object$$5 .enable_livestream = parcel$$5.readInt() == 1;
    String value$$6 = parcel$$5.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a PlaylistClassType
    // constant.
    object$$5 .class_type = value$$6 == null ? null : (de.lorletec.core.model.playlists.PlaylistClassType)Enum.valueOf(de.lorletec.core.model.playlists.PlaylistClassType .class, value$$6);
    object$$5 .name = parcel$$5.readString();
    object$$5 ._id = parcel$$5.readString();
    object$$5 .thumbUrl = parcel$$5.readString();
    String value$$7 = parcel$$5.readString();
    object$$5 .leaderboard_settings = value$$7 == null ? null : (de.lorletec.core.model.playlists.HrSettings)Enum.valueOf(de.lorletec.core.model.playlists.HrSettings .class, value$$7);
    object$$5 .class_livestream = parcel$$5.readString();
    object$$5 .enable_HR = parcel$$5.readInt() == 1;
    identityMap$$1.put(identity$$2, object$$5);
    return object$$5;
  }

}
