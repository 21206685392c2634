/*
 * Parcelable settings record for a project: paging and layout numbers, several flags, an optional
 * MediaSource2 and a list of MediaItem. Callers set values through setters or the public fields,
 * and the whole record, including every item, is written to and rebuilt from a Parcel in one fixed
 * field order. Some accessor names do not match the fields they touch: setAutoRefresh writes the
 * sorted flag, while setMax and getMax write and read the autoRefresh field, and setCamera stores
 * the source.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Project implements Parcelable {

    private int id;
    private int version;
    private String name;
    private String description;
    private int sortOrder;
    private int pageSize;

    private boolean flagged;
    private boolean ready;
    private boolean hidden;
    private boolean visible;
    private int autoRefresh;

    /**
     * These fields are public and also have setters, so either route changes the same value.
     */
    public int position;
    public int cols;
    public int rows;

    private int start;
    private int end;
    private int step;
    private int count;

    private MediaSource2 source;
    private boolean sorted;

    private boolean expanded;
    public boolean enabled;
    public boolean locked;

    public boolean checked;
    private int title;

    public Project() {
    }

    public void setCamera(MediaSource2 source) {
        this.source = source;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here and in the
     * parcel.
     */
    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    public void setVisible(boolean val) {
        this.visible = val;
    }

    public void setEnabled(boolean val) {
        this.enabled = val;
    }

    public void setLocked(boolean val) {
        this.locked = val;
    }

    public void setPosition(int val) {
        this.position = val;
    }

    public void setChecked(boolean val) {
        this.checked = val;
    }


    public int getTitle() {
        return title;
    }

    public void setTitle(int value) {
        title = value;
    }

    public int getCount() {
        return count;
    }

    public int getMax() {
        return autoRefresh;
    }


    private ArrayList<MediaItem> items;

    /**
     * Returns the stored list, which is null until set or when a null list was parcelled.
     */
    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Project> CREATOR = new Parcelable.Creator<Project>() {
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReady() {
        return ready;
    }

    public void setCols(int value) {
        cols = value;
    }

    public void setRows(int value) {
        rows = value;
    }

    /**
     * Stores into sorted; the autoRefresh field is reached only through setMax and getMax.
     */
    public void setAutoRefresh(boolean value) {
        sorted = value;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

    public void setStart(int value) {
        start = value;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public void setEnd(int value) {
        end = value;
    }

    public void setStep(int value) {
        step = value;
    }

    public void setExpanded(boolean value) {
        expanded = value;
    }

    public void setCount(int value) {
        count = value;
    }

    public void setMax(int value) {
        autoRefresh = value;
    }

    public void setReady(boolean value) {
        ready = value;
    }

    /**
     * Order here must match the Parcel constructor field for field; the source is written as a
     * nested Parcelable, and the items through writeTypedList, so each item is parcelled by
     * MediaItem's own code and loses what it does not write.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.version);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.pageSize);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
        dest.writeByte((byte) (this.ready ? 1 : 0));
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeInt(this.autoRefresh);
        dest.writeInt(this.position);
        dest.writeInt(this.cols);
        dest.writeInt(this.rows);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeInt(this.step);
        dest.writeInt(this.count);
        dest.writeParcelable(this.source, flags);
        dest.writeByte((byte) (this.sorted ? 1 : 0));
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeTypedList(this.items);
        dest.writeInt(this.title);
    }

    protected Project(Parcel in) {
        this.id = in.readInt();
        this.version = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.sortOrder = in.readInt();
        this.pageSize = in.readInt();
        this.flagged = in.readByte() != 0;
        this.ready = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.autoRefresh = in.readInt();
        this.position = in.readInt();
        this.cols = in.readInt();
        this.rows = in.readInt();
        this.start = in.readInt();
        this.end = in.readInt();
        this.step = in.readInt();
        this.count = in.readInt();
        // The MediaSource2 class loader is passed so the nested Parcelable can be found when
        // unparcelling.
        this.source = (MediaSource2) in.readParcelable(MediaSource2.class.getClassLoader());
        this.sorted = in.readByte() != 0;
        this.expanded = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.locked = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        // Rebuilds each item with MediaItem.CREATOR, pairing with writeTypedList; a list written
        // as null reads back as null.
        this.items = in.createTypedArrayList(MediaItem.CREATOR);
        this.title = in.readInt();
    }
}
