/*
 * A ResultHolder with no result value, built with a request code.
 */
package net.rentarex;

import feedback.ResultHolder;

public class VoidRequest extends ResultHolder<Void> {
    public VoidRequest(String requestCode) {
        super(requestCode);
    }
}
