/*
 * Adds the integer column enableSportrick to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class SportrickMigration extends AlterTableMigration<ProjectData> {

    /**
     * The given class selects the table the base class alters.
     */
    public SportrickMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableSportrick");
    }
}
