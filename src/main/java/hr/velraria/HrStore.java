/*
 * A registry that sensors acquire by id, with a LivestreamListener and optional tags, and give
 * back with remove. addUsers and removeUsers take a sensor type.
 */
package hr.velraria;

public interface HrStore {
    void addUsers(int i);

    boolean isAcquired(String str, LivestreamListener livestreamListener);

    void remove(String str);

    void removeUsers(int i);

    boolean tryAcquire(String str, LivestreamListener livestreamListener, String... strArr);

    void unregister(String str);

    void triggerChannelEvent(String str, String str2, String str3);
}
