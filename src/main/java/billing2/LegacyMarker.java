/*
 * Empty deprecated marker interface with no methods to implement.
 */
package billing2;

@Deprecated
public interface LegacyMarker {
}
