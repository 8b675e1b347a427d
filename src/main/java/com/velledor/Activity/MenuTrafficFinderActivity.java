/*
 * Binds eight views once the layout is set and gives each a click listener. The five map-type
 * labels act as a radio group: a tap gives the tapped label the bg_rounded_button background,
 * resets the other four to bg_black_border, and stores its name in SharedState.mapType, so the
 * last tap wins. The two checkboxes write their flags through their own listener classes, and
 * tvShowmap opens the map screen through AdsManager. Back presses, including the back arrow, go to
 * a callback that shows an interstitial ad.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.SharedState;

import app.ads7.AdsManager;
import androidx.core.content.ContextCompat;
import base.BaseActivity;

import com.madhuvan.mobile.number.locationtracker.R;
import com.velledor.Ads.AdsOther.AdsConstantClass;

/**
 * Options screen for the traffic map: one of five map types plus two checkbox toggles, then
 * TrafficFinderMainActivity opens. Choices are written to SharedState fields rather than passed in the
 * intent.
 */
public class MenuTrafficFinderActivity extends BaseActivity  {
    /**
     * View references bound in onCreate after setContentView; they are null until then, and the
     * listeners below read them through the activity instance.
     */
    public CheckBox trafficCheckBox;
    public TextView terrainView;
    public TextView normalView;

    public TextView showMapView;
    public TextView satelliteView;
    public CheckBox  myLocationCheckBox;

    public TextView noneView;
    public TextView hybridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_traffic_finder);

        // Both ad calls run on every creation, before any view is bound or listener set.
        AdsConstantClass.showTrendingAppDialog(MenuTrafficFinderActivity.this);
        AdsManager.showNativeAds(MenuTrafficFinderActivity.this, 120, 1, false);

        // These lookups must follow setContentView; before it, findViewById returns null and the
        // setOnClickListener calls below would throw.
        this.showMapView = findViewById(R.id.tvShowmap);
        this.satelliteView = findViewById(R.id.tvSatellite);
        this.trafficCheckBox = findViewById(R.id.cbTraffic);
        this.noneView = findViewById(R.id.tvNone);
        this.hybridView = findViewById(R.id.tvHybrid);
        this.myLocationCheckBox = findViewById(R.id.cbMyLocation);
        this.normalView = findViewById(R.id.tvNormal);
        this.terrainView = findViewById(R.id.tvTerrain);



        // Routes through the dispatcher so the arrow ends up in the same callback as the system
        // back press.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Enabled from the start, so this callback takes every back press in place of the default
        // finish; leaving the screen then depends on AdsManager.showInterstitialAd.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AdsManager.showInterstitialAd(MenuTrafficFinderActivity.this);
            }
        };
        dispatcher.addCallback(callback);

        // SharedState.mapType is static and outlives this activity, while the highlight comes from
        // the layout on each creation, so after recreation the shown label and the stored type can
        // differ.
        this.normalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                activity.noneView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.normalView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_rounded_button));
                activity.terrainView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.hybridView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.satelliteView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                SharedState.mapType = "Normal";
            }
        });

        // Example: tapping Normal then Hybrid leaves only Hybrid highlighted and mapType equal to
        // "Hybrid", because this handler also resets Normal's background.
        this.hybridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                activity.noneView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.normalView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.terrainView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.hybridView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_rounded_button));
                activity.satelliteView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                SharedState.mapType = "Hybrid";
            }
        });

        // Stores the literal "None", so after any map-type tap mapType holds one of five non-null
        // strings.
        this.noneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                activity.noneView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_rounded_button));
                activity.normalView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.hybridView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.terrainView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.satelliteView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                SharedState.mapType = "None";
            }
        });

        // No selection is required first; if no label was tapped, mapType keeps whatever value it
        // already had.
        this.showMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                // The intent carries no extras; the selections made on this screen live only in
                // the SharedState fields.
                AdsManager.showInterstitialThenStart(activity, new Intent(activity, TrafficFinderMainActivity.class), false);
            }
        });

        // Unlike the others, this handler resets terrain last, but each of the five labels still
        // gets exactly one background per tap.
        this.satelliteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                activity.noneView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.normalView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.hybridView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.satelliteView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_rounded_button));
                // Satellite and terrain set SharedState.mapType between background updates; the order of these
                // calls does not change the result.
                SharedState.mapType = "Satellite";

                activity.terrainView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));

            }
        });

        // Every handler sets all five backgrounds itself, so adding another map type means adding
        // its reset to each of these handlers.
        this.terrainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MenuTrafficFinderActivity activity = MenuTrafficFinderActivity.this;
                activity.noneView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.normalView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.hybridView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                activity.satelliteView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_black_border));
                SharedState.mapType = "Terrain";
                activity.terrainView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.bg_rounded_button));
            }
        });

        // Both checkboxes set their flag to the box's checked state on each click.
        this.trafficCheckBox.setOnClickListener(new TrafficToggleListener());

        // Opening the screen writes neither flag; they change only on clicks, so until then they
        // hold earlier values or their defaults.
        this.myLocationCheckBox.setOnClickListener(new MyLocationToggleListener());

    }
}
