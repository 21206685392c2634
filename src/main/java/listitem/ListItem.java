package listitem;

/**
 * An item of a stream list whose rows a Dispatcher fills.
 */
public interface ListItem {
}
