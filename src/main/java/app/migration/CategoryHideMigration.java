/*
 * DBFlow migration that adds the INTEGER column hide to the CategoryDB table. Existing rows get
 * NULL there, since no default is given.
 */
package app.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.lorletec.core.db.model.CategoryDB;

public class CategoryHideMigration extends AlterTableMigration<CategoryDB> {

    public CategoryHideMigration(Class<CategoryDB> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "hide");
    }
}
