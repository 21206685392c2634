/*
 * Adds the integer columns quiz_completed and has_ai_profiling and the text column
 * magiclineReferralCode to the UserProfile table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfile;

public class UserProfileQuizAndReferralMigration extends AlterTableMigration<UserProfile> {

    public UserProfileQuizAndReferralMigration(Class<UserProfile> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing rows read NULL in all three columns until values are written.
        addColumn(SQLiteType.INTEGER, "quiz_completed");
        addColumn(SQLiteType.INTEGER, "has_ai_profiling");
        addColumn(SQLiteType.TEXT, "magiclineReferralCode");
    }
}
