package androidx.activity;

/**
 * The app's static holder for state shared between screens: the number lookup, the code
 * finder that is open and the traffic map options.
 */
public final class SharedState {
    /** ISO name code of the country chosen in the number screen's picker. */
    public static String countryNameCode;
    /** The mobile number typed. */
    public static String mobileNumber;
    /** The number's leading digits looked up in mobileNumberfinder. */
    public static String numberPrefix;
    /** The chosen country's phone code with "+". */
    public static String countryCodeWithPlus;
    /** "FindSTD" or "FindISD": the code finder the suggestion list belongs to. */
    public static String codeFinder;
    /** Traffic layer on. */
    public static boolean trafficEnabled;
    /** My-location layer on. */
    public static boolean myLocationEnabled;
    /** Map type label; the map opens as "Normal" until another is chosen. */
    public static String mapType = "Normal";
}
