/*
 * Static setter that assigns the menu service to a GetMenusJob's package-private field.
 */
package de.lorletec.core.jobs.menu;

import de.lorletec.core.api.service.MenuService;

public final class GetMenusJobInjector {
    public static void setMenuService(GetMenusJob instance, MenuService value) {
        instance.menuService = value;
    }
}
