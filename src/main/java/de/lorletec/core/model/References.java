/*
 * Bundles the objects linked to an entity, such as owner, target, point of interest, category,
 * conversation, memberships, projects and member lists. It can be sent through a Parcel or through
 * Java serialization. Only part of the fields go into the parcel: owner, target, relations,
 * category, manager profile, poi, conversation, last message, members, favorites, user, profile,
 * services and opponent. Every other field comes back null after parceling. The target is written
 * with a marker byte so that a Course can go through its Parceler wrapper and be unwrapped on the
 * way back.
 */
package de.lorletec.core.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.ActivityBody;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.TypedEntity;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.Course$$Parcelable;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.user.Favorites;
import de.lorletec.core.model.user.MemberGroup;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;
import de.lorletec.core.model.useractivity.UserActivity;

import app.model3.GroupMembership;
import app.model3.Avatar2;

import app.core.settings.MembershipDetails;
import app.core.settings.Membership;
import app.core.settings.MembershipList;

import app.core.intro.SubProject;

import app.core.intro.Project;

import org.parceler.Parcels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class References implements Parcelable, Serializable {
    /**
     * Not parceled, so it is null after a Parcel round trip.
     */
    public BaseModel target_parent;

    // profile account
    private Profile profile;
    private User user;
    private Favorites favorites;
    // for group membership
    @SerializedName(value = "participants")
    public ArrayList<GroupMembership> participants;

    /**
     * Transient, so it is skipped by Java serialization and by Gson's default field handling.
     */
    public transient MembershipList memberships;
    public Membership membership;
    public MembershipDetails membership_membership_plan;
    public Avatar2 soulmaite_onboarding;

    private Profile owner;
    public TypedEntity target;
    public Poi poi;
    @SerializedName("routine")
    public Routine routine;
    public Project project;
    private Category category;
    /**
     * Filled from the JSON key "relations".
     */
    @SerializedName("relations")
    private RelationsObjects relationsObjects;
    /**
     * Filled from the JSON key "manager_profile".
     */
    @SerializedName("manager_profile")
    private Profile managerProfile;

    public Course target_course;
    public Poi target_course_poi_id;

    // conversation related
    private Conversation conversation;
    /**
     * Filled from the JSON key "last_message".
     */
    @SerializedName(value = "last_message")
    private UserActivity lastMessage;

    // subproject
    @SerializedName(value = "sub_project")
    public SubProject subProject;

    @SerializedName(value = "sub_sub_project")
    public SubProject subSubProject;

    @SerializedName("last_summary")
    private ActivityBody last_summary;

    public List<MemberGroup> member_groups;

    @SerializedName(value = "favorites_pois")
    public ArrayList<Poi> favoritesPois;

    public List<Service> services;

    public List<Profile> members;

    private Profile opponent;

    public List<CustomTag> relations_activity_tags;

    public References() {
    }

    /**
     * The given profile becomes the owner; every other field stays null.
     */
    public References(Profile manager) {
        owner = manager;
    }

    /**
     * Wraps the ID in a new Profile and uses it as the owner.
     */
    public References(String userId) {
        owner = new Profile(userId);
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Returns null when there is no category instead of failing.
     */
    public String getCategoryRefId() {
        return category == null ? null : category.getRefId();
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Favorites getFavorites() {
        return favorites;
    }

    public UserActivity getLastMessage() {
        return lastMessage;
    }

    /**
     * Exposes only the text of the last summary, or null when there is none.
     */
    public String getLastSummary() {
        return last_summary != null ? last_summary.body_str : null;
    }

    public Profile getManagerProfile() {
        return managerProfile;
    }

    public Poi getPoi() {
        return poi;
    }

    public Profile getProfile() {
        return profile;
    }

    public RelationsObjects getRelationsObjects() {
        return relationsObjects;
    }

    public List<Service> getServices() {
        return services;
    }

    /**
     * Returns the same poi object as getPoi.
     */
    public Poi getStudio() {
        return poi;
    }

    public SubProject getSubProject() {
        return subProject;
    }

    public TypedEntity getTarget() {
        return target;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public Profile getOwner() {
        return owner;
    }

    public User getUser() {
        return user;
    }

    /**
     * Null when there is no membership.
     */
    public Date getMembershipCreated() {
        return membership == null ? null : membership.created;
    }

    /**
     * Delegates to the membership's first payment date lookup, or returns null when there is no
     * membership.
     */
    public Date getMembershipNextPayments() {
        return membership == null ? null : membership.findFirstPaymentDate();
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }

    public void setLastMessage(UserActivity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setManagerProfile(Profile managerProfile) {
        this.managerProfile = managerProfile;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRelationsObjects(RelationsObjects relationsObjects) {
        this.relationsObjects = relationsObjects;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setSubProject(SubProject subProject) {
        this.subProject = subProject;
    }

    public void setTarget(TypedEntity target) {
        this.target = target;
    }

    /**
     * Takes an ArrayList, while the field and getMembers use List.
     */
    public void setMembers(ArrayList<Profile> members) {
        this.members = members;
    }

    public void setOwner(Profile owner) {
        this.owner = owner;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor field for field, since values are
        // read back by position.
        dest.writeParcelable(this.owner, flags);
        // courses are wrapped into their generated parcelable
        if (this.target instanceof Course) {
            dest.writeByte((byte) 1);
            dest.writeParcelable(Parcels.wrap(target), flags);
        } else {
            dest.writeByte((byte) 0);
            dest.writeParcelable((Parcelable) this.target, flags);
        }
        dest.writeParcelable(this.relationsObjects, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.managerProfile, flags);
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.conversation, flags);
        dest.writeParcelable(this.lastMessage, flags);
        // Written as a typed list and read back with Profile.CREATOR, so every member must be a
        // Profile.
        dest.writeTypedList(this.members);
        dest.writeParcelable(this.favorites, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.profile, flags);
        // Read back with Service.CREATOR, so every entry must be a Service.
        dest.writeTypedList(this.services);
        dest.writeParcelable(this.opponent, flags);
    }

    /**
     * Reads fields in writeToParcel's order; fields that are not written, such as project, routine
     * and the membership fields, stay null.
     */
    protected References(Parcel in) {
        this.owner = in.readParcelable(Profile.class.getClassLoader());
        // The marker byte selects the path: 1 unwraps the Parceler wrapper loaded through
        // Course$$Parcelable's class loader, otherwise the target is read as a plain parcelable.
        if (in.readByte() == 1) {
            this.target = (TypedEntity) Parcels.unwrap(in.readParcelable(Course$$Parcelable.class.getClassLoader()));
        } else {
            this.target = (TypedEntity) in.readParcelable(TypedEntity.class.getClassLoader());
        }
        this.relationsObjects = in.readParcelable(RelationsObjects.class.getClassLoader());
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.managerProfile = in.readParcelable(Profile.class.getClassLoader());
        this.poi = in.readParcelable(Poi.class.getClassLoader());
        this.conversation = in.readParcelable(Conversation.class.getClassLoader());
        this.lastMessage = in.readParcelable(UserActivity.class.getClassLoader());
        this.members = in.createTypedArrayList(Profile.CREATOR);
        this.favorites = in.readParcelable(Favorites.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        this.profile = in.readParcelable(Profile.class.getClassLoader());
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.opponent = in.readParcelable(Profile.class.getClassLoader());
    }

    /**
     * Recreates References through the protected Parcel constructor.
     */
    public static final Creator<References> CREATOR = new Creator<References>() {
        @Override
        public References createFromParcel(Parcel source) {
            return new References(source);
        }

        @Override
        public References[] newArray(int size) {
            return new References[size];
        }
    };

}
