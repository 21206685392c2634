/*
 * Parcels an ArtistSongUrl, a leaf holding two strings, using the same index-then-fields scheme as
 * ArtistSong$$Parcelable. The write method emits the object's index and, only on first sighting,
 * url_type and then url. The read method mirrors that order and returns the already-built instance
 * when an index repeats. The static methods take the caller's IdentityCollection, so a song's urls
 * share one collection with the song itself.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ArtistSongUrl$$Parcelable implements Parcelable, ParcelWrapper<ArtistSongUrl> {
    private ArtistSongUrl artistSongUrl;

    public ArtistSongUrl$$Parcelable(ArtistSongUrl url) {
        this.artistSongUrl = url;
    }

    @Override
    public ArtistSongUrl getParcel() {
        return this.artistSongUrl;
    }

    public static final Creator<ArtistSongUrl$$Parcelable> CREATOR = new Creator<ArtistSongUrl$$Parcelable>() {
        public ArtistSongUrl$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, so shared references are resolved only within
            // one parcel.
            return new ArtistSongUrl$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ArtistSongUrl$$Parcelable[] newArray(int size) {
            return new ArtistSongUrl$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(artistSongUrl, parcel, flags, new IdentityCollection());
    }

    public static void write(ArtistSongUrl artistSongUrl, Parcel parcel, int parcelableFlags, IdentityCollection objectStore) {
        int index = objectStore.getKey(artistSongUrl);
        // A repeat object costs one int: if the same url object appears twice in a song's list,
        // its strings are written once and the second entry is just the index.
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(objectStore.put(artistSongUrl));
            // url_type goes before url and is read back in that order; Parcel's string methods
            // carry null values through unchanged.
            parcel.writeString(artistSongUrl.url_type);
            parcel.writeString(artistSongUrl.url);
        }
    }

    public static ArtistSongUrl read(Parcel parcel, IdentityCollection objectStore) {
        int id = parcel.readInt();

        // A seen id returns the cached instance, so duplicates come back as one shared object. A
        // still-reserved id means the object is under construction, and reading stops with an
        // exception.
        if (objectStore.containsKey(id)) {
            if (objectStore.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ArtistSongUrl) objectStore.get(id);
            }

        } else {
            // An empty instance fills the reserved slot before its strings are read, then it is
            // also stored under the parcel's id for later back-references.
            int index = objectStore.reserve();

            ArtistSongUrl artistSongUrl = new ArtistSongUrl();
            objectStore.put(index, artistSongUrl);

            artistSongUrl.url_type = parcel.readString();
            artistSongUrl.url = parcel.readString();
            objectStore.put(id, artistSongUrl);
            return artistSongUrl;
        }
    }
}
