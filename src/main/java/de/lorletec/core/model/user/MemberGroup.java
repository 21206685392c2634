package de.lorletec.core.model.user;

import java.util.List;

/**
 * A member group of a profile and the facilities it grants while active.
 */
public class MemberGroup {
    public String _id;
    public boolean is_active;
    public List<Facilities> facilities;
}
