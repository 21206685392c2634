/*
 * Flattens a News object into an Android Parcel and rebuilds it, using the Parceler
 * IdentityCollection to keep track of object identity. write puts an int identity key first, then
 * every field in one fixed order. Nested model types go through their own static write/read
 * methods and share the same collection. When an object appears a second time, only its key is
 * written, so the reader hands back the instance it already built. read must take fields in
 * exactly the order write puts them. Any change to one side needs the same change to the other.
 */
package de.lorletec.api.modelnoproguard.news;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable;
import de.lorletec.api.modelnoproguard.base.ReferencesSimple$$Parcelable;
import de.lorletec.api.modelnoproguard.courses.HoursSchedule$$Parcelable;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable;
import de.lorletec.api.modelnoproguard.profile.SimpleProfile$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class News$$Parcelable
    implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.news.News>
{

  /**
   * The News this wrapper carries; the constructor sets it and getParcel returns it.
   */
  private de.lorletec.api.modelnoproguard.news.News news;

  public News$$Parcelable(de.lorletec.api.modelnoproguard.news.News news$$2) {
    news = news$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    // Each top-level write starts an empty IdentityCollection, and createFromParcel does the same.
    // Keys handed out while writing therefore line up with those handed out while reading the same
    // parcel.
    write(news, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * An identity other than -1 means this News is already in the store, so only its key is written.
   * Otherwise put assigns a new key, which is written ahead of the fields.
   */
  public static void write(de.lorletec.api.modelnoproguard.news.News news$$2, Parcel parcel$$2, int flags$$1, IdentityCollection objectStore$$) {
    int identity$$ = objectStore$$.getKey(news$$2);
    if (identity$$ != -1) {
      parcel$$2.writeInt(identity$$);
    } else {
      parcel$$2.writeInt(objectStore$$.put(news$$2));
      // writeParcelable records the class as well as the contents, so the reader needs a class
      // loader. It also accepts a null value.
      parcel$$2.writeParcelable(((Parcelable) news$$2.settings), flags$$1);
      ReferencesSimple$$Parcelable.write(news$$2.references, parcel$$2, flags$$1, objectStore$$);
      parcel$$2.writeSerializable(news$$2.created);
      parcel$$2.writeString(news$$2.description);
      EventAddress$$Parcelable.write(news$$2.event_address, parcel$$2, flags$$1, objectStore$$);
      // A length of -1 marks a null array, so read can tell it apart from an empty one. A null
      // array writes -1 and reads back as null; an empty array writes 0 and reads back as a
      // zero-length array. Tags, artists and members use the same scheme.
      if (news$$2.sections == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(news$$2.sections.length);
        for (java.lang.String obj$$0 : news$$2.sections) {
          parcel$$2.writeString(obj$$0);
        }
      }
      if (news$$2.tags == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(news$$2.tags.size());
        for (java.lang.String obj$$1 : news$$2.tags) {
          parcel$$2.writeString(obj$$1);
        }
      }
      parcel$$2.writeString(news$$2.eventPriceStr);
      if (news$$2.artists == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(news$$2.artists.size());
        for (java.lang.String obj$$3 : news$$2.artists) {
          parcel$$2.writeString(obj$$3);
        }
      }
      MobileContent$$Parcelable.write(news$$2.mobileContent, parcel$$2, flags$$1, objectStore$$);
      if (news$$2.members == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(news$$2.members.size());
        // Each profile goes through the shared objectStore, so a profile referenced twice is
        // written in full only once.
        for (de.lorletec.api.modelnoproguard.profile.SimpleProfile obj$$6 : news$$2.members) {
          SimpleProfile$$Parcelable.write(obj$$6, parcel$$2, flags$$1, objectStore$$);
        }
      }
      News$PublishSettings$$Parcelable.write(news$$2.publishSettings, parcel$$2, flags$$1, objectStore$$);
      parcel$$2.writeString(news$$2.descriptionHtml);
      parcel$$2.writeString(news$$2.refId);
      parcel$$2.writeString(news$$2.poiId);
      parcel$$2.writeParcelable(((Parcelable) news$$2.eventDateInterval), flags$$1);
      HoursSchedule$$Parcelable.write(news$$2.hoursSchedule, parcel$$2, flags$$1, objectStore$$);
      parcel$$2.writeSerializable(news$$2.updated);
      parcel$$2.writeString(news$$2.categoryId);
      parcel$$2.writeSerializable(news$$2.eventDate);
      MediaContainerSimple$$Parcelable.write(news$$2.media, parcel$$2, flags$$1, objectStore$$);
      parcel$$2.writeString(news$$2.title);
      parcel$$2.writeString(news$$2.desc);
      parcel$$2.writeInt(news$$2.shareCount);
      RatingDetailed$$Parcelable.write(news$$2.ratingDetailed, parcel$$2, flags$$1, objectStore$$);
      // Booleans are written as the ints 1 or 0; read treats only 1 as true.
      parcel$$2.writeInt(news$$2.isRated == true ? 1 : 0);
      parcel$$2.writeInt(news$$2.isLiked == true ? 1 : 0);
      parcel$$2.writeParcelable(((Parcelable) news$$2.rating), flags$$1);
      parcel$$2.writeString(news$$2.project);
      parcel$$2.writeInt(news$$2.likeCount);
      parcel$$2.writeInt(news$$2.isShared == true ? 1 : 0);
      // userRating is a nullable Float, so a marker int goes first: -1 with no float for null, or
      // 1 followed by the value. For example, 4.5f is written as 1 and then 4.5.
      if (news$$2.userRating == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeFloat(news$$2.userRating);
      }
      parcel$$2.writeInt(news$$2.commentCount);
      parcel$$2.writeString(news$$2._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public de.lorletec.api.modelnoproguard.news.News getParcel() {
    return news;
  }

  /**
   * Parcel entry point used by Android to rebuild the wrapper; it delegates to read with a fresh
   * identity store.
   */
  public static final Creator<News$$Parcelable> CREATOR = new Creator<News$$Parcelable>() {


    @Override
    public de.lorletec.api.modelnoproguard.news.News$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new News$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public de.lorletec.api.modelnoproguard.news.News$$Parcelable[] newArray(int size) {
      return new News$$Parcelable[size];
    }

  };

  /**
   * Reads the identity key first. A known key returns the stored instance, and nothing further is
   * read for it. A new key builds a News and fills it field by field, in write's order.
   */
  public static de.lorletec.api.modelnoproguard.news.News read(Parcel parcel$$3, IdentityCollection objectStore$$) {
    java.util.ArrayList<de.lorletec.api.modelnoproguard.profile.SimpleProfile> list$$0;
    int identity$$ = parcel$$3.readInt();
    if (objectStore$$.containsKey(identity$$)) {
      // A reserved key is one whose object is still under construction. Returning it would hand
      // out an incomplete object, so read throws instead.
      if (objectStore$$.isReserved(identity$$)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.news.News) objectStore$$.get(identity$$);
    } else {
      // The new instance goes into the store before any field is read. A nested object that refers
      // back to this News, and was written as its bare key, then resolves to this same instance.
      int key$$ = objectStore$$.reserve();
      de.lorletec.api.modelnoproguard.news.News news$$1 = new de.lorletec.api.modelnoproguard.news.News();
      objectStore$$.put(key$$, news$$1);
      // readParcelable uses this class's loader to resolve the class name written by
      // writeParcelable.
      news$$1.settings = ((de.lorletec.api.modelnoproguard.news.News.NewsSettings) parcel$$3.readParcelable(News$$Parcelable.class.getClassLoader()));
      news$$1.references = ReferencesSimple$$Parcelable.read(parcel$$3, objectStore$$);
      news$$1.created = ((java.util.Date) parcel$$3.readSerializable());
      news$$1.description = parcel$$3.readString();
      news$$1.event_address = EventAddress$$Parcelable.read(parcel$$3, objectStore$$);
      // A negative count is write's null marker. Any other value is the exact number of strings
      // that follow.
      int count$$ = parcel$$3.readInt();
      if (count$$ < 0) {
        news$$1.sections = null;
      } else {
        String[] sections$$0 = new String[count$$];
        for (int i$$0 = 0; i$$0 < count$$; i$$0++) {
          sections$$0[i$$0] = parcel$$3.readString();
        }
        news$$1.sections = sections$$0;
      }
      count$$ = parcel$$3.readInt();
      if (count$$ < 0) {
        news$$1.tags = null;
      } else {
        java.util.ArrayList<java.lang.String> list$$ = new java.util.ArrayList<String>(count$$);
        for (int i$$1 = 0; i$$1 < count$$; i$$1++) {
          list$$.add(parcel$$3.readString());
        }
        news$$1.tags = list$$;
      }
      news$$1.eventPriceStr = parcel$$3.readString();
      count$$ = parcel$$3.readInt();
      if (count$$ < 0) {
        news$$1.artists = null;
      } else {
        java.util.ArrayList<java.lang.String> list$$1 = new java.util.ArrayList<String>(count$$);
        for (int i$$2 = 0; i$$2 < count$$; i$$2++) {
          list$$1.add(parcel$$3.readString());
        }
        news$$1.artists = list$$1;
      }
      news$$1.mobileContent = MobileContent$$Parcelable.read(parcel$$3, objectStore$$);
      count$$ = parcel$$3.readInt();
      if (count$$ < 0) {
        list$$0 = null;
      } else {
        list$$0 = new java.util.ArrayList<de.lorletec.api.modelnoproguard.profile.SimpleProfile>(count$$);
        for (int i$$3 = 0; i$$3 < count$$; i$$3++) {
          list$$0.add(SimpleProfile$$Parcelable.read(parcel$$3, objectStore$$));
        }
      }
      news$$1.members = list$$0;
      news$$1.publishSettings = News$PublishSettings$$Parcelable.read(parcel$$3, objectStore$$);
      news$$1.descriptionHtml = parcel$$3.readString();
      news$$1.refId = parcel$$3.readString();
      news$$1.poiId = parcel$$3.readString();
      news$$1.eventDateInterval = ((de.lorletec.api.modelnoproguard.news.DateInterval) parcel$$3.readParcelable(News$$Parcelable.class.getClassLoader()));
      news$$1.hoursSchedule = HoursSchedule$$Parcelable.read(parcel$$3, objectStore$$);
      news$$1.updated = ((java.util.Date) parcel$$3.readSerializable());
      news$$1.categoryId = parcel$$3.readString();
      news$$1.eventDate = ((java.util.Date) parcel$$3.readSerializable());
      news$$1.media = MediaContainerSimple$$Parcelable.read(parcel$$3, objectStore$$);
      news$$1.title = parcel$$3.readString();
      news$$1.desc = parcel$$3.readString();
      news$$1.shareCount = parcel$$3.readInt();
      news$$1.ratingDetailed = RatingDetailed$$Parcelable.read(parcel$$3, objectStore$$);
      news$$1.isRated = parcel$$3.readInt() == 1;
      news$$1.isLiked = parcel$$3.readInt() == 1;
      news$$1.rating = ((Rating) parcel$$3.readParcelable(News$$Parcelable.class.getClassLoader()));
      news$$1.project = parcel$$3.readString();
      news$$1.likeCount = parcel$$3.readInt();
      news$$1.isShared = parcel$$3.readInt() == 1;
      // Only the marker decides whether a float follows. Skipping this check would shift every
      // later read by one value.
      if (parcel$$3.readInt() < 0) {
        news$$1.userRating = null;
      } else {
        news$$1.userRating = parcel$$3.readFloat();
      }
      news$$1.commentCount = parcel$$3.readInt();
      news$$1._id = parcel$$3.readString();
      // Also maps the identity read from the parcel to the finished object, so later references to
      // that key find it.
      objectStore$$.put(identity$$, news$$1);
      return news$$1;
    }
  }

}
