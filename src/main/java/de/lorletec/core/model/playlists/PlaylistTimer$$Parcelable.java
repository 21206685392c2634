/*
 * Converts a PlaylistTimer, which holds seven ints, to and from an Android Parcel. An identity key
 * goes in front, so a timer shared within one parcel is written only once. Playlist$$Parcelable
 * calls write and read for class_timer with its IdentityCollection.
 */
package de.lorletec.core.model.playlists;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class PlaylistTimer$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.playlists.PlaylistTimer>
{

  private de.lorletec.core.model.playlists.PlaylistTimer playlistTimer$$0;

  public PlaylistTimer$$Parcelable(de.lorletec.core.model.playlists.PlaylistTimer object$$2) {
    playlistTimer$$0 = object$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(playlistTimer$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The seven ints follow the key in a fixed order that read repeats. Reordering only one side
   * would load one value into another field, such as rest into sets, without any error.
   */
  public static void write(de.lorletec.core.model.playlists.PlaylistTimer object$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int index$$1 = identityMap$$0.getKey(object$$1);
    if (index$$1 != -1) {
      parcel$$2 .writeInt(index$$1);
    } else {
      parcel$$2 .writeInt(identityMap$$0.put(object$$1));
      parcel$$2 .writeInt(object$$1 .rest);
      parcel$$2 .writeInt(object$$1 .intervals);
      parcel$$2 .writeInt(object$$1 .sets);
      parcel$$2 .writeInt(object$$1 .work);
      parcel$$2 .writeInt(object$$1 .intro);
      parcel$$2 .writeInt(object$$1 .breakBetweenRounds);
      parcel$$2 .writeInt(object$$1 .rounds);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.core.model.playlists.PlaylistTimer getParcel() {
    return playlistTimer$$0;
  }

  /**
   * Android requires this static CREATOR; each createFromParcel uses a fresh IdentityCollection.
   */
  public static final Parcelable.Creator<PlaylistTimer$$Parcelable> CREATOR = new Parcelable.Creator<PlaylistTimer$$Parcelable>() {
    @Override
    public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[] newArray(int size) {
      return new de.lorletec.core.model.playlists.PlaylistTimer$$Parcelable[size];
    }
  };

  /**
   * A mapped key returns the existing timer and a reserved key throws. Otherwise a new timer is
   * filled field by field and stored under the key from the stream. Playlist.getDurationSec later
   * reads rounds, sets, work, rest and breakBetweenRounds from this timer.
   */
  public static de.lorletec.core.model.playlists.PlaylistTimer read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$2)) {
      if (identityMap$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((de.lorletec.core.model.playlists.PlaylistTimer) identityMap$$1.get(identity$$2));
    }
    int key$$0 = identityMap$$1.reserve();
    de.lorletec.core.model.playlists.PlaylistTimer object$$5 = new de.lorletec.core.model.playlists.PlaylistTimer();
    identityMap$$1.put(key$$0, object$$5);
    object$$5 .rest = parcel$$5.readInt();
    object$$5 .intervals = parcel$$5.readInt();
    object$$5 .sets = parcel$$5.readInt();
    object$$5 .work = parcel$$5.readInt();
    object$$5 .intro = parcel$$5.readInt();
    object$$5 .breakBetweenRounds = parcel$$5.readInt();
    object$$5 .rounds = parcel$$5.readInt();
    identityMap$$1.put(identity$$2, object$$5);
    return object$$5;
  }

}
