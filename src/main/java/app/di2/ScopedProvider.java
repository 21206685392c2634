package app.di2;

import Xb.a_2;

/**
 * Adds no members beyond a_2.
 */
public interface ScopedProvider<T> extends a_2<T> {
}
