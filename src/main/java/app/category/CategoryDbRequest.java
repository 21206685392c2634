/*
 * Result holder for a list of CategoryDB rows, created with a tag only.
 */
package app.category;

import feedback.ResultHolder;

import de.lorletec.core.db.model.CategoryDB;

import java.util.List;

public class CategoryDbRequest extends ResultHolder<List<CategoryDB>> {

    public CategoryDbRequest(String tag) {
        super(tag);
    }

}
