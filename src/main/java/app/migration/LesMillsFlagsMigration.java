/*
 * Adds four integer columns named lesMillsBase, lesMillsCycle, lesMillsGf and lesMillsFull to the
 * ProfileRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.ProfileRecord;

public class LesMillsFlagsMigration extends AlterTableMigration<ProfileRecord> {
    public LesMillsFlagsMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Existing profile rows read NULL in all four columns until values are written.
        addColumn(SQLiteType.INTEGER, "lesMillsBase");
        addColumn(SQLiteType.INTEGER, "lesMillsCycle");
        addColumn(SQLiteType.INTEGER, "lesMillsGf");
        addColumn(SQLiteType.INTEGER, "lesMillsFull");
    }
}
