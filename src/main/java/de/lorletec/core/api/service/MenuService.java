/*
 * Forwards menu queries to MenuApi. getMenus returns one page of gym menus for a query and
 * language, and getMenusCount returns the total for the same query; each unwraps the response.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.model.gyms.GymMenu;

import java.util.List;

public class MenuService {

    private final MenuApi api;

    public MenuService(MenuApi api) {
        this.api = api;
    }

    public List<GymMenu> getMenus(String query, String lang, int page, int pageSize) {
        return api.getMenus(query, lang, page, pageSize).response;
    }

    public Integer getMenusCount(String query) {
        return api.getMenusCount(query).response;
    }
}
