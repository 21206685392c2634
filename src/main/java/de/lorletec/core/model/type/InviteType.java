package de.lorletec.core.model.type;

/**
 * The kind of an invite to a profile; its name goes to the server as the invite's sub_type.
 */
public class InviteType {

    private final String name;

    public InviteType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
