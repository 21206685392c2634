package de.lorletec.elnoro.model;

import B5.c_2;

/**
 * level is a plain int, so it reads as 0 when never set.
 */
public class EnergyGetModel {

    @c_2("Content")
    public int level;

}
