/*
 * DBFlow migration that adds the INTEGER column hasOwnShopFn to the ProjectData table. It is
 * separate from the hasOwnShop column that ProjectOwnShopMigration adds.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectOwnShopFnMigration extends AlterTableMigration<ProjectData> {

    public ProjectOwnShopFnMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasOwnShopFn");
    }
}
