package de.lorletec.common.model;

import java.util.List;

/**
 * Who joined and (by id) who left a livestream.
 */
public class LivestreamUsersEvent {

    public List<LivestreamUser> join;

    public List<String> leave;
}
