/*
 * Holds one promotion as a DBFlow model row. The constructors copy a Promotion's link, schedule
 * and interval, and flatten its optional mobile thumbnail into four columns. The kind or variant
 * constructors also derive cacheKey from the copied id. updateFrom merges a freshly built record
 * into this one field by field and reports whether anything changed, so a caller can decide
 * whether a save is needed. equals and hashCode cover every field.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

import app.core.intro.Promotion;
import app.promo.SectionTab;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerOffer;

import java.util.Date;
import java.util.Objects;

import static app.util.EqualityUtils.objectsEqual;
import static app.util.EqualityUtils.stringsEqual;

public class OfferRecord extends BaseModel {

    /**
     * promotion id
     */
    public String id;
    /**
     * caching identifier, combination of id, variant and kind
     */
    public String cacheKey;
    public String url;

    public Date createdDate;
    public Date startDate;
    public Date endDate;
    public Integer intervalDays;

    public SectionTab kind;
    public String variant;

    public int thumbWidth;
    public int thumbHeight;
    public String thumbId;
    public String thumbName;

    public OfferRecord() {
    }

    /**
     * Thumbnail fields stay null or 0 unless both media and its mobileThumb are present. cacheKey
     * is not set here, so only the two-argument constructors produce a key.
     */
    public OfferRecord(Promotion promotion) {
        this();

        id = promotion.id;
        url = promotion.url;
        startDate = promotion.start_date;
        endDate = promotion.end_date;
        intervalDays = promotion.interval_days;
        MediaContainerOffer media = promotion.media;
        if (media != null) {
            MediaSimple thumb = media.mobileThumb;
            if (thumb != null) {
                this.thumbId = thumb.cloudinary_id;
                this.thumbName = thumb.cloudinary_name;
                // The casts narrow the thumbnail dimensions to int.
                thumbWidth = (int) thumb.width;
                thumbHeight = (int) thumb.height;
            }
        }
    }

    public OfferRecord(Promotion promotion, SectionTab kind) {
        this(promotion);
        this.kind = kind;
        buildCacheKey();
    }

    public OfferRecord(Promotion promotion, String variant) {
        this(promotion);
        this.variant = variant;
        buildCacheKey();
    }

    /**
     * Each constructor sets only one of variant and kind, so the key is id plus at most one
     * suffix. For example, id "42" with variant "b" gives "42_b", and id "42" with a kind named X
     * gives "42_X". A null id turns into the text "null", as in "null_b".
     */
    private void buildCacheKey() {
        cacheKey = id + (variant == null ? "" : "_" + variant) + (kind != null ? "_" + kind.name() : "");
    }

    /**
     * Copies url, the start and end dates, the interval and the thumbnail fields only where they
     * differ, and returns true if any was copied. id, cacheKey, kind, variant and createdDate are
     * never taken from record, so this row keeps its identity. record must not be null.
     */
    public boolean updateFrom(OfferRecord record) {
        boolean modified = false;

        if (!stringsEqual(url, record.url)) {
            this.url = record.url;
            modified = true;
        }

        if (!objectsEqual(startDate, record.startDate)) {
            this.startDate = record.startDate;
            modified = true;
        }
        if (!objectsEqual(endDate, record.endDate)) {
            this.endDate = record.endDate;
            modified = true;
        }
        if (!objectsEqual(intervalDays, record.intervalDays)) {
            this.intervalDays = record.intervalDays;
            modified = true;
        }

        if (!stringsEqual(thumbId, record.thumbId)) {
            this.thumbId = record.thumbId;
            modified = true;
        }
        if (!stringsEqual(thumbName, record.thumbName)) {
            this.thumbName = record.thumbName;
            modified = true;
        }
        if (!objectsEqual(thumbWidth, record.thumbWidth)) {
            this.thumbWidth = record.thumbWidth;
            modified = true;
        }
        if (!objectsEqual(thumbHeight, record.thumbHeight)) {
            this.thumbHeight = record.thumbHeight;
            modified = true;
        }
        return modified;
    }

    /**
     * Cheap int checks run first. kind is compared by reference, while the other object fields go
     * through Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferRecord that = (OfferRecord) o;
        if (this.thumbWidth != that.thumbWidth) return false;
        if (this.thumbHeight != that.thumbHeight) return false;
        if (!Objects.equals(this.cacheKey, that.cacheKey)) return false;
        if (!Objects.equals(this.id, that.id)) return false;
        if (!Objects.equals(this.variant, that.variant)) return false;
        if (this.kind != that.kind) return false;
        if (!Objects.equals(this.url, that.url)) return false;
        if (!Objects.equals(this.createdDate, that.createdDate)) return false;
        if (!Objects.equals(this.startDate, that.startDate)) return false;
        if (!Objects.equals(this.endDate, that.endDate)) return false;
        if (!Objects.equals(this.intervalDays, that.intervalDays)) return false;
        if (!Objects.equals(this.thumbId, that.thumbId)) return false;
        if (!Objects.equals(this.thumbName, that.thumbName)) return false;
        return true;
    }

    /**
     * Hashes exactly the fields equals compares, so equal records share a hash. The fields are
     * public and mutable, so changing one while the record sits in a hash-based collection leaves
     * it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(thumbWidth, thumbHeight, cacheKey, id, variant, kind, url, createdDate,
                startDate, endDate, intervalDays, thumbId, thumbName);
    }
}
