/*
 * Job that loads a vacation with a fixed field selection and turns it into a
 * ConversationInvitation for the current user. buildInvitation is static and can also be called on
 * its own. It highlights the vacation title, else the poi title, else nothing, in a localized
 * headline, appends the owner name in bold and copies the owner avatar as the image. loadResult
 * builds an invitation only when the vacation exists and its owner differs from the stored profile
 * id. Otherwise it clears publishResult and returns null. The api and settings fields must be
 * injected before the job runs.
 */
package de.lorletec.core.jobs.vacations;

import android.content.Context;
import android.text.Html;

import de.lorletec.R;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.VacationPost;
import app.contract.AppConfig;
import app.util.EmptyUtils;
import feedback.ResultHolder;

public class VacationInvitationJob extends AuthenticatedJob<ConversationInvitation> {

    public static class VacationInvitationResult extends ResultHolder<ConversationInvitation> {
        public VacationInvitationResult(String eventId) {
            super(eventId);
        }
    }

    public static ConversationInvitation buildInvitation(Context context, VacationPost vacation) {
        final ConversationInvitation in = new ConversationInvitation(1);
        in.id = vacation.id;

        // The title wins over the poi title. When neither is set, an empty string fills the
        // placeholder, so the headline is just the resource text followed by ": <b>owner</b>".
        if (EmptyUtils.isEmptyString(vacation.title)) {
            if (EmptyUtils.isEmptyString(vacation.getPoiTitle())) {
                in.titleSpan = Html.fromHtml(context.getString(R.string.invitation_to_vacation_invitation_by_profile, "")
                        + ": <b>" + vacation.getOwnerName() + "</b>");
            } else {
                in.titleSpan = Html.fromHtml(context.getString(R.string.invitation_to_vacation_invitation_by_profile, " <b>" + vacation.getPoiTitle() + "</b>")
                        + ": <b>" + vacation.getOwnerName() + "</b>");
            }
        } else {
            in.titleSpan = Html.fromHtml(context.getString(R.string.invitation_to_vacation_invitation_by_profile, " <b>" + vacation.title + "</b>")
                    + ": <b>" + vacation.getOwnerName() + "</b>");
        }

        // An empty or null avatar leaves imageUrl as ConversationInvitation initialised it.
        if (!EmptyUtils.isEmptyString(vacation.ownerAvatar)) {
            in.imageUrl = vacation.ownerAvatar;
        }

        return in;
    }

    private String id;

    ProfileApi api;

    AppConfig settings;

    public VacationInvitationJob(String id) {
        // The base job gets an empty event id, so the result event carries that empty id.
        super("");
        this.id = id;
    }

    @Override
    protected ResultHolder<ConversationInvitation> createResultEvent() {
        return new VacationInvitationResult(eventId);
    }

    @Override
    protected ConversationInvitation loadResult() {
        // Selects title, owner and participant usernames, participant status, trip dates, poi
        // title and thumbnail media, and expands owner, participant profiles and poi; the
        // thumbnail selectors come from Cloudinary.toSelect.
        VacationPost vacation = api.getVacation(id,
                "title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title," + Cloudinary.toSelect("owner.media.thumb", "participants.profile.media.thumb"),
                "owner,participants.profile,poi").data;

        // don't show if it's your own vacation
        if (vacation != null && !settings.getProfileId().equals(vacation.owner)) {
            return buildInvitation(getApplicationContext(), vacation);
        }

        // Reached when the vacation is null or is owned by the current profile.
        publishResult = false;
        return null;
    }
}
