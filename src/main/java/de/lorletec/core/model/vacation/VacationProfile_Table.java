/*
 * A DBFlow model adapter for VacationProfile. It declares the columns as Property objects, binds
 * model fields into insert and update statements, and fills a model from a cursor row. The primary
 * key is the pair (profileId, vacationId), so one profile can take part in several vacations but
 * gets only one row per vacation. Every save, update or lookup identifies a row through
 * getPrimaryConditionClause on that pair.
 */
package de.lorletec.core.model.vacation;

import app.model3.InvitationStatus;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps VacationProfile to the `VacationProfile` table: one row per participant of a vacation.
 */
public final class VacationProfile_Table extends ModelAdapter<VacationProfile> {

    public static final Property<String> profileId = new Property<>(VacationProfile.class, "profileId");
    public static final Property<String> vacationId = new Property<>(VacationProfile.class, "vacationId");
    public static final Property<String> avatarUrl = new Property<>(VacationProfile.class, "avatarUrl");
    public static final Property<String> username = new Property<>(VacationProfile.class, "username");
    /**
     * The status column holds the InvitationStatus constant's name as TEXT, not its ordinal.
     */
    public static final Property<InvitationStatus> status = new Property<>(VacationProfile.class, "status");

    /**
     * The order here matches the column order of the insert and update statements.
     */
    public static final IProperty[] allColumns = new IProperty[]{profileId, vacationId, avatarUrl, username, status};

    public VacationProfile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<VacationProfile> getModelClass() {
        return VacationProfile.class;
    }

    @Override
    public final String getTableName() {
        return "`VacationProfile`";
    }

    @Override
    public final VacationProfile newInstance() {
        return new VacationProfile();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumns;
    }

    @Override
    public final String getCreationQuery() {
        // The composite key means a second insert of the same profile and vacation conflicts
        // instead of creating a duplicate row.
        return "CREATE TABLE IF NOT EXISTS `VacationProfile`(`profileId` TEXT, `vacationId` TEXT, `avatarUrl` TEXT, `username` TEXT, `status` TEXT, PRIMARY KEY(`profileId`, `vacationId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `VacationProfile`(`profileId`,`vacationId`,`avatarUrl`,`username`,`status`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list binds positions 1 to 5, and the WHERE clause takes the current key at
        // positions 6 and 7.
        return "UPDATE `VacationProfile` SET `profileId`=?,`vacationId`=?,`avatarUrl`=?,`username`=?,`status`=? WHERE `profileId`=? AND `vacationId`=?";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, VacationProfile model, int start) {
        // The offset start lets the row be bound inside a larger statement; with start 0 the
        // values go to positions 1 to 5.
        statement.bindStringOrNull(1 + start, model.profileId);
        statement.bindStringOrNull(2 + start, model.vacationId);
        statement.bindStringOrNull(3 + start, model.avatarUrl);
        statement.bindStringOrNull(4 + start, model.username);
        // A null status is stored as SQL NULL, otherwise as its enum name, such as the text of
        // InvitationStatus's constant.
        statement.bindStringOrNull(5 + start, model.status != null ? model.status.name() : null);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, VacationProfile model) {
        statement.bindStringOrNull(1, model.profileId);
        statement.bindStringOrNull(2, model.vacationId);
        statement.bindStringOrNull(3, model.avatarUrl);
        statement.bindStringOrNull(4, model.username);
        statement.bindStringOrNull(5, model.status != null ? model.status.name() : null);
        // Binds the key again for WHERE. Because SET writes the same profileId and vacationId, the
        // key of an existing row does not change through this statement.
        statement.bindStringOrNull(6, model.profileId);
        statement.bindStringOrNull(7, model.vacationId);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, VacationProfile model) {
        // getStringOrDefault gives null when the column is missing or NULL.
        model.profileId = cursor.getStringOrDefault("profileId");
        model.vacationId = cursor.getStringOrDefault("vacationId");
        model.avatarUrl = cursor.getStringOrDefault("avatarUrl");
        model.username = cursor.getStringOrDefault("username");
        // Status is assigned only when the column exists and is not NULL. Otherwise the model
        // keeps whatever status it already had.
        int indexStatus = cursor.getColumnIndex("status");
        if (indexStatus != -1 && !cursor.isNull(indexStatus)) {
            try {
                // A stored name with no matching InvitationStatus constant makes valueOf throw
                // IllegalArgumentException. The catch turns that into a null status instead of
                // failing the load.
                model.status = InvitationStatus.valueOf(cursor.getString(indexStatus));
            } catch (IllegalArgumentException e) {
                model.status = null;
            }
        }
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(VacationProfile model) {
        // Matches a row only when both key columns are equal to the model's values.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(profileId.eq(model.profileId));
        clause.and(vacationId.eq(model.vacationId));
        return clause;
    }
}
