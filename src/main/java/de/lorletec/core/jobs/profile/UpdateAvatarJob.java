/*
 * Authenticated job that records a new avatar from an uploaded image's cloud name, id, size,
 * parent, comment and file path. loadResult sends these through ProfileService.updateAvatar and
 * then stores the outcome in one of two places, chosen by BaseApp.getFlagCache(). Both
 * ProfileService and AppConfig come from UpdateAvatarJobInjector.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Avatar;

import app.api.request2.AvatarRequest;
import app.contract.AppConfig;
import feedback.ResultHolder;

public class UpdateAvatarJob extends AuthenticatedJob<Avatar> {

    ProfileService profileService;
    AppConfig settings;

    private String source;
    private String comment;
    private String filePath;

    public UpdateAvatarJob(String cloudinaryName, String cloudinaryId, int width, int height, String parent, String comment, String filePath, String eventId) {
        super(eventId);
        this.width = width;
        this.height = height;
        this.cloudinaryName = cloudinaryName;
        this.cloudinaryId = cloudinaryId;
        this.parent = parent;
        // source has no constructor parameter of its own; it always copies cloudinaryId, so
        // updateAvatar receives the same id in two positions.
        this.source = cloudinaryId;
        this.comment = comment;
        this.filePath = filePath;
    }

    @Override
    protected ResultHolder<Avatar> createResultEvent() {
        return new AvatarRequest(eventId);
    }

    @Override
    protected Avatar loadResult() {
        Avatar a = profileService.updateAvatar(cloudinaryId, width, height, parent, source, comment, filePath);
        // When the flag is true, only the cloudinary id and name are written to prefs and the
        // returned Avatar is not put into settings. When it is false, the Avatar is stored in the
        // profile info and prefs are left unchanged.
        if (BaseApp.getFlagCache()) {
            prefs.edit().putString("DORVOVEX_AVATAR_ID", cloudinaryId)
                    .putString("DORVOVEX_AVATAR_CLOUD", cloudinaryName)
                    .apply();
        } else {
            settings.getProfileInfo().setAvatar(a, true);
        }
        return a;
    }

    private int width;
    private int height;
    private String cloudinaryName;
    private String cloudinaryId;
    private String parent;
}
