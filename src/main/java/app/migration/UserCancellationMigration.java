/*
 * DBFlow migration on UserProfile that queues three columns in onPreMigrate: INTEGER
 * cancellation_date, INTEGER train2GetherCount and TEXT cancellation_request. Each runs as a
 * separate ALTER TABLE.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserCancellationMigration extends AlterTableMigration<UserProfile> {

    public UserCancellationMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "cancellation_date");
        addColumn(SQLiteType.INTEGER, "train2GetherCount");
        addColumn(SQLiteType.TEXT, "cancellation_request");
    }
}
