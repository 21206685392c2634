/*
 * Converts between a Set and one text column for DBFlow: getDBValue writes the set as a JSON array
 * string, getModelValue parses it back, and null passes through as null.
 */
package app.converter;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stores a set of strings in one TEXT column, as a JSON array.
 */
public class SetTypeConverter extends TypeConverter<String, Set> {

    @Override
    public String getDBValue(Set model) {
        if (model == null) {
            return null;
        }
        return new JSONArray(model).toString();
    }

    @Override
    public Set getModelValue(String data) {
        if (data == null) {
            return null;
        }
        // LinkedHashSet keeps the stored array's order; a repeated entry collapses, so ["a","a"]
        // reads back as one element.
        Set<String> set = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        } catch (JSONException e) {
            return set;
        }
        return set;
    }
}
