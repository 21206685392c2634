/*
 * DBFlow migration that adds the INTEGER column hasOwnShop to the ProjectData table. It is queued
 * in onPreMigrate and applied as one ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectOwnShopMigration extends AlterTableMigration<ProjectData> {
    public ProjectOwnShopMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hasOwnShop");
    }
}
