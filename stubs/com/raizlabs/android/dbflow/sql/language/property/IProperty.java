// Stand-in for DBFlow's IProperty: a column that a query names.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The quoted column name. */
    String getQuery();
}
