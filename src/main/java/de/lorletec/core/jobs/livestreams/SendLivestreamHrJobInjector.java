/*
 * Assigns the CourseService used by SendLivestreamHrJob.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.service.CourseService;

public final class SendLivestreamHrJobInjector {
  public static void injectApi(SendLivestreamHrJob target, CourseService source) {
    target.api = source;
  }
}
