/*
 * DBFlow migration on AppSettings that queues two INTEGER columns, enableTrialTraining and
 * enableBringFriend, in onPreMigrate. Both are added when the migration runs.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.AppSettings;

public class AppTrialBringFriendMigration extends AlterTableMigration<AppSettings> {

    public AppTrialBringFriendMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableTrialTraining");
        addColumn(SQLiteType.INTEGER, "enableBringFriend");
    }
}
