/*
 * Parcels News.PublishSettings in the same identity-keyed layout that News uses. write emits a
 * key, then the two strings stop and start, then the two dates end and begin. read reads them back
 * in that same order. A settings object reached twice within one parcel is written once and comes
 * back as a single shared instance.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class News$PublishSettings$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.news.News.PublishSettings>
{

  private de.lorletec.api.modelnoproguard.news.News.PublishSettings publishSettings;

  public News$PublishSettings$$Parcelable(de.lorletec.api.modelnoproguard.news.News.PublishSettings publishSettings$$2) {
    publishSettings = publishSettings$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(publishSettings, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Called directly by News$$Parcelable.write with News's store, so a settings object already
   * written under some key is written again only as that key.
   */
  public static void write(de.lorletec.api.modelnoproguard.news.News.PublishSettings publishSettings$$2, Parcel parcel$$2, int flags$$0, IdentityCollection objectStore$$) {
    int identity$$ = objectStore$$.getKey(publishSettings$$2);
    if (identity$$ != -1) {
      parcel$$2.writeInt(identity$$);
    } else {
      parcel$$2.writeInt(objectStore$$.put(publishSettings$$2));
      // The order is stop, start, end, begin; read relies on it. The Date fields go through Java
      // serialization, which accepts null.
      parcel$$2.writeString(publishSettings$$2.stop);
      parcel$$2.writeString(publishSettings$$2.start);
      parcel$$2.writeSerializable(publishSettings$$2.end);
      parcel$$2.writeSerializable(publishSettings$$2.begin);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.news.News.PublishSettings getParcel() {
    return publishSettings;
  }

  public static final Creator<News$PublishSettings$$Parcelable> CREATOR = new Creator<News$PublishSettings$$Parcelable>() {


    @Override
    public de.lorletec.api.modelnoproguard.news.News$PublishSettings$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new News$PublishSettings$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public de.lorletec.api.modelnoproguard.news.News$PublishSettings$$Parcelable[] newArray(int size) {
      return new News$PublishSettings$$Parcelable[size];
    }

  };

  /**
   * A key already in the store returns the existing object, or throws if that key is still
   * reserved. Otherwise read reserves a slot, registers the new object and then reads the four
   * fields.
   */
  public static de.lorletec.api.modelnoproguard.news.News.PublishSettings read(Parcel parcel$$3, IdentityCollection objectStore$$) {
    int identity$$ = parcel$$3.readInt();
    if (objectStore$$.containsKey(identity$$)) {
      if (objectStore$$.isReserved(identity$$)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.news.News.PublishSettings) objectStore$$.get(identity$$);
    } else {
      int key$$ = objectStore$$.reserve();
      de.lorletec.api.modelnoproguard.news.News.PublishSettings publishSettings$$1 = new de.lorletec.api.modelnoproguard.news.News.PublishSettings();
      // Registered before its fields are read, matching the pattern News uses, so a back-reference
      // resolves to this instance.
      objectStore$$.put(key$$, publishSettings$$1);
      publishSettings$$1.stop = parcel$$3.readString();
      publishSettings$$1.start = parcel$$3.readString();
      publishSettings$$1.end = ((java.util.Date) parcel$$3.readSerializable());
      publishSettings$$1.begin = ((java.util.Date) parcel$$3.readSerializable());
      objectStore$$.put(identity$$, publishSettings$$1);
      return publishSettings$$1;
    }
  }

}
