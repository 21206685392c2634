// Stand-in for the outside log size limit that the app sets at start (not served): nothing here keeps a sized log.
package limits;

public class SizeLimit {

    public static void setMax(int max) {
    }
}
