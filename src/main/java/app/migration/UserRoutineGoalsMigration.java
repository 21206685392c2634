/*
 * DBFlow migration on UserProfile that queues a TEXT column, routineGoals, and an INTEGER column,
 * has_fn_subscription_access, in onPreMigrate. Existing rows get NULL in both.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserRoutineGoalsMigration extends AlterTableMigration<UserProfile> {

    public UserRoutineGoalsMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "routineGoals");
        addColumn(SQLiteType.INTEGER, "has_fn_subscription_access");
    }
}
