/*
 * Shows a single-column list built by TrendingAppsAdapter and a next control that hands an intent
 * for MainActivity to AdsManager.showInterstitialThenStart; back presses go to
 * AdsConstantClass.showExitDialog instead of closing the screen.
 */
package com.velledor.Ads.AdsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Activity.MainActivity;
import com.velledor.Ads.AdsOther.AdsConstantClass;

import app.ads7.AdsManager;

import base.BaseActivity;

import adapter.TrendingAppsAdapter;

public class AdsAppListActivity extends BaseActivity {

    public RecyclerView trendingAppsView;
    public TrendingAppsAdapter adapter;
    public TextView nextView;

    /**
     * Delegates back presses to AdsConstantClass.showExitDialog
     */
    @Override
    public void onBackPressed() {
        AdsConstantClass.showExitDialog(this);
    }

    /**
     * Called when the activity is created
     * Initializes the trending apps view and click listeners
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_app_list);

        trendingAppsView = findViewById(R.id.RV_TrendingApps);
        nextView = findViewById(R.id.TV_Next);

        // A span count of 1 puts one item on each row, so the grid lays out as a plain vertical
        // list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The adapter gets only this activity, so the items it shows come from its own source, not
        // from anything passed in here.
        adapter = new TrendingAppsAdapter(this);
        trendingAppsView.setLayoutManager(gridLayoutManager);
        trendingAppsView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /**
         * Called when the user clicks the next button
         */
        nextView.setOnClickListener(view -> {
            // MainActivity is not started directly; the intent goes to AdsManager together with
            // this activity and the flag true.
            AdsManager.showInterstitialThenStart(AdsAppListActivity.this,new Intent(AdsAppListActivity.this, MainActivity.class),true);
        });

    }


}
