package app.contract;

import contract.RenderContext;
import listitem.ListItem;

/**
 * Fills the rows of a list item with the help of a RenderContext.
 */
public interface Dispatcher {
    void dispatch(ListItem item, RenderContext context);
}
