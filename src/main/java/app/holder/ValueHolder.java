/*
 * Stores one Holdable value that can be set, read, or checked for null by subclasses.
 */
package app.holder;

public class ValueHolder<T extends Holdable> {

    private T value;

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    protected boolean hasValue() {
        return value != null;
    }

}
