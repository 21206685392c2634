// Stand-in for DBFlow's SQLiteType: the column types that migrations add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT
}
