/*
 * Copies a SerializableJobParams to and from an Android Parcel through the Parceler runtime.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * and read. Those pass it on to the AutoSuggest and ShowTargetObject wrappers, so an object met
 * twice is encoded once and read back as one instance. write and read walk the fields in exactly
 * the same fixed order with the same encodings. Any field added, removed or moved must change both
 * methods together, or every later value is read from the wrong place.
 */
package de.lorletec.core.jobs;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.ShowTargetObject$$Parcelable;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.TrainingGoalEnum;

import app.model3.FeedType;
import app.model.ObjectType;
import app.model.ContentCategory;
import app.upload2.StorageFolder;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one params object so it can cross Parcel boundaries; getParcel hands back the wrapped
 * instance.
 */
public class SerializableJobParams$$Parcelable
    implements Parcelable, ParcelWrapper<SerializableJobParams>
{

  /**
   * The instance writeToParcel serialises, or the one read rebuilt when created through CREATOR.
   */
  private SerializableJobParams serializableJobParams;

  public SerializableJobParams$$Parcelable(SerializableJobParams serializableJobParams) {
    this.serializableJobParams = serializableJobParams;
  }

  @Override
  public SerializableJobParams getParcel() {
    return serializableJobParams;
  }

  public static final Parcelable.Creator<SerializableJobParams$$Parcelable> CREATOR = new Parcelable.Creator<SerializableJobParams$$Parcelable>() {
    @Override
    public SerializableJobParams$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection for each top-level read. Nested reads of tags and show_target share
      // it, so repeated references resolve to one instance.
      return new SerializableJobParams$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SerializableJobParams$$Parcelable[] newArray(int size) {
      return new SerializableJobParams$$Parcelable[size];
    }
  };

  /**
   * Reads one object from the parcel's current position, consuming exactly the values write
   * produced for it. The leading int is an identity: if objectStore already holds it, the earlier
   * instance is returned and no field data follows for it.
   */
  public static SerializableJobParams read(Parcel parcel, IdentityCollection objectStore) {
    SerializableJobParams serializableJobParams;
    int identity = parcel .readInt();
    if (objectStore.containsKey(identity)) {
      // A reserved identity has no finished instance behind it, so reading stops with an exception
      // instead of returning one.
      if (objectStore.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((SerializableJobParams) objectStore.get(identity));
    } else {
      // The new, empty instance is registered under a freshly reserved index before any field is
      // read. Once all fields are set, it is registered again under the parcel's identity.
      int index = objectStore.reserve();
      serializableJobParams = new SerializableJobParams();
      objectStore.put(index, serializableJobParams);
      serializableJobParams.workoutMuscle = parcel.readString();
      serializableJobParams. select = parcel.readString();
      serializableJobParams. project = parcel.readString();
      serializableJobParams. section = parcel.readString();
      // A primitive boolean is one int, 1 for true; any other value reads as false.
      serializableJobParams.simple = (parcel.readInt() == 1);
      // A nullable Boolean takes one or two ints. A negative marker means null and nothing more is
      // read; otherwise a second int gives the value. FALSE is written as 1 then 0 and read back
      // as Boolean.FALSE; null is written as -1 and read back as null.
      serializableJobParams.includeFNCF = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      String objectTypeName = parcel.readString();
      // Enums travel by name(). A null string gives null, and a name no longer in ContentCategory
      // makes Enum.valueOf throw IllegalArgumentException.
      serializableJobParams.objectType = ((objectTypeName == null) ? null : Enum.valueOf(ContentCategory.class, objectTypeName));
      serializableJobParams.patch = (parcel.readInt() == 1);
      serializableJobParams.languageHeader = parcel.readString();
      // The Class object comes back through Java serialization, matching writeSerializable in
      // write; build and toJobParams later dispatch on it.
      serializableJobParams.jobClass = ((Class) (parcel.readSerializable()));
      serializableJobParams.cachedImageHeight = parcel.readInt();
      serializableJobParams.onlyFNVT = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      // A nullable Integer uses the same marker scheme: a limit of 20 is stored as 1, 20, and null
      // as a lone -1.
      serializableJobParams.limit = ((Integer) ((parcel.readInt() < 0)?null: parcel.readInt()));
      serializableJobParams.includeFlags = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      serializableJobParams.id = parcel.readString();
      serializableJobParams.simpleType = parcel.readInt();
      serializableJobParams.eventId = parcel.readString();
      serializableJobParams.onlyCF = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      String mediaTypeName = parcel.readString();
      serializableJobParams.mediaType = ((mediaTypeName == null) ? null : Enum.valueOf(StorageFolder.class, mediaTypeName));
      serializableJobParams.sort = parcel.readString();
      // Collections start with a size: negative means null, 0 an empty list, and n means n entries
      // follow. Two tags are stored as 2, then each AutoSuggest through its own wrapper.
      int tagsSize = parcel.readInt();
      ArrayList<AutoSuggest> tags = ((ArrayList) ((tagsSize < 0)?null:(tagsSize == 0)?new ArrayList(): new ArrayList(tagsSize)));
      for (int i = 0; (i < tagsSize); i ++) {
        tags.add(AutoSuggest$$Parcelable.read(parcel, objectStore));
      }
      serializableJobParams.tags = tags;
      serializableJobParams.workoutType = parcel.readString();
      serializableJobParams.subsubproject = parcel.readString();
      serializableJobParams.cachedImageWidth = parcel.readInt();
      serializableJobParams.subType = parcel.readString();
      serializableJobParams.style = parcel.readString();
      serializableJobParams.page = ((Integer) ((parcel.readInt() < 0)?null: parcel.readInt()));
      serializableJobParams.removeMedia = (parcel.readInt() == 1);
      serializableJobParams.onlyVT = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      String activityApiTypeName = parcel.readString();
      serializableJobParams.activityApiType = ((activityApiTypeName == null) ? null : Enum.valueOf(ObjectType.class, activityApiTypeName));
      serializableJobParams.nutritionValues = parcel.readString();
      serializableJobParams.recipe = parcel.readString();
      // Delegates to the nested wrapper with the same objectStore, so an identity it shares with
      // other parts of this parcel resolves to one instance.
      serializableJobParams.show_target = ShowTargetObject$$Parcelable.read(parcel, objectStore);
      serializableJobParams.duration = parcel.readLong();
      serializableJobParams.subproject = parcel.readString();
      String profileApiTypeName = parcel.readString();
      serializableJobParams.profileApiType = ((profileApiTypeName == null) ? null : Enum.valueOf(FeedType.class, profileApiTypeName));
      serializableJobParams.dailyGroup = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      serializableJobParams.ingredients = parcel.readString();
      int categoriesSize = parcel.readInt();
      // Same size scheme for the categories set, with each entry stored as one string.
      HashSet<String> categories = ((HashSet) ((categoriesSize < 0)?null:(categoriesSize == 0)?new HashSet(): new HashSet(categoriesSize)));
      for (int i = 0; (i < categoriesSize); i ++) {
        categories.add(parcel.readString());
      }
      serializableJobParams.categories = categories;
      String workoutTrainingTypeName = parcel.readString();
      serializableJobParams.workoutTrainingType = ((workoutTrainingTypeName == null) ? null : Enum.valueOf(TrainingGoalEnum.class, workoutTrainingTypeName));
      serializableJobParams.workoutLevel = parcel.readString();
      serializableJobParams.include = parcel.readString();
      serializableJobParams.languages = parcel.readString();
      serializableJobParams.hasNextPage = (parcel.readInt() == 1);
      // For a nullable Float, readFloat runs only when the marker is not negative.
      serializableJobParams.calories = ((Float) ((parcel.readInt() < 0)?null: parcel.readFloat()));
      serializableJobParams.target = parcel.readString();
      serializableJobParams.includeFNVT = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      serializableJobParams.onlyFNCF = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      serializableJobParams.detach = ((Boolean) ((parcel.readInt() < 0)?null:((parcel.readInt() == 1)?Boolean.TRUE:Boolean.FALSE)));
      serializableJobParams.comment = parcel.readString();
      serializableJobParams.category = parcel.readString();
      // Later references to this identity within the same parcel now return this finished
      // instance.
      objectStore.put(identity, serializableJobParams);
    }
    return serializableJobParams;
  }

  /**
   * Writes the object at the parcel's current position, in the order read expects. If objectStore
   * already knows this instance, only its identity int is written, and read returns the earlier
   * instance for it.
   */
  public static void write(SerializableJobParams serializableJobParams, Parcel parcel, int flags, IdentityCollection objectStore) {
    int identity = objectStore.getKey(serializableJobParams);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new identity, which is written ahead of the
      // fields.
      parcel.writeInt(objectStore.put(serializableJobParams));
      parcel.writeString(serializableJobParams.workoutMuscle);
      parcel.writeString(serializableJobParams. select);
      parcel.writeString(serializableJobParams. project);
      parcel.writeString(serializableJobParams. section);
      parcel.writeInt(serializableJobParams.simple ? 1: 0);
      // null becomes -1; a value becomes 1 followed by 1 or 0, the two-int form that read decodes.
      if ((serializableJobParams.includeFNCF == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.includeFNCF?1: 0);
      }
      // Enum fields go out as name() or null, so renaming a constant stops parcels that carry the
      // old name from being read.
      parcel.writeString(((serializableJobParams.objectType == null)?null: serializableJobParams.objectType.name()));
      parcel.writeInt(serializableJobParams.patch ? 1: 0);
      parcel.writeString(serializableJobParams.languageHeader);
      parcel.writeSerializable(serializableJobParams.jobClass);
      parcel.writeInt(serializableJobParams.cachedImageHeight);
      if ((serializableJobParams.onlyFNVT == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.onlyFNVT?1: 0);
      }
      if ((serializableJobParams.limit == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // Unboxing happens only after the null check, so a null limit never reaches this cast.
        parcel.writeInt(((int) serializableJobParams.limit));
      }
      if ((serializableJobParams.includeFlags == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.includeFlags?1: 0);
      }
      parcel.writeString(serializableJobParams.id);
      parcel.writeInt(serializableJobParams.simpleType);
      parcel.writeString(serializableJobParams.eventId);
      if ((serializableJobParams.onlyCF == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.onlyCF?1: 0);
      }
      parcel.writeString(((serializableJobParams.mediaType == null)?null: serializableJobParams.mediaType.name()));
      parcel.writeString(serializableJobParams.sort);
      // null tags become size -1; otherwise the size goes first and then each element, matching
      // the loop in read.
      if ((serializableJobParams.tags == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(serializableJobParams.tags.size());
        for (AutoSuggest tag: serializableJobParams.tags) {
          AutoSuggest$$Parcelable.write(tag, parcel, flags, objectStore);
        }
      }
      parcel.writeString(serializableJobParams.workoutType);
      parcel.writeString(serializableJobParams.subsubproject);
      parcel.writeInt(serializableJobParams.cachedImageWidth);
      parcel.writeString(serializableJobParams.subType);
      parcel.writeString(serializableJobParams.style);
      if ((serializableJobParams.page == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(((int) serializableJobParams.page));
      }
      parcel.writeInt(serializableJobParams.removeMedia ? 1: 0);
      if ((serializableJobParams.onlyVT == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.onlyVT?1: 0);
      }
      parcel.writeString(((serializableJobParams.activityApiType == null)?null: serializableJobParams.activityApiType.name()));
      parcel.writeString(serializableJobParams.nutritionValues);
      parcel.writeString(serializableJobParams.recipe);
      // show_target is written through its own wrapper with the same IdentityCollection, which keeps
      // identities consistent with read().
      ShowTargetObject$$Parcelable.write(serializableJobParams.show_target, parcel, flags, objectStore);
      // duration is a primitive long, so it always takes one long with no null marker.
      parcel.writeLong(serializableJobParams.duration);
      parcel.writeString(serializableJobParams.subproject);
      parcel.writeString(((serializableJobParams.profileApiType == null)?null: serializableJobParams.profileApiType.name()));
      if ((serializableJobParams.dailyGroup == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.dailyGroup?1: 0);
      }
      parcel.writeString(serializableJobParams.ingredients);
      // Entries go out in HashSet iteration order; read rebuilds a set, so that order carries no
      // meaning.
      if ((serializableJobParams.categories == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(serializableJobParams.categories.size());
        for (String category: serializableJobParams.categories) {
          parcel.writeString(category);
        }
      }
      parcel.writeString(((serializableJobParams.workoutTrainingType == null)?null: serializableJobParams.workoutTrainingType.name()));
      parcel.writeString(serializableJobParams.workoutLevel);
      parcel.writeString(serializableJobParams.include);
      parcel.writeString(serializableJobParams.languages);
      parcel.writeInt(serializableJobParams.hasNextPage ? 1: 0);
      if ((serializableJobParams.calories == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        // The float follows the marker 1; a null calories writes only -1.
        parcel.writeFloat(((float) serializableJobParams.calories));
      }
      parcel.writeString(serializableJobParams.target);
      if ((serializableJobParams.includeFNVT == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.includeFNVT?1: 0);
      }
      if ((serializableJobParams.onlyFNCF == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.onlyFNCF?1: 0);
      }
      if ((serializableJobParams.detach == null)) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(serializableJobParams.detach?1: 0);
      }
      parcel.writeString(serializableJobParams.comment);
      parcel.writeString(serializableJobParams.category);
    }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new IdentityCollection, so identities are only meaningful within one
    // parcel.
    write(serializableJobParams, parcel, flags, new IdentityCollection());
  }

}
