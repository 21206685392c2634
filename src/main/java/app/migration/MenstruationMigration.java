/*
 * Adds the integer column is_menstruation to the UserProfileAppearanceData table during a schema
 * upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.UserProfileAppearanceData;

public class MenstruationMigration extends AlterTableMigration<UserProfileAppearanceData> {

    public MenstruationMigration(Class<UserProfileAppearanceData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows saved before the upgrade hold NULL rather than zero here.
        addColumn(SQLiteType.INTEGER, "is_menstruation");
    }
}
