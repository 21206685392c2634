/*
 * Flattens a Course into an Android Parcel and rebuilds it using Parceler's identity tracking.
 * write emits an identity int followed by the course fields. It hands the schedule, the holidays,
 * the media and the detailed rating to their own wrappers with the same IdentityCollection, so an
 * object reached twice within one parcel is written once and rebuilt as one instance. read mirrors
 * write field by field, so the two must change together.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Course$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.courses.Course> {

  private de.lorletec.api.modelnoproguard.courses.Course course;

  public Course$$Parcelable(de.lorletec.api.modelnoproguard.courses.Course course) {
    this.course = course;
  }

  @Override
  public de.lorletec.api.modelnoproguard.courses.Course getParcel() {
    return course;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(course, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.courses.Course course, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    // A course already written in this parcel becomes only its identity int.
    int identity = objectStore.getKey(course);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
    parcel.writeInt(objectStore.put(course));
    // Nested objects are written inline at this point of the stream, and their own write methods
    // decide how each is marked.
    de.lorletec.api.modelnoproguard.courses.HoursSchedule$$Parcelable.write(course.schedule, parcel, flags, objectStore);
    parcel.writeString(course.poiId);
    // As with Booking's lists, -1 marks a null holiday list and any other count is followed by
    // that many records.
    if (course.holiday_schedule == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(course.holiday_schedule.size());
      for (de.lorletec.api.modelnoproguard.courses.ScheduleHoliday holiday : course.holiday_schedule) {
        de.lorletec.api.modelnoproguard.courses.ScheduleHoliday$$Parcelable.write(holiday, parcel, flags, objectStore);
      }
    }
    de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.write(course.media, parcel, flags, objectStore);
    parcel.writeString(course.title);
    parcel.writeString(course.desc);
    parcel.writeInt(course.shareCount);
    de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.write(course.ratingDetailed, parcel, flags, objectStore);
    parcel.writeInt(course.isRated ? 1 : 0);
    parcel.writeInt(course.isLiked ? 1 : 0);
    // rating goes through Android's own Parcelable mechanism rather than a Parceler wrapper, and
    // read restores it with this class's class loader.
    parcel.writeParcelable(course.rating, flags);
    parcel.writeString(course.project);
    parcel.writeInt(course.likeCount);
    parcel.writeInt(course.isShared ? 1 : 0);
    // A nullable Float is written as a flag and then the value. Null gives only -1, while 3.5f
    // gives 1 followed by 3.5f.
    if (course.userRating == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeFloat(course.userRating);
    }
    parcel.writeInt(course.commentCount);
    parcel.writeString(course._id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<Course$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Course$$Parcelable>() {
    @Override
    public Course$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new Course$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Course$$Parcelable[] newArray(int size) {
      return new Course$$Parcelable[size];
    }
  };

  public static de.lorletec.api.modelnoproguard.courses.Course read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel.readInt();
    // A known identity is a back-reference, so the stored course is returned and no fields are
    // read.
    if (objectStore.containsKey(identity)) {
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.courses.Course) objectStore.get(identity);
    } else {
      int reservedIdentity = objectStore.reserve();
      de.lorletec.api.modelnoproguard.courses.Course course = new de.lorletec.api.modelnoproguard.courses.Course();
      objectStore.put(reservedIdentity, course);
      // Nested reads consume the stream in the order write produced it: schedule, poiId, holidays,
      // then media.
      course.schedule = de.lorletec.api.modelnoproguard.courses.HoursSchedule$$Parcelable.read(parcel, objectStore);
      course.poiId = parcel.readString();
      int holidayCount = parcel.readInt();
      java.util.List<de.lorletec.api.modelnoproguard.courses.ScheduleHoliday> holidays;
      if (holidayCount < 0) {
        holidays = null;
      } else {
        holidays = new java.util.ArrayList<de.lorletec.api.modelnoproguard.courses.ScheduleHoliday>(holidayCount);
        for (int i = 0; i < holidayCount; i++) {
          holidays.add(de.lorletec.api.modelnoproguard.courses.ScheduleHoliday$$Parcelable.read(parcel, objectStore));
        }
      }
      course.holiday_schedule = holidays;
      course.media = de.lorletec.api.modelnoproguard.media.MediaContainerSimple$$Parcelable.read(parcel, objectStore);
      course.title = parcel.readString();
      course.desc = parcel.readString();
      course.shareCount = parcel.readInt();
      course.ratingDetailed = de.lorletec.api.modelnoproguard.activity.RatingDetailed$$Parcelable.read(parcel, objectStore);
      course.isRated = parcel.readInt() == 1;
      course.isLiked = parcel.readInt() == 1;
      // The class loader is needed to find the concrete Parcelable type recorded in the stream.
      course.rating = parcel.readParcelable(Course$$Parcelable.class.getClassLoader());
      course.project = parcel.readString();
      course.likeCount = parcel.readInt();
      course.isShared = parcel.readInt() == 1;
      int ratingFlag = parcel.readInt();
      java.lang.Float userRating;
      // Any negative flag means null, and no float follows it.
      if (ratingFlag < 0) {
        userRating = null;
      } else {
        userRating = parcel.readFloat();
      }
      course.userRating = userRating;
      course.commentCount = parcel.readInt();
      course._id = parcel.readString();
      // The finished course is stored under the identity from the stream, so later back-references
      // resolve to it.
      objectStore.put(identity, course);
      return course;
    }
  }

}
