/*
 * Keeps an access code in step between the server and the UserProfile held by settings.
 * forAccessCodes compares an old and a new profile and picks a mode. loadResult then runs the
 * matching ProfileService call, and saveAccessIds writes the resulting code and server id into the
 * stored profile. The mode is also copied into the result event's typeId.
 */
package de.lorletec.core.jobs.profile;

import com.google.gson.Gson;
import app.contract.AppConfig;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.user.AccessId;
import feedback.ResultHolder;
import app.json.PatchOperation;
import okhttp3.RequestBody;
import app.api.request2.AccessIdRequest;
import app.util.EmptyUtils;
import app.util.EqualityUtils;

import java.util.List;

public class AccessCodeJob extends AuthenticatedJob<AccessId> {

    private String access_code;
    private String modelId;
    // 0 = load, 1 = create, 2 = update, 3 = delete
    private int mode;

    protected Gson gson;

    protected ProfileService profileService;

    protected AppConfig settings;

    public AccessCodeJob(String access_code, String modelId, int mode, String eventId) {
        super(eventId);
        this.access_code = access_code;
        this.modelId = modelId;
        this.mode = mode;
    }

    /**
     * Depending on changes done in profile return the correct job. Or NULL if nothing is to be done
     */
    public static AccessCodeJob forAccessCodes(UserProfile old, UserProfile profile, String eventId) {
        // old1 and isEmpty flag an empty code in old and in profile, so both must be non-null and
        // have a training object. Example: old "" and new "abc" gives mode 1 with no id; old "abc"
        // and new "" gives mode 3 with the old id; old "abc" and new "xyz" gives mode 2; equal
        // codes give null.
        boolean old1 = EmptyUtils.isEmptyString(old.training.getAccessCode());
        boolean isEmpty = EmptyUtils.isEmptyString(profile.training.getAccessCode());
        if (old1 && isEmpty) {
            return null;
        } else if (old1) {
            return new AccessCodeJob(profile.training.getAccessCode(), null, 1, eventId);
        } else if (isEmpty) {
            return new AccessCodeJob(null, old.training.getAccessId(), 3, eventId);
        } else if (!EqualityUtils.stringsEqual(old.training.getAccessCode(), profile.training.getAccessCode())) {
            return new AccessCodeJob(profile.training.getAccessCode(), old.training.getAccessId(), 2, eventId);
        }
        return null;
    }

    /**
     * Compares the code and the id with the stored UserProfile one at a time and calls saveProfile
     * once, only if either differs. The profile info must be a UserProfile for these casts.
     */
    private void saveAccessIds(String accessCode, String modelId) {
        boolean save = false;
        if (!EqualityUtils.stringsEqual(((UserProfile) settings.getProfileInfo()).training.getAccessCode(), accessCode)) {
            ((UserProfile) settings.getProfileInfo()).training.setAccessCode(accessCode);
            save = true;
        }

        if (!EqualityUtils.stringsEqual(((UserProfile) settings.getProfileInfo()).training.getAccessId(), modelId)) {
            ((UserProfile) settings.getProfileInfo()).training.setAccessId(modelId);
            save = true;
        }
        if (save) {
            settings.saveProfile();
        }
    }

    @Override
    protected ResultHolder<AccessId> createResultEvent() {
        AccessIdRequest r = new AccessIdRequest(eventId);
        r.typeId = mode;
        return r;
    }

    @Override
    protected AccessId loadResult() {

        switch (mode) {
            case 0: {
                List<AccessId> list = profileService.getMyWorkoutId();
                // An empty list clears the stored code and id. Otherwise the first entry is taken
                // as the code to keep.
                if (EmptyUtils.isEmpty(list)) {
                    saveAccessIds("", null);
                    return null;
                }
                AccessId d = list.get(0);
                saveAccessIds(d.access_code, d._id);
                return d;
            }
            case 1: {
                // Each change mode calls the server before saveAccessIds, so if the call throws,
                // the stored values stay as they were.
                AccessId model = profileService.createAccessId(new AccessId(access_code, "workout"));
                saveAccessIds(access_code, model._id);
                break;
            }
            case 2: {
                RequestBody body = PatchOperation.applyReplace(gson, "access_code", access_code);
                // With no patch body, neither the server nor the stored profile is touched.
                if (body == null) {
                    return null;
                }
                profileService.updateAccessId(modelId, body);
                saveAccessIds(access_code, modelId);
                break;
            }
            case 3: {
                profileService.deleteAccessId(modelId);
                saveAccessIds("", null);
                break;
            }
        }
        // Modes 1 to 3, and any other mode value, end here with null; only a load returns an
        // AccessId.
        return null;
    }

}
