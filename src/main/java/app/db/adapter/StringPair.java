/*
 * Holds two nullable strings as a DBFlow model with value equality, so pairs with equal first and
 * second strings, or nulls in the same places, compare equal.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class StringPair extends BaseModel {

    public String first;
    public String second;

    public StringPair() {

    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair r = (StringPair) obj;
        if (second != null ? !second.equals(r.second) : r.second != null) {
            return false;
        }
        return first != null ? first.equals(r.first) : r.first == null;
    }

    @Override
    public int hashCode() {
        // Combines both hashes as 31 * hash(first) + hash(second), counting null as 0, so pairs
        // that are equal also hash alike.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
