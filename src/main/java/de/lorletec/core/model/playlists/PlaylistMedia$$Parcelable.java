/*
 * Converts a PlaylistMedia, which holds only numbers and strings, to and from an Android Parcel.
 * It is the leaf reached from the Playlist, PlaylistClassItem and PlaylistMediaContainer
 * converters for the presentation video, videos, thumb and audio. Because they all pass one
 * IdentityCollection, a PlaylistMedia referenced from several places is written once and
 * afterwards by key.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlaylistMedia$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistMedia>
{

  private de.lorletec.core.model.playlists.PlaylistMedia playlistMedia$$0;

  public PlaylistMedia$$Parcelable(de.lorletec.core.model.playlists.PlaylistMedia object$$2) {
    playlistMedia$$0 = object$$2;
  }

  /**
   * Starts a new IdentityCollection, so this media is always written in full at the start of its
   * own parcel.
   */
  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(playlistMedia$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Fields follow the key only for an object not yet in identityMap. read must mirror this order,
   * which is not the declaration order in PlaylistMedia.
   */
  public static void write(de.lorletec.core.model.playlists.PlaylistMedia object$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int index$$1 = identityMap$$0.getKey(object$$1);
    if (index$$1 != -1) {
      parcel$$2 .writeInt(index$$1);
    } else {
      parcel$$2 .writeInt(identityMap$$0.put(object$$1));
      parcel$$2 .writeFloat(object$$1 .duration);
      parcel$$2 .writeString(object$$1 .cloudinary_name);
      parcel$$2 .writeInt(object$$1 .width);
      parcel$$2 .writeString(object$$1 .attention);
      parcel$$2 .writeString(object$$1 .id);
      parcel$$2 .writeString(object$$1 .source);
      parcel$$2 .writeString(object$$1 .training_tips);
      parcel$$2 .writeString(object$$1 .title);
      parcel$$2 .writeString(object$$1 .cloudinary_id);
      parcel$$2 .writeInt(object$$1 .height);
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.playlists.PlaylistMedia getParcel() {
    return playlistMedia$$0;
  }

  public static final Parcelable.Creator<PlaylistMedia$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistMedia$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.PlaylistMedia$$Parcelable[size];
    }
  };

  /**
   * A known key returns the earlier instance and a reserved key throws. Otherwise the fields are
   * read in write's order into a new instance, which is stored under the key from the stream
   * before it is returned.
   */
  public static de.lorletec.core.model.playlists.PlaylistMedia read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.core.model.playlists.PlaylistMedia) identityMap$$1.get(identity$$2));
    }
    int key$$0 = identityMap$$1.reserve();
    de.lorletec.core.model.playlists.PlaylistMedia object$$5 = new de.lorletec.core.model.playlists.PlaylistMedia();
    identityMap$$1.put(key$$0, object$$5);
    object$$5 .duration = parcel$$5.readFloat();
    object$$5 .cloudinary_name = parcel$$5.readString();
    object$$5 .width = parcel$$5.readInt();
    object$$5 .attention = parcel$$5.readString();
    object$$5 .id = parcel$$5.readString();
    object$$5 .source = parcel$$5.readString();
    object$$5 .training_tips = parcel$$5.readString();
    object$$5 .title = parcel$$5.readString();
    object$$5 .cloudinary_id = parcel$$5.readString();
    object$$5 .height = parcel$$5.readInt();
    identityMap$$1.put(identity$$2, object$$5);
    return object$$5;
  }

}
