/*
 * Holds a selectable list entry with title, id, description and image URL, built from a plain
 * title, a project, a gym service or a gym region, and parcelled through ServiceItem$$Parcelable.
 * Each constructor that takes an argument starts with selected false.
 */
package de.lorletec.core.db.model;

import de.lorletec.core.model.gyms.Service;
import de.lorletec.ui.gyms.GymsRegion;

import app.image.MediaImageUrls;

import app.core.intro.ProjectItem;

import org.parceler.Parcel;

@Parcel

public class ServiceItem {
    public String imageUrl;
    public String description;
    public String id;
    public String title;
    public boolean selected;

    public ServiceItem() {
    }

    /**
     * Item whose id is its title
     * @param title
     */
    public ServiceItem(String title) {
        this.title = title;
        this.id = title;
        this.selected = false;
    }

    /**
     * @param projectItem
     */
    public ServiceItem(ProjectItem projectItem) {
        this.title = projectItem.title;
        this.id = projectItem.id;
        this.description = projectItem.desc;
        // Project media goes through getSimpleDefaultImageUrl, while service media uses
        // getMediaDefaultImageUrl.
        this.imageUrl = MediaImageUrls.getSimpleDefaultImageUrl(projectItem.media);
        this.selected = false;
    }

    public ServiceItem(Service item) {
        this.title = item.getTitle();
        this.id = item.getId();
        this.description = item.getDescription();
        this.imageUrl = MediaImageUrls.getMediaDefaultImageUrl(item.media);
        this.selected = false;
    }

    public ServiceItem(GymsRegion item) {
        this.title = item.name;
        // The region's toString result serves as the id; description and imageUrl stay null.
        this.id = item.toString();
        this.selected = false;
    }
}
