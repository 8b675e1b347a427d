/*
 * Opens the bank detail screen when a bank row is tapped. The click copies the tapped entry's
 * balance, title, statement, image resource and customer fields into an Intent as extras, then
 * passes it to the ad manager, which shows an interstitial before starting that screen.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.velledor.Activity.BankInfoDetailsActivity;

import app.ads7.AdsManager;

public final class BankClickListener implements View.OnClickListener {
    private final BankListAdapter adapter;
    private final int position;

    public BankClickListener(BankListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BankInfoDetailsActivity.class);
        intent.putExtra("balance", adapter.items.get(position).balance);
        intent.putExtra("title", adapter.items.get(position).title);
        intent.putExtra("statement", adapter.items.get(position).statement);
        intent.putExtra("img", adapter.items.get(position).imageRes);
        intent.putExtra("customer", adapter.items.get(position).customer);

        AdsManager.showInterstitialThenStart(adapter.activity, intent,false);
    }
}
