/*
 * Decodes the whole byte array as a String in the platform default charset; empty input gives an
 * empty string.
 */
package app.fitness;

import app.util.EmptyUtils;

public class RawTextParser extends CharacteristicParser {


    public RawTextParser(String name) {
        super(name);
    }

    @Override
    public String parseBytes(byte[] value) {
        if (EmptyUtils.isEmptyBytes(value)) {
            return "";
        }
        return new String(value);
    }

}
