/*
 * Maps each sort option to the string getSort returns. The *_DESC constants carry a leading minus,
 * as do ORDER_NUMBER, HAS_AVATAR and DATE_ACTIVATED.
 */
package api.model;

public enum SortOrder {

    CREATED_DESC("-created"),
    UPDATED_DESC("-updated"),
    RATE_DESC("-act_rte_stat.avg"),
    RATE_COUNT_DESC("-act_lke_count"),
    TITLE("title"),
    RANDOM("rand"),
    ORDER_NUMBER("-order_number"),
    HAS_AVATAR("-has_avatar"),
    DATE_ACTIVATED("-settings.workout.is_seeking_activated"),
    USERNAME("username");

    private String sort;

    SortOrder(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}
