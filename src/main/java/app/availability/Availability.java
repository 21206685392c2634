/*
 * Lists three availability states: available, available later, not available.
 */
package app.availability;

public enum Availability {

  available,
  willBeAvailable,
  notAvailable
}
