/*
 * Assigns the CourseService used by JoinLeaveLivestreamJob.
 */
package de.lorletec.core.jobs.livestreams;

import de.lorletec.core.api.service.CourseService;

public final class JoinLeaveLivestreamJobInjector {
  public static void injectApi(JoinLeaveLivestreamJob target, CourseService source) {
    target.api = source;
  }
}
