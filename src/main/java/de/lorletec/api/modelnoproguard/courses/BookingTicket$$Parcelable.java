/*
 * Writes and rebuilds a BookingTicket as an identity int followed by its seat number and status,
 * or as the identity alone when the same ticket already appeared in the parcel. Booking's write
 * and read call the static methods with their shared IdentityCollection. writeToParcel and the
 * CREATOR start a fresh collection when a ticket is parcelled on its own. The field order in write
 * and read must match.
 */
package de.lorletec.api.modelnoproguard.courses;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BookingTicket$$Parcelable implements Parcelable, ParcelWrapper<de.lorletec.api.modelnoproguard.courses.BookingTicket> {

  private de.lorletec.api.modelnoproguard.courses.BookingTicket bookingTicket;

  public BookingTicket$$Parcelable(de.lorletec.api.modelnoproguard.courses.BookingTicket bookingTicket) {
    this.bookingTicket = bookingTicket;
  }

  @Override
  public de.lorletec.api.modelnoproguard.courses.BookingTicket getParcel() {
    return bookingTicket;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(bookingTicket, parcel, flags, new IdentityCollection());
  }

  public static void write(de.lorletec.api.modelnoproguard.courses.BookingTicket bookingTicket, android.os.Parcel parcel, int flags, IdentityCollection objectStore) {
    // -1 means this ticket has not yet been written to this parcel, so its full record follows.
    int identity = objectStore.getKey(bookingTicket);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
    parcel.writeInt(objectStore.put(bookingTicket));
    // seat_number goes first and status second; read takes them back in the same order.
    parcel.writeInt(bookingTicket.seat_number);
    parcel.writeString(bookingTicket.status);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<BookingTicket$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BookingTicket$$Parcelable>() {
    @Override
    public BookingTicket$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new BookingTicket$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingTicket$$Parcelable[] newArray(int size) {
      return new BookingTicket$$Parcelable[size];
    }
  };

  /**
   * Booking's read calls this with its own IdentityCollection, so tickets are read inline from the booking's
   * stream rather than as separate parcels.
   */
  public static de.lorletec.api.modelnoproguard.courses.BookingTicket read(android.os.Parcel parcel, IdentityCollection objectStore) {
    int identity = parcel.readInt();
    // A known identity returns the ticket already rebuilt, without consuming any field values.
    if (objectStore.containsKey(identity)) {
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and " + "deseralization cannot continue.  This error is most likely due to using " + "@ParcelConstructor or @ParcelFactory.");
      }
      return (de.lorletec.api.modelnoproguard.courses.BookingTicket) objectStore.get(identity);
    } else {
      // The ticket is registered under a reserved key before its fields are read, as in Booking's
      // read.
      int reservedIdentity = objectStore.reserve();
      de.lorletec.api.modelnoproguard.courses.BookingTicket bookingTicket = new de.lorletec.api.modelnoproguard.courses.BookingTicket();
      objectStore.put(reservedIdentity, bookingTicket);
      bookingTicket.seat_number = parcel.readInt();
      bookingTicket.status = parcel.readString();
      // Storing the ticket under the identity from the stream lets later back-references to it
      // resolve to this instance.
      objectStore.put(identity, bookingTicket);
      return bookingTicket;
    }
  }

}
