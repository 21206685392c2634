/*
 * Single-method callback with no arguments and no result, named cancel.
 */
package functional;

public interface Cancelable {
    void cancel();
}
