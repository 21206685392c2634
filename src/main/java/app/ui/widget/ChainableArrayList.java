/*
 * Adds an append method to ArrayList that adds one element and returns the same list, so calls can
 * be chained.
 */
package app.ui.widget;

import java.util.ArrayList;

public class ChainableArrayList<T> extends ArrayList<T>{

    private static final long serialVersionUID = 1L;

    public ChainableArrayList<T> append(T t)
    {
        add(t);
        return this;
    }
}
