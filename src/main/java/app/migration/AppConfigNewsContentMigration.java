/*
 * Extends the AppSettings table with ten INTEGER columns in two parallel groups, one prefixed
 * newsHome and one newsNews, each queued in onPreMigrate for DBFlow to add with ALTER TABLE.
 */
package app.migration;

import app.db.adapter.AppSettings;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class AppConfigNewsContentMigration extends AlterTableMigration<AppSettings> {
    public AppConfigNewsContentMigration(Class<AppSettings> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Both groups list the same five suffixes in the same order, and SQLite rejects a column
        // name the table already has, so each name must be new.
        addColumn(SQLiteType.INTEGER, "newsHomeVideoTutorials");
        addColumn(SQLiteType.INTEGER, "newsHomeVideoTutorialsFN");
        addColumn(SQLiteType.INTEGER, "newsHomeCompanyFitness");
        addColumn(SQLiteType.INTEGER, "newsHomeCompanyFitnessFN");
        addColumn(SQLiteType.INTEGER, "newsHomeDepartmentsNews");

        addColumn(SQLiteType.INTEGER, "newsNewsVideoTutorials");
        addColumn(SQLiteType.INTEGER, "newsNewsVideoTutorialsFN");
        addColumn(SQLiteType.INTEGER, "newsNewsCompanyFitness");
        addColumn(SQLiteType.INTEGER, "newsNewsCompanyFitnessFN");
        addColumn(SQLiteType.INTEGER, "newsNewsDepartmentsNews");
    }
}
