/*
 * Adds four integer columns, enableLesMillsBaseContent through enableLesMillsFullContent, to the
 * ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class LesMillsContentMigration extends AlterTableMigration<ProjectData> {

    public LesMillsContentMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Each addColumn yields a separate ALTER TABLE statement, so these four run one after
        // another in this order.
        addColumn(SQLiteType.INTEGER, "enableLesMillsBaseContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsGfContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsCycleContent");
        addColumn(SQLiteType.INTEGER, "enableLesMillsFullContent");
    }
}
