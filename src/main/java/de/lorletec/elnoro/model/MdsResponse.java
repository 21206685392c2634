package de.lorletec.elnoro.model;

import B5.c_2;

/**
 * T is the body type, so one class serves every response shape.
 */
public class MdsResponse<T> {

    @c_2("Body")
    private T body;

    public T getBody() {
        return body;
    }
}
