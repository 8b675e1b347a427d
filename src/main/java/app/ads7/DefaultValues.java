/*
 * Holds one shared integer constant, set to zero in a static initialiser.
 */
package app.ads7;

public final class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
