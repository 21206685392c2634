/*
 * Requires an id getter, plus a getter and setter for the type.
 */
package de.lorletec.api.modelnoproguard.activity;

public interface TypedEntity {

    String getId();

    String getType();

    void setType(String type);

}
