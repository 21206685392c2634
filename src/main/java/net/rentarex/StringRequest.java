/*
 * A ResultHolder that carries a String result and is built with a request code.
 */
package net.rentarex;

import feedback.ResultHolder;

public class StringRequest extends ResultHolder<String> {
    public StringRequest(String requestCode) {
        super(requestCode);
    }
}
