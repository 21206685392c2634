/*
 * Holds a weight and its bodycheck id string.
 */
package app.contract;

public interface WeightEntry {

    void setWeight(Float weight);

    void setWeightAndUpdate(float weight);

    float weight();

    String bodycheckId();
}
