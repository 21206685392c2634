package app.contract;

import app.model.ExtraItem;

/**
 * Takes an ExtraItem together with a Characteristic.
 */
public interface Dispatcher {
    void dispatch(ExtraItem extra, Characteristic characteristic);
}
