package de.lorletec.elnoro.model;

import B5.c_2;

public class HrBody {

    @c_2("rrData")
    public int[] rrData;
    public float average;
}
