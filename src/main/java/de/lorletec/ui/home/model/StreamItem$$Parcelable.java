/*
 * Flattens a StreamItem into an Android Parcel and rebuilds it, as the Parceler wrapper for that
 * model. write and read handle the same fields in one fixed order, so a field added, removed or
 * moved in one must change the same way in the other, or every later value is read from the wrong
 * position. An IdentityCollection shared across one whole write or read gives each object an int
 * key. An object met again is written as its key alone, and on reading that key returns the
 * instance already built. Nested children, images and tags use the same collection, so shared
 * instances stay shared across the whole tree.
 */
package de.lorletec.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Holds one StreamItem and exposes it both as an Android Parcelable and as a Parceler
 * ParcelWrapper through getParcel.
 */
public class StreamItem$$Parcelable
        implements Parcelable, ParcelWrapper<de.lorletec.ui.home.model.StreamItem>
{

    /**
     * createFromParcel starts a fresh IdentityCollection on each call, so keys from one parcel
     * never carry into another; writeToParcel also starts from an empty collection.
     */
    public static final Parcelable.Creator<StreamItem$$Parcelable> CREATOR = new Parcelable.Creator<StreamItem$$Parcelable>() {
        @Override
        public StreamItem$$Parcelable createFromParcel(Parcel parcel) {
            return new StreamItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StreamItem$$Parcelable[] newArray(int size) {
            return new StreamItem$$Parcelable[size];
        }
    };
    /**
     * The item that writeToParcel serialises and getParcel returns.
     */
    private de.lorletec.ui.home.model.StreamItem streamItem$$0;

    public StreamItem$$Parcelable(de.lorletec.ui.home.model.StreamItem streamItem) {
        streamItem$$0 = streamItem;
    }

    /**
     * Returns the item for the next key in the parcel, either an instance already built in this
     * read or a new one filled field by field; nested StreamItem, Image and AutoSuggest reads
     * share identityMap with this call.
     */
    public static de.lorletec.ui.home.model.StreamItem read(Parcel parcel1, IdentityCollection identityMap) {
        int identity = parcel1.readInt();
        // write() emits only this int when identityMap.getKey already returned an identity, so no
        // fields follow it in that case.
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved has no instance stored yet and cannot be returned,
            // so reading stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (de.lorletec.ui.home.model.StreamItem) identityMap.get(identity);
        }

        // The key is reserved before any field is read, so keys are taken in the same order write
        // handed them out; write assigns an item's key before it writes that item's fields and
        // children.
        int reservation = identityMap.reserve();

        de.lorletec.ui.home.model.StreamItem streamItem;

        streamItem = new de.lorletec.ui.home.model.StreamItem();
        // The empty instance is stored under its key before the children are read, so a child list
        // that refers back to this item gets this same object instead of reading it again.
        identityMap.put(reservation, streamItem);
        streamItem.date = parcel1.readString();
        streamItem.nutritionIngredients = parcel1.readString();
        String profilePageTypeName = parcel1.readString();
        // Enums travel as their name() strings, with a null string for a null value; Enum.valueOf
        // throws IllegalArgumentException if the name is not a constant of the current enum, for
        // example after a constant was renamed.
        streamItem.profilePageType = profilePageTypeName == null ? (app.gyms.schedule.TabMode) null : Enum.valueOf(app.gyms.schedule.TabMode.class, profilePageTypeName);
        String typeName = parcel1.readString();
        streamItem.type = typeName == null ? (de.lorletec.core.model.ActivityType) null : Enum.valueOf(de.lorletec.core.model.ActivityType.class, typeName);

        // A count of -1 marks a null list and 0 an empty one, so the two stay distinct after a
        // round trip; each element is read recursively and may itself be a back-reference.
        int childCount = parcel1.readInt();
        java.util.ArrayList<de.lorletec.ui.home.model.StreamItem> childList;
        if (childCount < 0) {
            childList = null;
        } else {
            childList = new java.util.ArrayList<de.lorletec.ui.home.model.StreamItem>(childCount);
            for (int i = 0; i < childCount; i++) {
                childList.add(de.lorletec.ui.home.model.StreamItem$$Parcelable.read(parcel1, identityMap));
            }
        }
        streamItem.childs = childList;
        streamItem.woHeartbeat = parcel1.readInt();
        // Booleans are stored as ints, and only 1 reads back as true.
        streamItem.isSaved = parcel1.readInt() == 1;
        streamItem.woSportType = parcel1.readString();
        streamItem.woSteps = parcel1.readInt();
        streamItem.id = parcel1.readString();
        streamItem.likes = parcel1.readInt();
        // A nested Image is read through its own wrapper with the same identityMap, so an Image
        // written twice in one parcel comes back as one shared instance.
        streamItem.image = de.lorletec.model.common.Image$$Parcelable.read(parcel1, identityMap);

        int imageCount = parcel1.readInt();
        java.util.ArrayList<de.lorletec.model.common.Image> imageList;
        if (imageCount < 0) {
            imageList = null;
        } else {
            imageList = new java.util.ArrayList<de.lorletec.model.common.Image>(imageCount);
            for (int i = 0; i < imageCount; i++) {
                imageList.add(de.lorletec.model.common.Image$$Parcelable.read(parcel1, identityMap));
            }
        }
        streamItem.images = imageList;
        streamItem.isSourceLivestreamPlayling = parcel1.readInt() == 1;
        streamItem.isSourcePoi = parcel1.readInt() == 1;
        streamItem.isRated = parcel1.readInt() == 1;
        streamItem.targetDate = parcel1.readString();
        streamItem.isLiked = parcel1.readInt() == 1;

        String nutritionStyleName = parcel1.readString();
        streamItem.nutritionStyle = nutritionStyleName == null ? (app.model3.Diet) null : Enum.valueOf(app.model3.Diet.class, nutritionStyleName);

        int tagCount = parcel1.readInt();
        java.util.ArrayList<de.lorletec.core.model.AutoSuggest> tagList;
        if (tagCount < 0) {
            tagList = null;
        } else {
            tagList = new java.util.ArrayList<de.lorletec.core.model.AutoSuggest>(tagCount);
            for (int i = 0; i < tagCount; i++) {
                tagList.add(de.lorletec.core.model.AutoSuggest$$Parcelable.read(parcel1, identityMap));
            }
        }
        streamItem.tags = tagList;
        streamItem.isRoutine = parcel1.readInt() == 1;
        streamItem.woDistance = parcel1.readFloat();
        streamItem.editMode = parcel1.readInt() == 1;
        String viewTypeName = parcel1.readString();
        streamItem.viewType = viewTypeName == null ? (app.stream.StreamItemViewType) null : Enum.valueOf(app.stream.StreamItemViewType.class, viewTypeName);
        streamItem.isSourceLivestream = parcel1.readInt() == 1;
        streamItem.commentLevel = parcel1.readInt();
        streamItem.isComment = parcel1.readInt() == 1;
        String itemTypeName = parcel1.readString();
        streamItem.itemType = itemTypeName == null ? (de.lorletec.api.model.StreamItemType) null : Enum.valueOf(de.lorletec.api.model.StreamItemType.class, itemTypeName);
        streamItem.sharesCount = parcel1.readInt();
        streamItem.userAvatar = parcel1.readString();
        String nutritionCategoryName = parcel1.readString();
        streamItem.nutritionCategory = nutritionCategoryName == null ? (de.lorletec.core.model.MealTypeEnum) null : Enum.valueOf(de.lorletec.core.model.MealTypeEnum.class, nutritionCategoryName);
        streamItem.isWorkout = parcel1.readInt() == 1;
        // CharSequence fields such as categorySpanned, summary and commentSpanned go through
        // SpannedParcelHelper, at the same positions write used.
        streamItem.categorySpanned = new converters.SpannedParcelHelper().read(parcel1);
        streamItem.rate = parcel1.readFloat();
        streamItem.nutritionPreparation = parcel1.readString();
        streamItem.woPace = parcel1.readFloat();
        streamItem.summary = new converters.SpannedParcelHelper().read(parcel1);
        streamItem.woDuration = parcel1.readString();
        streamItem.summaryTemplate = parcel1.readString();
        streamItem.woCalories = parcel1.readInt();
        streamItem.isNutrition = parcel1.readInt() == 1;
        streamItem.userName = parcel1.readString();
        streamItem.userId = parcel1.readString();
        streamItem.image2 = de.lorletec.model.common.Image$$Parcelable.read(parcel1, identityMap);
        streamItem.parentId = parcel1.readString();
        streamItem.commentsShares = parcel1.readString();
        streamItem.commentSpanned = (new converters.SpannedParcelHelper()).read(parcel1);
        streamItem.commentsCount = parcel1.readInt();
        streamItem.comment = parcel1.readString();
        streamItem.woSpeed = parcel1.readFloat();
        streamItem.woDurationSec = parcel1.readInt();
        streamItem.isShared = parcel1.readInt() == 1;
        // The finished item is also stored under the key taken from the parcel, so a later
        // reference to that key in this read returns it.
        identityMap.put(identity, streamItem);
        // Fields outside this list, such as mSource, mTarget, refs, imageSizes, comments,
        // listItems, parent and created, are not read and keep the defaults that the no-argument
        // constructor leaves.
        return streamItem;
    }

    /**
     * The item's key is written first. getKey gives -1 for an object not yet seen in this parcel,
     * and put then assigns it a new key. For example, a parent whose childs list holds the same
     * child instance twice writes that child's fields once and the second entry as its key alone.
     */
    public static void write(de.lorletec.ui.home.model.StreamItem streamItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(streamItem);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(streamItem));

            parcel.writeString(streamItem.date);
            parcel.writeString(streamItem.nutritionIngredients);
            app.gyms.schedule.TabMode profilePageType = streamItem.profilePageType;
            parcel.writeString(profilePageType == null ? null : profilePageType.name());
            de.lorletec.core.model.ActivityType activityType = streamItem.type;
            parcel.writeString(activityType == null ? null : activityType.name());

            // -1 stands for a null list and the size for a present one; read relies on this to
            // choose between null and an empty ArrayList.
            if (streamItem.childs == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.childs.size());
                for (de.lorletec.ui.home.model.StreamItem child : streamItem.childs) {
                    de.lorletec.ui.home.model.StreamItem$$Parcelable.write(child, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(streamItem.woHeartbeat);
            parcel.writeInt(streamItem.isSaved ? 1 : 0);
            parcel.writeString(streamItem.woSportType);
            parcel.writeInt(streamItem.woSteps);
            parcel.writeString(streamItem.id);
            parcel.writeInt(streamItem.likes);
            // image, the images list and tags are written by their own wrappers with the same
            // flags and identityMap, so nested keys stay consistent with this item's.
            de.lorletec.model.common.Image$$Parcelable.write(streamItem.image, parcel, flags, identityMap);

            if (streamItem.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.images.size());
                for (de.lorletec.model.common.Image image : streamItem.images) {
                    de.lorletec.model.common.Image$$Parcelable.write(image, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(streamItem.isSourceLivestreamPlayling ? 1 : 0);
            parcel.writeInt(streamItem.isSourcePoi ? 1 : 0);
            parcel.writeInt(streamItem.isRated ? 1 : 0);
            parcel.writeString(streamItem.targetDate);
            parcel.writeInt(streamItem.isLiked ? 1 : 0);
            app.model3.Diet diet = streamItem.nutritionStyle;
            parcel.writeString(diet == null ? null : diet.name());

            if (streamItem.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.tags.size());
                for (de.lorletec.core.model.AutoSuggest autoSuggest : streamItem.tags) {
                    de.lorletec.core.model.AutoSuggest$$Parcelable.write(autoSuggest, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(streamItem.isRoutine ? 1 : 0);
            parcel.writeFloat(streamItem.woDistance);
            parcel.writeInt(streamItem.editMode ? 1 : 0);
            app.stream.StreamItemViewType viewType = streamItem.viewType;
            parcel.writeString(viewType == null ? null : viewType.name());
            parcel.writeInt(streamItem.isSourceLivestream ? 1 : 0);
            parcel.writeInt(streamItem.commentLevel);
            parcel.writeInt(streamItem.isComment ? 1 : 0);
            de.lorletec.api.model.StreamItemType streamItemType = streamItem.itemType;
            parcel.writeString(streamItemType == null ? null : streamItemType.name());
            parcel.writeInt(streamItem.sharesCount);
            parcel.writeString(streamItem.userAvatar);
            de.lorletec.core.model.MealTypeEnum mealTypeEnum = streamItem.nutritionCategory;
            parcel.writeString(mealTypeEnum == null ? null : mealTypeEnum.name());
            parcel.writeInt(streamItem.isWorkout ? 1 : 0);
            (new converters.SpannedParcelHelper()).write(streamItem.categorySpanned, parcel);
            parcel.writeFloat(streamItem.rate);
            parcel.writeString(streamItem.nutritionPreparation);
            parcel.writeFloat(streamItem.woPace);
            (new converters.SpannedParcelHelper()).write(streamItem.summary, parcel);
            parcel.writeString(streamItem.woDuration);
            parcel.writeString(streamItem.summaryTemplate);
            parcel.writeInt(streamItem.woCalories);
            parcel.writeInt(streamItem.isNutrition ? 1 : 0);
            parcel.writeString(streamItem.userName);
            parcel.writeString(streamItem.userId);
            de.lorletec.model.common.Image$$Parcelable.write(streamItem.image2, parcel, flags, identityMap);
            parcel.writeString(streamItem.parentId);
            parcel.writeString(streamItem.commentsShares);
            (new converters.SpannedParcelHelper()).write(streamItem.commentSpanned, parcel);
            parcel.writeInt(streamItem.commentsCount);
            parcel.writeString(streamItem.comment);
            parcel.writeFloat(streamItem.woSpeed);
            parcel.writeInt(streamItem.woDurationSec);
            parcel.writeInt(streamItem.isShared ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with an empty IdentityCollection, so keys restart for every
        // parcel.
        write(streamItem$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public de.lorletec.ui.home.model.StreamItem getParcel() {
        // Returns the wrapped instance itself, not a copy.
        return streamItem$$0;
    }
}
