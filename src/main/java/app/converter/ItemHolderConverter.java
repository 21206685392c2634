/*
 * Stores UserProfileList values as JSON strings in the database through the shared
 * ListModelConverter logic.
 */
package app.converter;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import app.core.settings.UserProfileList;

@TypeConverter
public class ItemHolderConverter extends ListModelConverter<String, UserProfileList> {

	@Override
	protected Class<UserProfileList> getModelClass() {
		return UserProfileList.class;
	}
}
