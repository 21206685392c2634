/*
 * Authenticated job that loads one page of menus for a POI and category through the menu service,
 * using the job's page and limit, and returns them in a GymMenuRequest event.
 */
package de.lorletec.core.jobs.menu;

import app.gym.GymMenuRequest;
import de.lorletec.core.api.service.MenuService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.gyms.GymMenu;
import feedback.ResultHolder;

import java.util.List;

public class GetMenusJob extends AuthenticatedJob<List<GymMenu>> {

    private String categoryId;
    private String poiId;

    MenuService menuService;

    @Override
    protected ResultHolder<List<GymMenu>> createResultEvent() {
        return new GymMenuRequest(page, eventId);
    }

    @Override
    protected List<GymMenu> loadResult() {
        return menuService.getMenus(poiId, categoryId, page, limit);
    }
}
