package adconfig;

/**
 * One "key:value" entry of a fail-sequence flag, e.g. "g:f" gives key "g" and value "f".
 */
public final class AdPair {
    public final String key;
    public final String value;

    public AdPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
