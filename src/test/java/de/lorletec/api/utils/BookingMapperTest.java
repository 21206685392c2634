/*
 * Builds a Subscription by hand and maps it with BookingMapper.mapList. It checks the id, rate
 * name and fee, and how the cancellation date depends on the cancellation status.
 */
package de.lorletec.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.settings.MembershipList;
import app.model3.Subscription;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/** A member's subscriptions from the booking backend become the profile's memberships. */
public class BookingMapperTest {

    @Test
    public void subscriptionsBecomeMemberships() {
        Subscription sub = new Subscription();
        sub.id = "s1";
        sub.rateName = "Premium";
        sub.price = 29.9f;
        sub.cancelationDate = new Date(1000);
        // The null entry is dropped, so two inputs give one membership. The subscription id
        // becomes _id and the rate name becomes the reference code.
        MembershipList list = BookingMapper.mapList(Arrays.asList(sub, null));
        assertEquals(1, list.list.size());
        assertEquals("s1", list.list.get(0)._id);
        assertEquals("Premium", list.list.get(0).referenceCode);
        // not canceled: the cancellation date stays unset
        assertNull(list.list.get(0).cancellation_date);
        assertEquals(29.9f, list.list.get(0).getFee(), 0.001f);
        // With the status CANCELED, the same date now comes through. An empty input list maps to
        // null rather than to an empty membership list.
        sub.cancelationStatus = "CANCELED";
        assertEquals(new Date(1000), BookingMapper.mapList(Arrays.asList(sub)).list.get(0).cancellation_date);
        assertNull(BookingMapper.mapList(Collections.emptyList()));
    }
}
