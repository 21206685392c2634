/*
 * Lets a DialogItem travel in an Android Parcel by writing and reading its iconTint, iconRes and
 * title in one fixed order. A fresh ObjectStore per top-level write or read gives each item an
 * index. An item met again is written as its index alone and read back as the same instance.
 */
package de.lorletec.ui.profile.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ObjectStore;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DialogItem$$Parcelable
    implements Parcelable, ParcelWrapper<DialogItem>
{

  private DialogItem dialogItem;
  /**
   * Each unparcel starts a new ObjectStore, so indices never carry over between parcels.
   */
  public static final Creator<DialogItem$$Parcelable> CREATOR = new Creator<DialogItem$$Parcelable>()
  {

    public DialogItem$$Parcelable createFromParcel(Parcel parcel)
    {
      return new DialogItem$$Parcelable(DialogItem$$Parcelable.read(parcel, new ObjectStore()));
    }

    public DialogItem$$Parcelable[] newArray(int i)
    {
      return new DialogItem$$Parcelable[i];
    }

  }
;

  public DialogItem$$Parcelable(DialogItem dialogitem)
  {
    dialogItem = dialogitem;
  }

  /**
   * The reads must mirror write field by field; reordering either side shifts every later value.
   */
  public static DialogItem read(Parcel parcel, ObjectStore objectstore)
  {
    int i = parcel.readInt();
    if (objectstore.hasIndex(i))
    {
      // A known index that still holds its placeholder means this item is being read inside its
      // own construction.
      if (objectstore.isNullAt(i))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DialogItem)objectstore.get(i);
    }
    // A slot is reserved and filled with the new instance before its fields are read, so a nested
    // reference to this item finds it by index.
    int j = objectstore.addNull();
    DialogItem dialogitem1 = new DialogItem();
    objectstore.setAt(j, dialogitem1);
    dialogitem1.iconTint = parcel.readInt();
    dialogitem1.iconRes = parcel.readInt();
    dialogitem1.title = parcel.readString();
    objectstore.setAt(i, dialogitem1);
    return dialogitem1;
  }

  public static void write(DialogItem dialogitem, Parcel parcel, int i, ObjectStore objectstore)
  {
    int j = objectstore.indexOf(dialogitem);
    if (j != -1)
    {
      parcel.writeInt(j);
      return;
    } else
    {
      parcel.writeInt(objectstore.add(dialogitem));
      parcel.writeInt(dialogitem.iconTint);
      parcel.writeInt(dialogitem.iconRes);
      parcel.writeString(dialogitem.title);
      return;
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public DialogItem getParcel()
  {
    return dialogItem;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    write(dialogItem, parcel, i, new ObjectStore());
  }
}
