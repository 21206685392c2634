/*
 * Maps tracker ids 1 and 2 to fixed name strings; any other id returns an empty string.
 */
package app.importer;

public class TrackerNames {
    public static String trackerName(int trackerId){
        switch (trackerId){
            case 1:
                return "runtastic";
            case 2:
                return "gfit";
        }
        return "";
    }
}
