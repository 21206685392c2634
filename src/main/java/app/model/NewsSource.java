/*
 * Enum with a single constant, gym_news, whose name() is its only string form.
 */
package app.model;

public enum NewsSource {
    gym_news
}
