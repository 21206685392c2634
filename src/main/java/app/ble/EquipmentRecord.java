package app.ble;

import B5.c_2;

public class EquipmentRecord {
    /**
     * Each annotation value matches its field name.
     */
    @c_2("equipment")
    public String equipment;

    @c_2("id")
    public String id;

    @c_2("type")
    public String type;
}
