/*
 * Extends Parceler's ParcelWrapper, redeclaring getParcel to return the wrapped T.
 */
package parcelable;

public interface ParcelWrapper<T> extends org.parceler.ParcelWrapper<T> {

    T getParcel();
}
