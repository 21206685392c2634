package de.lorletec.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Only date, description, id, title and imgSrc are carried. source, showingInfoWindow and both
 * loaded flags come back null or false. Write and read must keep the same field order.
 */
public class SearchResultModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchResultModel>
{

    private SearchResultModel searchResultModel;

    public SearchResultModel$$Parcelable(SearchResultModel searchResultModel) {
        this.searchResultModel = searchResultModel;
    }

    @Override
    public SearchResultModel getParcel() {
        return searchResultModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(searchResultModel, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SearchResultModel searchResultModel$$0, android.os.Parcel parcel$$1, int flags, IdentityCollection objectStore$$0) {
        // When getKey gives anything but -1, only that int is written, so a result met again in the
        // same store is not written twice.
        int taskVar$$0 = objectStore$$0 .getKey(searchResultModel$$0);
        if (taskVar$$0 != -1) {
            parcel$$1 .writeInt(objectStore$$0 .getKey(searchResultModel$$0));
        } else {
            parcel$$1 .writeInt(objectStore$$0 .put(searchResultModel$$0));
            parcel$$1 .writeString(searchResultModel$$0 .date);
            parcel$$1 .writeString(searchResultModel$$0 .description);
            parcel$$1 .writeString(searchResultModel$$0 .id);
            parcel$$1 .writeString(searchResultModel$$0 .title);
            parcel$$1 .writeString(searchResultModel$$0 .imgSrc);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static SearchResultModel read(android.os.Parcel parcel$$2, IdentityCollection objectStore$$1) {
        int taskVar$$1 = parcel$$2 .readInt();
        // When containsKey accepts the leading int, fields are skipped and the stored instance is returned,
        // or an exception is thrown if isReserved reports it.
        if (objectStore$$1 .containsKey(taskVar$$1)) {
            if (objectStore$$1 .isReserved(taskVar$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SearchResultModel) objectStore$$1 .get(taskVar$$1));
        } else {
            int taskVar$$2 = objectStore$$1 .reserve();
            SearchResultModel searchResultModel$$1 = new SearchResultModel();
            // The empty instance is registered through put before its fields are read.
            objectStore$$1 .put(taskVar$$2, searchResultModel$$1);
            searchResultModel$$1 .date = parcel$$2 .readString();
            searchResultModel$$1 .description = parcel$$2 .readString();
            searchResultModel$$1 .id = parcel$$2 .readString();
            searchResultModel$$1 .title = parcel$$2 .readString();
            searchResultModel$$1 .imgSrc = parcel$$2 .readString();
            objectStore$$1 .put(taskVar$$1, searchResultModel$$1);
            return searchResultModel$$1;
        }
    }

    public final static Parcelable.Creator<SearchResultModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchResultModel$$Parcelable>() {


        @Override
        public SearchResultModel$$Parcelable[] newArray(int size) {
            return new SearchResultModel$$Parcelable[size] ;
        }

        @Override
        public SearchResultModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each unparcel starts with a new IdentityCollection, so nothing is shared across separate parcels.
            return new SearchResultModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

    }
    ;

}
