/*
 * Exit screen with cancel, rate and exit controls, plus a three-column grid from ExitAppsAdapter
 * that is set up only when the loaded config has a non-empty trendingApps list.
 */
package com.velledor.Ads.AdsActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsConfigManager;

import base.BaseActivity;

import adapter.ExitAppsAdapter;

public class ExitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        RecyclerView trendingAppsView = findViewById(R.id.RV_TrendingApps);

        // The checks run left to right, so a missing config or list stops before size() is called;
        // otherwise the RecyclerView keeps no layout manager or adapter and shows nothing.
        if(AdsConfigManager.getConfig() != null && AdsConfigManager.getConfig().trendingApps != null && AdsConfigManager.getConfig().trendingApps.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            ExitAppsAdapter adapter = new ExitAppsAdapter(this);
            trendingAppsView.setLayoutManager(gridLayoutManager);
            trendingAppsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        TextView cancelView = findViewById(R.id.TV_Cancel);
        TextView rateView = findViewById(R.id.TV_Rate);
        TextView exitView = findViewById(R.id.TV_Exit);

        // Cancel calls onBackPressed, which this class does not override.
        cancelView.setOnClickListener(view -> onBackPressed());
        rateView.setOnClickListener(view -> {
            Context context = ExitActivity.this;
            // The market: URI is tried first; if no app can handle it, ActivityNotFoundException
            // sends the user to the web store page for the same package name.
            String marketUrl = "market://details?id=" + context.getPackageName();
            String webStoreUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
            } catch (ActivityNotFoundException unused) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUrl)));
            }
        });
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, not just this exit screen.
        exitView.setOnClickListener(view -> finishAffinity());
    }
}
