/*
 * Opens the SIM details screen for a tapped row. It converts the list position into a data index,
 * sends it as the "position" extra, and starts the screen through the ad manager's
 * interstitial-then-start call.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.velledor.Activity.SIMInfoDetailsActivity;

import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;

public final class SimClickListener implements View.OnClickListener {
    private final SimListAdapter adapter;
    private final int position;

    public SimClickListener(SimListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, SIMInfoDetailsActivity.class);

        // Map the adapter position back to the data index when ads are interleaved
        int selectedPos = position;
        int frequency = AdsConfigManager.getConfig().adFrequency;
        if (frequency != 0) {
            // When ads are on, the position is mapped with a block size of frequency*2+1. For
            // example, with frequency 1 and position 4, the result is 4 - 4/3 - 1 = 2.
            selectedPos = position - (position / ((frequency * 2) + 1)) - 1;
        }
        intent.putExtra("position", selectedPos);

        AdsManager.showInterstitialThenStart(adapter.activity, intent, false);
    }
}
