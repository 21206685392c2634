/*
 * Adds two INTEGER columns, gymLivestreamsEnabled and fnLivestreamsEnabled, to the ProfileRecord
 * table. Both are queued in onPreMigrate and added by DBFlow in that order.
 */
package app.migration;

import app.db.adapter.ProfileRecord;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class FacilityLivestreamMigration extends AlterTableMigration<ProfileRecord> {
    public FacilityLivestreamMigration(Class<ProfileRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "gymLivestreamsEnabled");
        addColumn(SQLiteType.INTEGER, "fnLivestreamsEnabled");
    }
}
