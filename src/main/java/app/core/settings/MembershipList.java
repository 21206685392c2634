/*
 * Typed ListModelHolder of Membership entries; the constructor hands the list to the holder.
 */
package app.core.settings;

import de.lorletec.api.model.ListModelHolder;

import java.util.List;

public class MembershipList
        extends ListModelHolder<Membership> {

    public MembershipList(List<Membership> memberships) {
        super(memberships);
    }
}
