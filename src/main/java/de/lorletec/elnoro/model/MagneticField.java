package de.lorletec.elnoro.model;

import B5.c_2;

public class MagneticField implements GetXYZ {

    public static class Body {
        @c_2("ArrayMagn")
        public XYZ[] array;
    }

    @c_2("Body")
    public Body body;

    @Override
    public XYZ[] getXYZ() {
        return body == null ? null : body.array;
    }

}
