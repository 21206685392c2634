package ui.details;

/**
 * Marks a detail screen that takes part in course bookings; it declares nothing of its own.
 */
public interface BookingCallbacks {
}
