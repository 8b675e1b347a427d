package models;

/**
 * One mobile operator of the SIM list: its logo, its name (the list row and the details title) and
 * its service codes, one per label of SIMInfoListActivity.simLabels.
 */
public class SimEntry {
    public int logoRes;
    public String name;
    public Info info;

    public SimEntry(int logoRes, String name, String... details) {
        this.logoRes = logoRes;
        this.name = name;
        this.info = new Info(details);
    }

    /** The operator's codes, in the order of SIMInfoListActivity.simLabels. */
    public static class Info {
        public String[] details;

        public Info(String[] details) {
            this.details = details;
        }
    }
}
