// Stand-in for DBFlow's @ColumnIgnore: marks a model field that no table column holds.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface ColumnIgnore {
}
