/*
 * Adds the text column mediaCloudinaryName to the OfferRecord table during a schema upgrade.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import app.db.adapter.OfferRecord;

public class MediaCloudinaryNameMigration extends AlterTableMigration<OfferRecord> {

    /**
     * The base class alters the table mapped to the given model class.
     */
    public MediaCloudinaryNameMigration(Class<OfferRecord> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "mediaCloudinaryName");
    }
}
