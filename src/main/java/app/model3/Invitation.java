package app.model3;

public class Invitation {

    @B5.c_2("_id")
    public String _id;

    @B5.c_2("owner")
    public String owner;

    @B5.c_2("target")
    public String target;

    @B5.c_2("status")
    public String status;

    @B5.c_2("references")
    public ProfileRelations references;

    public Invitation(String status) {
        this.status = status;
    }

    /**
     * True only for the exact string "accept"; "accepted" or a null status gives false.
     */
    public boolean isAccepted() {
        return "accept".equals(status);
    }
}
