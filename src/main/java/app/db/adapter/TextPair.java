package app.db.adapter;

@Deprecated
public class TextPair {

    //first value of the pair
    public String first;

    //second value of the pair
    public String second;

    /**
     * Both values start as null until they are assigned.
     */
    public TextPair() {
    }
}
