/*
 * Subclass of JobParamsBuilder that adds no fields or methods of its own.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.jobs.JobParamsBuilder;

public class BaseProfileJob extends JobParamsBuilder {
}
