package de.lorletec.core.jobs.profile;

import de.lorletec.core.jobs.AuthenticatedJob;

/**
 * Base of the profile jobs that use the profile API directly; no job is made from it itself.
 */
public abstract class ProfileApiJob extends AuthenticatedJob<Void> {
}
