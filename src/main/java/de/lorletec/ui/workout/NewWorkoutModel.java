/*
 * Holds the values for a manually entered exercise, including date, sets, repeats, weight,
 * template data, an optional custom image, and ids linking it to a parent exercise and a created
 * workout. @Parcel makes it transferable through the generated NewWorkoutModel$$Parcelable.
 * deleteCustomImage removes the attached image from whichever of its three possible sources is
 * set.
 */
package de.lorletec.ui.workout;

import app.util.EmptyUtils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class NewWorkoutModel {

    public String title;
    public int sets;
    public String repeats;
    public String weight;
    public Date date;
    public String keiserEquipment;
    public String keiserMac;
    public float templateWidth;
    public float templateHeight;
    public String templateCloudinaryId;
    public String templateCloudinaryName;

    public File customFile;
    public String customFilePath;
    public Uri customUri;
    public boolean customDeleteFileAfterUpload;

    public String parentExerciseId;

    public String createdWorkoutId;

    /**
     * NewWorkoutModel$$Parcelable.read builds instances through this no-argument constructor
     * before filling the fields.
     */
    public NewWorkoutModel() {
    }

    /**
     * Only these four fields are set, and every other field keeps its default of null, 0 or false.
     */
    public NewWorkoutModel(Date date, int sets, String weight, String repeats) {
        this.date = date;
        this.sets = sets;
        this.weight = weight;
        this.repeats = repeats;
    }

    /**
     * Checks the sources in order: an existing customFile first, then a non-empty customFilePath,
     * then customUri through the ContentResolver. Only the first match is tried; for example, a
     * set customFile that is missing on disk falls through to customFilePath. Any exception is
     * logged and swallowed.
     */
    public void deleteCustomImage(Context context) {
        try {
            if (customFile != null && customFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                customFile.delete();
            } else if (!EmptyUtils.isEmptyString(customFilePath)) {
                File f = new File(customFilePath);
                if (f.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    f.delete();
                }
            } else if (customUri != null) {
                context.getContentResolver().delete(customUri, null, null);
            }
        } catch (Exception ex) {
            Log.e("DBG.NewWorkoutModel", "delete", ex);
        }
    }

}
