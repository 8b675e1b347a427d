/*
 * Shows the details of one SIM entry chosen on an earlier list screen. The caller passes the
 * entry's index as the "position" extra. onCreate reads it, takes the title and the detail list
 * from the static SIMInfoListActivity.simInfoList, and hands the details to SimDetailsAdapter in a
 * one-column grid. Back presses go to an ad call rather than the default finish.
 */
package com.velledor.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SimDetailsAdapter;
import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import base.BaseActivity;

public class SIMInfoDetailsActivity extends BaseActivity {
    public TextView tvTitle;
    public int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siminfo_details);
        AdsManager.showNativeAds(SIMInfoDetailsActivity.this, 120, 1, false);
        this.tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SIMInfoDetailsActivity.this);
            }
        });
        // Extras must be present: getExtras returns null when the intent carries none, and the
        // next line would then throw. A missing "position" key yields 0 from getInt.
        Bundle extras = getIntent().getExtras();
        int position = extras.getInt("position");
        this.position = position;
        // simInfoList must already be filled and hold this index; otherwise get throws.
        this.tvTitle.setText(SIMInfoListActivity.simInfoList.get(position).name);
        RecyclerView recyclerView = findViewById(R.id.rcDetailList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new SimDetailsAdapter(this, SIMInfoListActivity.simInfoList.get(this.position).info.details));
    }
}
