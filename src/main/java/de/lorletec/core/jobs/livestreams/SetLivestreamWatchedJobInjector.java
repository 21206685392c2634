/*
 * Assigns the CourseApi used by SetLivestreamWatchedJob.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.interfaces.CourseApi;

public final class SetLivestreamWatchedJobInjector {
  public static void injectApi(SetLivestreamWatchedJob target, CourseApi source) {
    target.api = source;
  }
}
