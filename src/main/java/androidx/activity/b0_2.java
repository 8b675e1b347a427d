package androidx.activity;

/**
 * The app's static holder for state shared between screens: the number lookup (a-d), the code
 * finder that is open (e) and the traffic map options (f-h).
 */
public final class b0_2 {
    /** ISO name code of the country chosen in the number screen's picker. */
    public static String a;
    /** The mobile number typed. */
    public static String b;
    /** The number's leading digits looked up in mobileNumberfinder. */
    public static String c;
    /** The chosen country's phone code with "+". */
    public static String d;
    /** "FindSTD" or "FindISD": the code finder the suggestion list belongs to. */
    public static String e;
    /** Traffic layer on. */
    public static boolean f;
    /** My-location layer on. */
    public static boolean g;
    /** Map type label; the map opens as "Normal" until another is chosen. */
    public static String h = "Normal";
}
