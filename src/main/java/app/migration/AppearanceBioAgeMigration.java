/*
 * Adds a REAL column bio_age to the UserProfileAppearanceData table, so the value is stored as a
 * floating-point number rather than an integer, and DBFlow applies the queued change.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class AppearanceBioAgeMigration extends AlterTableMigration<UserProfileAppearanceData> {
    public AppearanceBioAgeMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.REAL, "bio_age");
    }
}
