/*
 * Sends an invite of an InviteType for a profile id through ProfileService. It publishes the
 * returned UserActivity in an InviteActivityRequest that also carries that type.
 */
package de.lorletec.core.jobs.profile;

import javax.inject.Inject;

import app.api.request2.InviteActivityRequest;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

public class InviteProfileJob extends AuthenticatedJob<UserActivity> {
  private String profileId;
  private InviteType type;

  @Inject
  protected transient ProfileService profileService;

  @Override
  protected ResultHolder<UserActivity> createResultEvent() {
    return new InviteActivityRequest(type, eventId);
  }

  @Override
  protected UserActivity loadResult() {
    return profileService.invite(profileId, type);
  }
}
