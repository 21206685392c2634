// Stand-in for DBFlow's IMultiKeyCacheConverter: makes one cache key from several key columns.
package com.raizlabs.android.dbflow.structure.cache;

public interface IMultiKeyCacheConverter<CacheKey> {

    CacheKey getCachingKey(Object[] values);
}
