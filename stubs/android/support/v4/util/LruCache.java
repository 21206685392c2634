// Stand-in for the support library's LruCache (support-v4 21.0.3, which the job queue library needs, is not served): the framework's LruCache does the work.
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
