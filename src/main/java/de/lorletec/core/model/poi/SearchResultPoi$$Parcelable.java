/*
 * Lets a SearchResultPoi travel in an Android Parcel. writeToParcel and CREATOR each start a
 * top-level pass with a fresh IdentityCollection and hand off to the static write and read, which
 * can also be called with a shared collection. write emits an identity index and, only the first
 * time an instance is seen, all its fields in a fixed order. read must consume exactly that order,
 * so adding, removing or moving a field in one method needs the same change in the other. Booleans
 * travel as 1/0 ints, the enum as its name and the list as a count followed by its items.
 */
package de.lorletec.core.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class SearchResultPoi$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.core.model.poi.SearchResultPoi>
{

    private de.lorletec.core.model.poi.SearchResultPoi searchResultPoi$$0;

    public SearchResultPoi$$Parcelable(de.lorletec.core.model.poi.SearchResultPoi searchResultPoi$$2) {
        searchResultPoi$$0 = searchResultPoi$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so its indices begin anew.
        write(searchResultPoi$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(de.lorletec.core.model.poi.SearchResultPoi searchResultPoi$$1, Parcel parcel$$1, int flags$$0, IdentityCollection objectStore$$0) {
        // An object not yet stored gives -1 here; an object already stored is written as its index
        // alone, and the reader maps it back to that same instance.
        int int$$0 = objectStore$$0 .getKey(searchResultPoi$$1);
        if (int$$0 != -1) {
            parcel$$1 .writeInt(int$$0);
        } else {
            // The index is written before the fields so read can take it from the first int and
            // register the rebuilt object under it.
            int$$0 = objectStore$$0 .put(searchResultPoi$$1);
            parcel$$1 .writeInt(int$$0);
            parcel$$1 .writeString(searchResultPoi$$1 .country);
            // Each boolean is written as 1 or 0 and read back as true only when the int equals 1.
            parcel$$1 .writeInt(searchResultPoi$$1 .enableGuestpass ? 1 : 0);
            parcel$$1 .writeString(searchResultPoi$$1 .address);
            parcel$$1 .writeString(searchResultPoi$$1 .ratingDescr);
            parcel$$1 .writeString(searchResultPoi$$1 .city);
            parcel$$1 .writeString(searchResultPoi$$1 .cityZip);
            parcel$$1 .writeInt(searchResultPoi$$1 .isRated ? 1 : 0);
            parcel$$1 .writeDouble(searchResultPoi$$1 .latitude);
            parcel$$1 .writeString(searchResultPoi$$1 .categoryTitle);
            parcel$$1 .writeInt(searchResultPoi$$1 .enableTencard ? 1 : 0);
            parcel$$1 .writeString(searchResultPoi$$1 .services);
            parcel$$1 .writeInt(searchResultPoi$$1 .ratingCount);
            // The enum is sent by name, and read turns it back with valueOf, so a parcel naming a
            // constant that no longer exists throws on read.
            parcel$$1 .writeString(searchResultPoi$$1 .poiType == null ? null : searchResultPoi$$1 .poiType.name());
            parcel$$1 .writeString(searchResultPoi$$1 .categoryImageUrl);
            parcel$$1 .writeInt(searchResultPoi$$1 .isPremium ? 1 : 0);
            parcel$$1 .writeFloat(searchResultPoi$$1 .ratingAvg);
            parcel$$1 .writeInt(searchResultPoi$$1 .enableTrialTraining ? 1 : 0);
            parcel$$1 .writeInt(searchResultPoi$$1 .enableOnlineMembership ? 1 : 0);
            parcel$$1 .writeString(searchResultPoi$$1 .categoryId);
            parcel$$1 .writeDouble(searchResultPoi$$1 .longitude);
            // The count -1 marks a null list, which stays distinct from an empty list (count 0);
            // for example, ["a","b"] is written as 2, "a", "b".
            if (searchResultPoi$$1 .avatars == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(searchResultPoi$$1 .avatars.size());
                for (String str$$0 : searchResultPoi$$1 .avatars) {
                    parcel$$1 .writeString(str$$0);
                }
            }
            // These last five fields are not declared in SearchResultPoi, so they are inherited,
            // and they come after avatars in both write and read.
            parcel$$1 .writeString(searchResultPoi$$1 .date);
            parcel$$1 .writeString(searchResultPoi$$1 .description);
            parcel$$1 .writeString(searchResultPoi$$1 .id);
            parcel$$1 .writeString(searchResultPoi$$1 .title);
            parcel$$1 .writeString(searchResultPoi$$1 .imgSrc);
        }
    }

    @Override
    public de.lorletec.core.model.poi.SearchResultPoi getParcel() {
        return searchResultPoi$$0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts its own
     * IdentityCollection, mirroring writeToParcel.
     */
    public static final Creator<SearchResultPoi$$Parcelable> CREATOR = new Creator<SearchResultPoi$$Parcelable>() {


        @SuppressWarnings({
            "unchecked"
        })
        @Override
        public SearchResultPoi$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SearchResultPoi$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public SearchResultPoi$$Parcelable[] newArray(int size) {
            return new SearchResultPoi$$Parcelable[size];
        }

    }
    ;

    @SuppressWarnings({
        "unchecked"
    })
    public static de.lorletec.core.model.poi.SearchResultPoi read(Parcel parcel$$4, IdentityCollection objectStore$$1) {
        // The first int is the identity index that write put before the fields.
        int int$$1 = parcel$$4 .readInt();
        // A known index is a back-reference to an object already rebuilt. A slot that is reserved
        // but not yet filled means that instance is still being built, so deserialization stops
        // with an exception rather than returning a half-made object.
        if (objectStore$$1 .containsKey(int$$1)) {
            if (objectStore$$1 .isReserved(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.core.model.poi.SearchResultPoi) objectStore$$1 .get(int$$1);
        }

        // A slot is reserved and filled with the new instance before any field is read, so a
        // back-reference met while reading resolves to this object.
        int reserved$$0 = objectStore$$1 .reserve();
        de.lorletec.core.model.poi.SearchResultPoi searchResultPoi$$3;

        searchResultPoi$$3 = new de.lorletec.core.model.poi.SearchResultPoi();

        objectStore$$1 .put(reserved$$0, searchResultPoi$$3);
        searchResultPoi$$3 .country = parcel$$4 .readString();
        searchResultPoi$$3 .enableGuestpass = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .address = parcel$$4 .readString();
        searchResultPoi$$3 .ratingDescr = parcel$$4 .readString();
        searchResultPoi$$3 .city = parcel$$4 .readString();
        searchResultPoi$$3 .cityZip = parcel$$4 .readString();
        searchResultPoi$$3 .isRated = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .latitude = parcel$$4 .readDouble();
        searchResultPoi$$3 .categoryTitle = parcel$$4 .readString();
        searchResultPoi$$3 .enableTencard = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .services = parcel$$4 .readString();
        searchResultPoi$$3 .ratingCount = parcel$$4 .readInt();
        String str$$1;
        str$$1 = parcel$$4 .readString();
        // A null name gives a null poiType; any other value must match a PoiType constant or
        // valueOf throws.
        searchResultPoi$$3 .poiType = str$$1 == null ? null : PoiType.valueOf(str$$1);
        searchResultPoi$$3 .categoryImageUrl = parcel$$4 .readString();
        searchResultPoi$$3 .isPremium = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .ratingAvg = parcel$$4 .readFloat();
        searchResultPoi$$3 .enableTrialTraining = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .enableOnlineMembership = parcel$$4 .readInt() == 1;
        searchResultPoi$$3 .categoryId = parcel$$4 .readString();
        searchResultPoi$$3 .longitude = parcel$$4 .readDouble();
        int int$$3;
        int$$3 = parcel$$4 .readInt();
        ArrayList<String> list$$1;
        // A negative count restores the null list written as -1; otherwise exactly that many
        // strings are read.
        if (int$$3 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<String>(int$$3);
            for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                String str$$2;
                str$$2 = parcel$$4 .readString();
                list$$1 .add(str$$2);
            }
        }
        searchResultPoi$$3 .avatars = list$$1;
        de.lorletec.core.model.poi.SearchResultPoi searchResultPoi$$2;
        // A second variable names the same instance; the remaining fields are set on the one
        // object already stored.
        searchResultPoi$$2 = searchResultPoi$$3;
        searchResultPoi$$2 .date = parcel$$4 .readString();
        searchResultPoi$$2 .description = parcel$$4 .readString();
        searchResultPoi$$2 .id = parcel$$4 .readString();
        searchResultPoi$$2 .title = parcel$$4 .readString();
        searchResultPoi$$2 .imgSrc = parcel$$4 .readString();
        // Storing under the index taken from the parcel lets later back-references with that index
        // return this instance.
        objectStore$$1 .put(int$$1, searchResultPoi$$2);
        return searchResultPoi$$2;
    }

}
