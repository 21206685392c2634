/*
 * Adds a floating-point rating column and an integer fitpoints column to the ProfileRecord table
 * during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class RatingFitpointsMigration extends AlterTableMigration<ProfileRecord> {

    public RatingFitpointsMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // REAL keeps fractional ratings, while fitpoints holds whole numbers only.
        addColumn(SQLiteType.REAL, "rating");
        addColumn(SQLiteType.INTEGER, "fitpoints");
    }
}
