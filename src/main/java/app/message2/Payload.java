/*
 * Immutable wrapper around one PayloadContent. Outside the package it is made only through
 * newBuilder, since both constructors are package-private. toBytes hands the whole object to I_2.a
 * and returns that array.
 */
package app.message2;

import app.encoding.FieldTag;

import com.google.firebase.messaging.I_2;

public final class Payload {
    private final PayloadContent payload;

    Payload(PayloadContent payload) {
        this.payload = payload;
    }

    @FieldTag(tag = 1)
    public PayloadContent getPayload() {
        return payload;
    }

    /**
     * Built from an unset Builder, so its content is null.
     */
    private static final Payload DEFAULT = new Builder().build();

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toBytes() {
        return I_2.a(this);
    }

    public static final class Builder {

        /**
         * Stays null unless setPayload is called; build passes it through as is.
         */
        private PayloadContent payload = null;

        Builder() {
        }

        public Builder setPayload(PayloadContent payload) {
            this.payload = payload;
            return this;
        }

        public Payload build() {
            return new Payload(payload);
        }

    }

}
