/*
 * DBFlow migration that adds three INTEGER columns to the ProjectData table: enableFNSubscription,
 * enableFNSubscriptionFree and enableMagicline. Each is queued by addColumn in onPreMigrate and
 * executed as its own ALTER TABLE in that order.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.ProjectData;

public class ProjectSubscriptionMigration extends AlterTableMigration<ProjectData> {

    public ProjectSubscriptionMigration(Class<ProjectData> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "enableFNSubscription");
        addColumn(SQLiteType.INTEGER, "enableFNSubscriptionFree");
        addColumn(SQLiteType.INTEGER, "enableMagicline");
    }
}
