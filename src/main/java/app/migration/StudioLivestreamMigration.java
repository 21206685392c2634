/*
 * DBFlow migration that adds a TEXT column, livestreamProject, and an INTEGER column,
 * livestreamProjectType, to the ProfileRecord table. Both are queued by addColumn in onPreMigrate.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class StudioLivestreamMigration extends AlterTableMigration<ProfileRecord> {

    public StudioLivestreamMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "livestreamProject");
        addColumn(SQLiteType.INTEGER, "livestreamProjectType");
    }
}
