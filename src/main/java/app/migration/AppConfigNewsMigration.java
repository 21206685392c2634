/*
 * Adds six INTEGER columns to the AppSettings table, three prefixed newsHome and three prefixed
 * newsNews with matching suffixes, queued for DBFlow to apply as ALTER TABLE statements.
 */
package app.migration;

import app.db.adapter.AppSettings;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class AppConfigNewsMigration extends AlterTableMigration<AppSettings> {
    public AppConfigNewsMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Rows already stored read NULL in these columns until they are written.
        addColumn(SQLiteType.INTEGER, "newsHomeAppsProject");
        addColumn(SQLiteType.INTEGER, "newsHomeSubSubProject");
        addColumn(SQLiteType.INTEGER, "newsHomePoi");
        addColumn(SQLiteType.INTEGER, "newsNewsAppsProject");
        addColumn(SQLiteType.INTEGER, "newsNewsSubSubProject");
        addColumn(SQLiteType.INTEGER, "newsNewsPoi");
    }
}
