package app.holder;

/**
 * A view that a ValueHolder (a presenter) may hold: a marker with no members.
 */
public interface Holdable {
}
