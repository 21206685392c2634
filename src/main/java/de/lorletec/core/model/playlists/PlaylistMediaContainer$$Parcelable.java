/*
 * Converts a PlaylistMediaContainer to and from an Android Parcel. It writes the container's
 * identity key, then hands thumb and audio to PlaylistMedia$$Parcelable with the same
 * IdentityCollection. Playlist$$Parcelable calls the static write and read for Playlist.media.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlaylistMediaContainer$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistMediaContainer>
{

  private de.lorletec.core.model.playlists.PlaylistMediaContainer playlistMediaContainer$$0;

  public PlaylistMediaContainer$$Parcelable(de.lorletec.core.model.playlists.PlaylistMediaContainer object$$2) {
    playlistMediaContainer$$0 = object$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(playlistMediaContainer$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * thumb is written before audio, and read must take them in that order. If both fields hold the
   * same PlaylistMedia, the second write is just its key.
   */
  public static void write(de.lorletec.core.model.playlists.PlaylistMediaContainer object$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int index$$1 = identityMap$$0.getKey(object$$1);
    if (index$$1 != -1) {
      parcel$$2 .writeInt(index$$1);
    } else {
      parcel$$2 .writeInt(identityMap$$0.put(object$$1));
      PlaylistMedia$$Parcelable.write(object$$1 .thumb, parcel$$2, flags$$0, identityMap$$0);
      PlaylistMedia$$Parcelable.write(object$$1 .audio, parcel$$2, flags$$0, identityMap$$0);
    }
  }

  /**
   * Returns 0 because the data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.playlists.PlaylistMediaContainer getParcel() {
    return playlistMediaContainer$$0;
  }

  /**
   * Each create starts from an empty IdentityCollection, so a container read on its own resolves
   * only keys within its own data.
   */
  public static final Parcelable.Creator<PlaylistMediaContainer$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistMediaContainer$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.PlaylistMediaContainer$$Parcelable[size];
    }
  };

  /**
   * The container is registered before thumb and audio are read, so a back-reference to it from
   * inside them returns this instance. A key found still reserved throws ParcelerRuntimeException
   * instead.
   */
  public static de.lorletec.core.model.playlists.PlaylistMediaContainer read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.core.model.playlists.PlaylistMediaContainer) identityMap$$1.get(identity$$2));
    }
    int key$$0 = identityMap$$1.reserve();
    de.lorletec.core.model.playlists.PlaylistMediaContainer object$$5 = new de.lorletec.core.model.playlists.PlaylistMediaContainer();
    identityMap$$1.put(key$$0, object$$5);
    object$$5 .thumb = PlaylistMedia$$Parcelable.read(parcel$$5, identityMap$$1);
    object$$5 .audio = PlaylistMedia$$Parcelable.read(parcel$$5, identityMap$$1);
    // Storing the container under the key from the stream as well lets later references in the
    // same parcel find it.
    identityMap$$1.put(identity$$2, object$$5);
    return object$$5;
  }

}
