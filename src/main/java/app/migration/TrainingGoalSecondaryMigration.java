/*
 * Adds the text column training_goal_secondary to the ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class TrainingGoalSecondaryMigration extends AlterTableMigration<ProfileRecord> {

    public TrainingGoalSecondaryMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The statement is queued here and executed by the base class after this hook.
        addColumn(SQLiteType.TEXT,    "training_goal_secondary");
    }
}
