/*
 * Adds the integer column isFnLivestreamsAllowed to the ProjectData table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class LivestreamsMigration extends AlterTableMigration<ProjectData> {

    public LivestreamsMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The column has no default, so older rows hold NULL.
        addColumn(SQLiteType.INTEGER, "isFnLivestreamsAllowed");
    }
}
