package app.ads7;

import android.content.Context;

/**
 * Whether the user has rated the app, kept in "AdsData"/"isRated": once set, the home screen no
 * longer shows the rate dialog.
 */
public final class RatingState {

    public void setRated(Context context) {
        context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putBoolean("isRated", true).apply();
    }
}
