// Stand-in for DBFlow's @TypeConverter: marks a converter class; AppDatabase registers each one.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface TypeConverter {
}
