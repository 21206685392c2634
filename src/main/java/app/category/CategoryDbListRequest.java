/*
 * Carries a list of CategoryDB results under a tag, together with the FeedSection passed in.
 */
package app.category;

import feedback.ResultHolder;
import app.model.FeedSection;

import de.lorletec.core.db.model.CategoryDB;

import java.util.List;

public class CategoryDbListRequest extends ResultHolder<List<CategoryDB>> {

    public FeedSection dao;

    public CategoryDbListRequest(FeedSection dao, String tag) {
        super(tag);
        this.dao = dao;
    }
}
