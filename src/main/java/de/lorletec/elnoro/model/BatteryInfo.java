package de.lorletec.elnoro.model;

import B5.c_2;

public class BatteryInfo {

    @c_2("Content")
    public final int content;

    public BatteryInfo(int content) {
        this.content = content;
    }
}
