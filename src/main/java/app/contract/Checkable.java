package app.contract;

/**
 * Read-only: the checked state is exposed without a setter.
 */
public interface Checkable {

    boolean isChecked();

}
