/*
 * Flattens a Booking into an Android Parcel and rebuilds it, using Parceler's identity-tracking
 * scheme. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read. These pass the same collection down to the ticket and waiting-list
 * wrappers, so every object in one parcel shares one numbering. An object seen before is written
 * as just its identity int, and a new one as an identity followed by its fields. read must consume
 * values in exactly the order write produced them, so adding, removing or reordering a field means
 * changing both methods together.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Booking$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.courses.Booking> {

  private de.lorletec.api.modelnoproguard.courses.Booking booking;

  public Booking$$Parcelable(de.lorletec.api.modelnoproguard.courses.Booking booking) {
    this.booking = booking;
  }

  @Override
  public de.lorletec.api.modelnoproguard.courses.Booking getParcel() {
    // Returns the instance handed to the constructor or rebuilt by the CREATOR, not a copy.
    return booking;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(booking, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.courses.Booking booking, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    // getKey gives -1 for an object not yet stored in this collection. Any other value means the
    // booking was already written earlier in the same parcel, so only that back-reference is
    // emitted.
    int identity = objectStore.getKey(booking);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
    // put assigns the next identity, and this int leads the record. read later registers the
    // rebuilt booking under the same key.
    parcel.writeInt(objectStore.put(booking));
    parcel.writeSerializable(booking.date);
    parcel.writeLong(booking.magicline_class_slot_id);
    parcel.writeInt(booking.total_tickets);
    // A list is written as its length followed by that many records, with -1 standing for null. An
    // empty list (0) and a null list therefore stay distinct after a round trip; two tickets give
    // 2 and then two ticket records.
    if (booking.tickets == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(booking.tickets.size());
      for (de.lorletec.api.modelnoproguard.courses.BookingTicket ticket : booking.tickets) {
        // Passing the shared objectStore lets a ticket already written elsewhere in this parcel
        // shrink to a single identity int.
        de.lorletec.api.modelnoproguard.courses.BookingTicket$$Parcelable.write(ticket, parcel, flags, objectStore);
      }
    }
    if (booking.waiting_lists == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(booking.waiting_lists.size());
      for (de.lorletec.api.modelnoproguard.base.BaseStatusStrModel waitingList : booking.waiting_lists) {
        de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable.write(waitingList, parcel, flags, objectStore);
      }
    }
    parcel.writeString(booking.dateStr);
    parcel.writeString(booking.courseStart);
    parcel.writeString(booking.magiclineValidationError);
    parcel.writeSerializable(booking.available_to);
    parcel.writeString(booking.availDateStr);
    // Booleans travel as 1 or 0, and read treats only 1 as true.
    parcel.writeInt(booking.inWaitingList ? 1 : 0);
    parcel.writeString(booking.title);
    parcel.writeSerializable(booking.available_from);
    parcel.writeString(booking.seatNumber);
    parcel.writeString(booking.target);
    parcel.writeInt(booking.waiting_list_count);
    parcel.writeString(booking.sub_target);
    parcel.writeInt(booking.reserved_tickets);
    parcel.writeString(booking.courseId);
    parcel.writeInt(booking.sold_tickets);
    parcel.writeString(booking.courseEnd);
    parcel.writeInt(booking.selected ? 1 : 0);
    parcel.writeInt(booking.seatsBooked);
    parcel.writeString(booking._id);
    }
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  public static final android.os.Parcelable.Creator<Booking$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Booking$$Parcelable>() {
    @Override
    public Booking$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Each top-level read starts its own IdentityCollection, just as each writeToParcel does. Identity ints
      // therefore only refer to objects within one parcel.
      return new Booking$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Booking$$Parcelable[] newArray(int size) {
      return new Booking$$Parcelable[size];
    }
  };

  public static de.lorletec.api.modelnoproguard.courses.Booking read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel.readInt();
    // A known identity is a back-reference to an object already rebuilt from this parcel, so the
    // stored instance is returned and no field values are read.
    if (objectStore.containsKey(identity)) {
      // A key that is still only reserved has no finished object behind it, so reading stops with
      // an exception instead of returning a placeholder.
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.courses.Booking) objectStore.get(identity);
    } else {
      // The booking is created with the no-argument constructor and registered under a freshly
      // reserved key before any field is read, so nested reads that follow see that key as taken.
      int reservedIdentity = objectStore.reserve();
      de.lorletec.api.modelnoproguard.courses.Booking booking = new de.lorletec.api.modelnoproguard.courses.Booking();
      objectStore.put(reservedIdentity, booking);
      booking.date = (java.util.Date) parcel.readSerializable();
      booking.magicline_class_slot_id = parcel.readLong();
      booking.total_tickets = parcel.readInt();
      // A negative count is write's null marker; otherwise exactly that many ticket records follow
      // in the stream.
      int ticketCount = parcel.readInt();
      java.util.List<de.lorletec.api.modelnoproguard.courses.BookingTicket> tickets;
      if (ticketCount < 0) {
        tickets = null;
      } else {
        tickets = new java.util.ArrayList<de.lorletec.api.modelnoproguard.courses.BookingTicket>(ticketCount);
        for (int i = 0; i < ticketCount; i++) {
          tickets.add(de.lorletec.api.modelnoproguard.courses.BookingTicket$$Parcelable.read(parcel, objectStore));
        }
      }
      booking.tickets = tickets;
      int waitingListSize = parcel.readInt();
      java.util.List<de.lorletec.api.modelnoproguard.base.BaseStatusStrModel> waitingLists;
      if (waitingListSize < 0) {
        waitingLists = null;
      } else {
        waitingLists = new java.util.ArrayList<de.lorletec.api.modelnoproguard.base.BaseStatusStrModel>(waitingListSize);
        for (int i = 0; i < waitingListSize; i++) {
          waitingLists.add(de.lorletec.api.modelnoproguard.base.BaseStatusStrModel$$Parcelable.read(parcel, objectStore));
        }
      }
      booking.waiting_lists = waitingLists;
      booking.dateStr = parcel.readString();
      booking.courseStart = parcel.readString();
      booking.magiclineValidationError = parcel.readString();
      booking.available_to = (java.util.Date) parcel.readSerializable();
      booking.availDateStr = parcel.readString();
      booking.inWaitingList = parcel.readInt() == 1;
      booking.title = parcel.readString();
      booking.available_from = (java.util.Date) parcel.readSerializable();
      booking.seatNumber = parcel.readString();
      booking.target = parcel.readString();
      booking.waiting_list_count = parcel.readInt();
      booking.sub_target = parcel.readString();
      booking.reserved_tickets = parcel.readInt();
      booking.courseId = parcel.readString();
      booking.sold_tickets = parcel.readInt();
      booking.courseEnd = parcel.readString();
      booking.selected = parcel.readInt() == 1;
      booking.seatsBooked = parcel.readInt();
      booking._id = parcel.readString();
      // Once all fields are read, the booking is stored under the identity read at the start, so
      // later back-references in the parcel resolve to this instance.
      objectStore.put(identity, booking);
      return booking;
    }
  }

}
