/*
 * Result holder carrying a single Category, created with a tag only.
 */
package app.category;

import feedback.ResultHolder;

import de.lorletec.core.model.Category;

public class CategoryLoadRequest extends ResultHolder<Category> {

    public CategoryLoadRequest(String tag) {
        super(tag);
    }

}
