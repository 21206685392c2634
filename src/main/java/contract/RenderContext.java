package contract;

/**
 * What a Dispatcher builds the rows of a list item with: texts, drawables and colours.
 */
public interface RenderContext {
}
