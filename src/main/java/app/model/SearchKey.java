/*
 * Search key constants spelled in lowercase, so name() gives strings such as category_id directly.
 */
package app.model;

public enum SearchKey {
    poi,
    news,
    course,
    exercise,
    playlist,
    menu,
    category_id

}
