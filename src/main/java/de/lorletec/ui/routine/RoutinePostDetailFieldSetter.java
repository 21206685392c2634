/*
 * Lets code outside the activity inject its ImageLoader into the package-private dataProvider
 * field.
 */
package de.lorletec.ui.routine;

import app.image2.ImageLoader;

public final class RoutinePostDetailFieldSetter {
   //--- RoutinePostDetailActivity Field Setters ---
   public static void setDataProvider(RoutinePostDetailActivity instance, ImageLoader value) {
      instance.dataProvider = value;
   }
}
