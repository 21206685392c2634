/*
 * Wraps an ArtistSong so Android can pass it in a Parcel, writing and reading its fields in one
 * fixed order. The write and read methods share an IdentityCollection. The first time an object is
 * seen, its new index and its fields go out. Later sightings write only the index, so read hands
 * back the same instance rather than a copy. Nested ArtistSongUrl entries go through
 * ArtistSongUrl$$Parcelable with the same collection, so references match across both types within
 * one parcel.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class ArtistSong$$Parcelable implements Parcelable, ParcelWrapper<ArtistSong> {
    private ArtistSong artistSong;

    public ArtistSong$$Parcelable(ArtistSong song) {
        this.artistSong = song;
    }

    @Override
    public ArtistSong getParcel() {
        return this.artistSong;
    }

    public static final Creator<ArtistSong$$Parcelable> CREATOR = new Creator<ArtistSong$$Parcelable>() {
        public ArtistSong$$Parcelable createFromParcel(Parcel parcel) {
            return new ArtistSong$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ArtistSong$$Parcelable[] newArray(int size) {
            return new ArtistSong$$Parcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(artistSong, parcel, flags, new IdentityCollection());
    }

    public static void write(ArtistSong artistSong, Parcel parcel, int parcelableFlags, IdentityCollection objectStore) {
        // An index other than -1 means this song was already written earlier in this parcel, so
        // only that index is emitted.
        int index = objectStore.getKey(artistSong);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(objectStore.put(artistSong));
            ArrayList<ArtistSongUrl> list = artistSong.urls;

            // A null list is written as size -1 so read can tell it apart from an empty list,
            // which is written as size 0.
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());

                for (ArtistSongUrl artistSongUrl : artistSong.urls) {
                    ArtistSongUrl$$Parcelable.write(artistSongUrl, parcel, parcelableFlags, objectStore);
                }
            }
            // The three strings follow the list in this exact order because read consumes them in
            // the same sequence; swapping any pair would silently mix up the fields.
            parcel.writeString(artistSong.name);
            parcel.writeString(artistSong.id);
            parcel.writeString(artistSong.url);

        }
    }

    public static ArtistSong read(Parcel parcel, IdentityCollection objectStore) {
        int id = parcel.readInt();

        // A known id is a back-reference. A still-reserved slot means that object is
        // mid-construction, which is reported as a loop; otherwise the stored instance is
        // returned.
        if (objectStore.containsKey(id)) {
            if (objectStore.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ArtistSong) objectStore.get(id);
            }

        } else {
            // The instance is stored in a reserved slot before the nested urls are read, and at
            // the end it is stored again under the id read from the parcel, the key any later
            // back-reference uses.
            int index = objectStore.reserve();

            ArtistSong artistSong = new ArtistSong();
            objectStore.put(index, artistSong);

            int size = parcel.readInt();
            ArrayList<ArtistSongUrl> list;
            // Any negative size, such as the -1 written for a null list, restores null.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(ArtistSongUrl$$Parcelable.read(parcel, objectStore));
                }
            }
            artistSong.urls = list;
            artistSong.name = parcel.readString();
            artistSong.id = parcel.readString();
            artistSong.url = parcel.readString();

            objectStore.put(id, artistSong);
            return artistSong;
        }
    }
}
