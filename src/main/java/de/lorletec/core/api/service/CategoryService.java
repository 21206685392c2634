/*
 * Wraps CategoryApi calls for category lookups and unwraps each reply into its data or response
 * payload. A single category is fetched either directly or through a reference-id search. The list
 * queries copy job parameter objects into the API call field by field. No state is kept besides
 * the injected api.
 */
package de.lorletec.core.api.service;

import app.model.SearchKey;

import app.util.EmptyUtils;

import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.jobs.category.CategoryListJob;
import de.lorletec.core.jobs.category.CategoryListJob2;
import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * API Service for Category management.
 *
 */

public class CategoryService {

    private final CategoryApi api;

    public CategoryService(CategoryApi api) {
        this.api = api;
    }


    /**
     * Ids starting with "cat" are fetched directly. Any other id is treated as a reference id, and
     * the first match is returned, or null when the search finds nothing. For example, "cat123"
     * goes to api.get, while "ext-7" goes to getByRefId and returns result.get(0). id must be
     * non-null because startsWith is called on it.
     */
    public Category get(String id, String lang, String platform) {
        if (id.startsWith("cat")) {
            return api.get(id, lang, platform).data;
        }
        ArrayList<Category> result = api.getByRefId(id).response;
        if (EmptyUtils.isEmptyCollection(result)) {
            return null;
        }
        return result.get(0);
    }

    public List<Category> getPoiCategories(String projectId, SearchKey sectionName) {
        return api.getPoiCategories(projectId, sectionName.name()).data;
    }

    /**
     * A fixed project id and the poi section key are used, so only country and paging vary between
     * calls.
     */
    public List<Category> getPoiCategoryList(String country, Integer offset, Integer limit) {
        return api.getPoiCategoryList("prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", SearchKey.poi.name(), country,
                offset, limit).response;
    }

    /**
     * An empty p.fields is replaced with a default field list on the caller's params object, so
     * later reuse of p sees those defaults. A null contentType is sent as null. p.type must be
     * non-null because toString is called on it. The same search text fills two query arguments.
     */
    public List<Category> get(CategoryListJob.CategoryListJobParams p, String parentId, Boolean includeCount,
                              String country, String lang, String platform, String search) {
        if (EmptyUtils.isEmptyString(p.fields)) {
            p.fields = "hide,project,parent,sub_project,sub_sub_project,order_number,poi_departments,title," +
                    "desc,category_type,sections,media";
        }
        return api.get(p.offset, p.limit, parentId, p.type.toString(), p.extraFilter,
                p.contentType == null ? null : p.contentType.getSectionName(), includeCount, p.includeAll,
                country, lang, platform,
                p.fields, p.sortKey, search, search).response;
    }

    public List<Category> get(CategoryListJob2.CategoryListParams p) {
        return api.get(p.rootOnly, p.includeHidden, p.visibleOnly, p.activeOnly, p.includeChildren,
                p.filter, p.categoryType, p.sortField, p.parentId, p.sort, p.selectValue(), p.search, p.search,
                p.lang, p.projectId, p.country, p.subProject, p.subproject).data;
    }
}
