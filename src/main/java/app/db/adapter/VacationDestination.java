/*
 * DBFlow model holding only a title string, stored by its adapter.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class VacationDestination extends BaseModel{

    public String title;
}
