/*
 * Adds one integer column to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class FnScoringParticipationMigration extends AlterTableMigration<UserProfile> {

    public FnScoringParticipationMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // The name goes verbatim into ALTER TABLE, so the model column must match its spelling
        // exactly.
        addColumn(SQLiteType.INTEGER, "paricipate_fn_scoring");
    }
}
