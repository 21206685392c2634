package app.core.settings;

import B5.c_2;

public class ProfileInvitation {

    @c_2("email")
    public String email;

    @c_2("profileId")
    public String profileId;

    /**
     * The id argument is stored as profileId.
     */
    public ProfileInvitation(String email, String id) {
        this.email = email;
        this.profileId = id;
    }
}
