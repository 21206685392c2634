/*
 * Adds the integer column enableFnCompanyFitness to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectFnCompanyFitnessMigration extends AlterTableMigration<ProjectData> {

    public ProjectFnCompanyFitnessMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The statement is queued here, and the base class issues the ALTER TABLE after this hook
        // returns.
        addColumn(SQLiteType.INTEGER, "enableFnCompanyFitness");
    }
}
