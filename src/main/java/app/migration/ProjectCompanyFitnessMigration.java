/*
 * DBFlow migration on ProjectData that queues an INTEGER column, enableCompanyFitness, and a TEXT
 * column, companyFitnessContentType, in onPreMigrate. Each is applied as its own ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectCompanyFitnessMigration extends AlterTableMigration<ProjectData> {

    public ProjectCompanyFitnessMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableCompanyFitness");
        addColumn(SQLiteType.TEXT, "companyFitnessContentType");
    }
}
