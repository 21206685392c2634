/*
 * DBFlow migration adding the TEXT column tag_lowcase to the CustomTag table. Existing rows hold
 * NULL in it because addColumn sets no default.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CustomTag;

public class CustomTagMigration extends AlterTableMigration<CustomTag> {

    public CustomTagMigration(Class<CustomTag> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "tag_lowcase");
    }
}
