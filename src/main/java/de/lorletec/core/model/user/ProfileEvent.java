package de.lorletec.core.model.user;

import de.lorletec.core.model.media.MediaContainer;

import java.util.Date;

import org.parceler.Parcel;

/**
 * An event on a profile, with its dates, text and media.
 */
@Parcel
public class ProfileEvent {
    public String id;
    public String name;
    public String body_str;
    public Date event_start;
    public Date event_end;
    public MediaContainer media;
}
