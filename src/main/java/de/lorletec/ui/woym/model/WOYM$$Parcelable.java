package de.lorletec.ui.woym.model;

import app.model.ContentCategory;

import parcelable.ParcelConverter;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import parcelable.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for WOYM. mCallback, mContext, mBus and sharePatches are not written, so a
 * restored instance has them null until startCreating is called again.
 */
public class WOYM$$Parcelable
    implements Parcelable, ParcelWrapper<WOYM>
{

  private WOYM wrapped;
  public static final Parcelable.Creator<WOYM$$Parcelable> CREATOR = new Parcelable.Creator<WOYM$$Parcelable>() {


    @Override
    public WOYM$$Parcelable createFromParcel(Parcel parcel) {
      return new WOYM$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public WOYM$$Parcelable[] newArray(int size) {
      return new WOYM$$Parcelable[size];
    }
  };

  public WOYM$$Parcelable(WOYM wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrapped, parcel, flags, new IdentityCollection());
  }

  @Override
  public WOYM getParcel() {
    return wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field order must mirror write exactly; reordering one side shifts every later value. The first
   * int is the identity key, and a known key returns the same instance, so shared references stay
   * shared.
   */
  public static WOYM read(Parcel parcel, IdentityCollection objectStore) {
    int key = parcel.readInt();
    if (objectStore.containsKey(key)) {
      // A reserved key that has no finished object means the instance refers back to itself while
      // still being built. Reading cannot continue.
      if (objectStore.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WOYM) objectStore.get(key);
    }
    int nextKey = objectStore.reserve();

    WOYM wOYM;
    // Stored under the reserved key before its fields are read, so nested references back to it
    // resolve to this object.
    WOYM perInstance = new WOYM();
    objectStore.put(nextKey, perInstance);

    // Setting value for field 'nutritionIngredients'
    perInstance.nutritionIngredients = parcel.readString();

    // Setting value for field 'workoutMuscle'
    perInstance.workoutMuscle = parcel.readString();

    // Setting value for field 'hasGlobal'
    perInstance.hasGlobal = parcel.readInt() == 1;

    // Setting value for field 'nutritionCaloriesNum'
    perInstance.nutritionCaloriesNum = parcel.readInt() < 0 ? (Float) null : Float.valueOf(parcel.readFloat());

    // Setting value for field 'changeTags'
    perInstance.changeTags = parcel.readInt() == 1;

    // Setting value for field 'hasGym'
    perInstance.hasGym = parcel.readInt() == 1;

    // Setting value for field 'nutritionRecipe'
    perInstance.nutritionRecipe = parcel.readString();

    // Setting value for field 'nutritionCategory'
    perInstance.nutritionCategory = parcel.readString();

    // Setting value for field 'show_target'
    perInstance.show_target = ShowTargetObject$$Parcelable.read(parcel, objectStore);

    // Setting value for field 'shareSource'
    perInstance.shareSource = parcel.readParcelable(WOYM$$Parcelable.class.getClassLoader());
    // Setting value for field 'type'
    perInstance.type = parcel.readInt();

    // Setting value for field 'nutritionDuration'
    perInstance.nutritionDuration = parcel.readLong();
    // Setting value for field 'workoutDuration'
    perInstance.workoutDuration = parcel.readLong();

    // Setting value for field 'activityId'
    perInstance.activityId = parcel.readString();

    // Setting value for field 'shareMode'
    perInstance.shareMode = parcel.readInt() == 1;

    // Setting value for field 'textSpanned'
    perInstance.textSpanned = (CharSequence) new ParcelConverter().read(parcel);

    // Setting value for field 'workoutDescription'
    perInstance.workoutDescription = parcel.readString();

    // Setting value for field 'nutritionCalories'
    perInstance.nutritionCalories = parcel.readString();

    // Setting value for field 'poiId'
    perInstance.poiId = parcel.readString();

    // Setting value for field 'text'
    perInstance.text = parcel.readString();

    // Setting value for field 'hasProfile'
    perInstance.hasProfile = parcel.readInt() == 1;

    // Setting value for field 'workoutTrainingType'
    {
      // Enums travel by name. A null name restores null. A name missing from the enum makes
      // Enum.valueOf throw IllegalArgumentException.
      String enumName = parcel.readString();
      perInstance.workoutTrainingType = enumName == null ? (TrainingGoalEnum) null : Enum.valueOf(TrainingGoalEnum.class, enumName);
    }

    // Setting value for field 'workoutLevel'
    perInstance.workoutLevel = parcel.readString();

    // Setting value for field 'hasGymChain'
    perInstance.hasGymChain = parcel.readInt() == 1;

    // Setting value for field 'workoutCategory'
    perInstance.workoutCategory = parcel.readString();

    // Setting value for field 'eventId'
    perInstance.eventId = parcel.readString();

    // Setting value for field 'images'
    {
      // -1 restores null and 0 restores an empty list. For images this matters, because an empty
      // list requests media removal when patching.
      int size = parcel.readInt();
      ArrayList<Image> list;
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<Image>(size);
        for (int i = 0; i < size; i++) {
          list.add(Image$$Parcelable.read(parcel, objectStore));
        }
      }
      perInstance.images = (ArrayList<Image>) list;
    }

    // Setting value for field 'shareActivityType'
    {
      String enumName = parcel.readString();
      perInstance.shareActivityType = enumName == null ? (ContentCategory) null : Enum.valueOf(ContentCategory.class, enumName);
    }

    // Setting value for field 'targetId'
    perInstance.targetId = parcel.readString();

    // Setting value for field 'nutritionStyle'
    perInstance.nutritionStyle = parcel.readString();

    // Setting value for field 'mJobsInProgress'
    perInstance.mJobsInProgress = parcel.readInt();

    // Setting value for field 'tags'
    {
      int size = parcel.readInt();
      ArrayList<AutoSuggest> list;
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<AutoSuggest>(size);
        for (int i = 0; i < size; i++) {
          list.add(AutoSuggest$$Parcelable.read(parcel, objectStore));
        }
      }
      perInstance.tags = (ArrayList<AutoSuggest>) list;
    }

    // Setting value for field 'timelines'
    {
      int size = parcel.readInt();
      ArrayList<Integer> list;
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<Integer>(size);
        for (int i = 0; i < size; i++) {
          // Per element, the condition reads the presence flag before the value is read, so a null
          // element stays null.
          list.add(parcel.readInt() < 0 ? (Integer) null : Integer.valueOf(parcel.readInt()));
        }
      }
      perInstance.timelines = (List<Integer>) list;
    }

    // Setting value for field 'workoutType'
    perInstance.workoutType = parcel.readString();

    // Setting value for field 'profileId'
    perInstance.profileId = parcel.readString();

    // Setting value for field 'exists'
    perInstance.exists = parcel.readInt() == 1;

    // Setting value for field 'cachedImageWidth'
    perInstance.cachedImageWidth = parcel.readInt();

    // eventId read from the parcel replaces the random one from the constructor, so results still
    // match the original request.
    wOYM = perInstance;
    objectStore.put(key, perInstance);
    return wOYM;
  }

  /**
   * Writes either a known key alone, as a back-reference, or a new key followed by every field in
   * read order.
   */
  public static void write(final WOYM mydata, Parcel parcel, int i, IdentityCollection objectStore) {
    int index = objectStore.getKey(mydata);
    if (index != -1) {
      parcel.writeInt(index);
    } else {
      parcel.writeInt(objectStore.put(mydata));

      // Writing value for field 'nutritionIngredients'
      parcel.writeString(mydata.nutritionIngredients);

      // Writing value for field 'workoutMuscle'
      parcel.writeString(mydata.workoutMuscle);

      // Writing value for field 'hasGlobal'
      parcel.writeInt(mydata.hasGlobal ? 1 : 0);

      // Writing value for field 'nutritionCaloriesNum'
      if (mydata.nutritionCaloriesNum == null) {
        // -1 marks null. read treats any negative flag as null and reads no float.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeFloat(mydata.nutritionCaloriesNum);
      }

      // Writing value for field 'changeTags'
      parcel.writeInt(mydata.changeTags ? 1 : 0);

      // Writing value for field 'hasGym'
      parcel.writeInt(mydata.hasGym ? 1 : 0);

      // Writing value for field 'nutritionRecipe'
      parcel.writeString(mydata.nutritionRecipe);

      // Writing value for field 'nutritionCategory'
      parcel.writeString(mydata.nutritionCategory);

      // Writing value for field 'show_target'
      ShowTargetObject$$Parcelable.write(mydata.show_target, parcel, i, objectStore);

      // Writing value for field 'shareSource'
      parcel.writeParcelable(mydata.shareSource, i);
      // Writing value for field 'type'
      parcel.writeInt(mydata.type);

      // Writing value for field 'nutritionDuration'
      parcel.writeLong(mydata.nutritionDuration);
      // Writing value for field 'workoutDuration'
      parcel.writeLong(mydata.workoutDuration);

      // Writing value for field 'activityId'
      parcel.writeString(mydata.activityId);

      // Writing value for field 'shareMode'
      parcel.writeInt(mydata.shareMode ? 1 : 0);

      // Writing value for field 'textSpanned'
      new ParcelConverter().write(mydata.textSpanned, parcel);

      // Writing value for field 'workoutDescription'
      parcel.writeString(mydata.workoutDescription);

      // Writing value for field 'nutritionCalories'
      parcel.writeString(mydata.nutritionCalories);

      // Writing value for field 'poiId'
      parcel.writeString(mydata.poiId);

      // Writing value for field 'text'
      parcel.writeString(mydata.text);

      // Writing value for field 'hasProfile'
      parcel.writeInt(mydata.hasProfile ? 1 : 0);

      // Writing value for field 'workoutTrainingType'
      parcel.writeString(mydata.workoutTrainingType == null ? null : mydata.workoutTrainingType.name());

      // Writing value for field 'workoutLevel'
      parcel.writeString(mydata.workoutLevel);

      // Writing value for field 'hasGymChain'
      parcel.writeInt(mydata.hasGymChain ? 1 : 0);

      // Writing value for field 'workoutCategory'
      parcel.writeString(mydata.workoutCategory);

      // Writing value for field 'eventId'
      parcel.writeString(mydata.eventId);

      // Writing value for field 'images'
      if (mydata.images == null) {
        // -1 keeps null distinct from an empty list.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mydata.images.size());
        for (Image image : mydata.images) {

          Image$$Parcelable.write(image, parcel, i, objectStore);
        }
      }

      // Writing value for field 'shareActivityType'
      parcel.writeString(mydata.shareActivityType == null ? null : mydata.shareActivityType.name());

      // Writing value for field 'targetId'
      parcel.writeString(mydata.targetId);

      // Writing value for field 'nutritionStyle'
      parcel.writeString(mydata.nutritionStyle);

      // Writing value for field 'mJobsInProgress'
      parcel.writeInt(mydata.mJobsInProgress);

      // Writing value for field 'tags'
      if (mydata.tags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mydata.tags.size());
        for (AutoSuggest autoSuggest : mydata.tags) {

          AutoSuggest$$Parcelable.write(autoSuggest, parcel, i, objectStore);
        }
      }

      // Writing value for field 'timelines'
      if (mydata.timelines == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(mydata.timelines.size());
        for (Integer timeline : mydata.timelines) {

          // Each element gets its own presence flag, so nulls inside the list survive.
          if (timeline == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeInt(timeline);
          }
        }
      }

      // Writing value for field 'workoutType'
      parcel.writeString(mydata.workoutType);

      // Writing value for field 'profileId'
      parcel.writeString(mydata.profileId);

      // Writing value for field 'exists'
      parcel.writeInt(mydata.exists ? 1 : 0);

      // Writing value for field 'cachedImageWidth'
      parcel.writeInt(mydata.cachedImageWidth);
    }
  }
}
