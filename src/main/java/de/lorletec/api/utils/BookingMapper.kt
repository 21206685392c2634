/*
 * Converts subscriptions into a membership list, copying id, rate name, dates and price one field
 * at a time.
 */
package de.lorletec.api.utils

import app.model3.Subscription
import app.core.settings.Membership
import app.core.settings.MembershipList

object BookingMapper {
    private fun toDto(sub: Subscription): Membership {
        val m = Membership()
        m._id = sub.id
        m.referenceCode = sub.rateName
        m.startDate = sub.startDate
        m.endDate = sub.endDate
        m.fee = sub.price
        // The cancellation date is set only for canceled subscriptions.
        if (sub.isCanceled()) m.cancellation_date = sub.cancelationDate
        return m
    }

    @JvmStatic
    fun mapList(list: List<Subscription?>?): MembershipList? {
        // Null or empty input returns null, and null entries are skipped.
        if (list.isNullOrEmpty()) return null
        val mList = ArrayList<Membership>(list.size)
        for (sub in list) {
            if (sub == null) continue
            mList.add(toDto(sub))
        }
        return MembershipList(mList)
    }
}
