/*
 * Stores MembershipList values as JSON strings in the database, reusing ListModelConverter for
 * both directions.
 */
package app.converter;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import app.core.settings.MembershipList;

@TypeConverter
public class ListingHolderConverter extends ListModelConverter<String, MembershipList> {

    @Override
    protected Class<MembershipList> getModelClass() {
        return MembershipList.class;
    }
}
