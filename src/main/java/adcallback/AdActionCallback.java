package adcallback;

/**
 * Outcome of an interstitial or app-open step. Each flow reports exactly one of these, and the
 * implementations move on (start the next screen, finish the current one).
 */
public interface AdActionCallback {

    // The ad was shown and closed.
    void onAdDismissed();

    // The 15 s load timeout ran out.
    void onAdFailedToShow();

    // No ad could be loaded or shown.
    void onAdUnavailable();
}
