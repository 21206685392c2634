/*
 * Adds the integer column enableFitpoint to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class FitpointMigration extends AlterTableMigration<ProjectData> {

    /**
     * The class passed in selects the table that the base class alters.
     */
    public FitpointMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableFitpoint");
    }
}
