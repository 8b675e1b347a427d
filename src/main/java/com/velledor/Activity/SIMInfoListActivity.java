package com.velledor.Activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;

import java.util.Arrays;
import java.util.List;

import app.adapters.SimListAdapter;
import app.ads7.AdsManager;
import base.BaseActivity;
import models.SimEntry;

/**
 * The list of mobile operators; a tap opens the operator's service codes in SIMInfoDetailsActivity.
 */
public class SIMInfoListActivity extends BaseActivity {

    /** The label of each service code, in the order of every operator's details. */
    public static String[] simLabels = {"Customer care", "Balance enquiry", "Own number"};

    /** The first code names, in brackets, where it can be dialled from; the dialler drops that part. */
    public static List<SimEntry> simInfoList = Arrays.asList(
            new SimEntry(R.drawable.sim_airtel, "Airtel", "121(from an Airtel mobile)", "*123#", "*282#"),
            new SimEntry(R.drawable.sim_jio, "Jio", "198(from a Jio mobile)", "*333#", "*1#"),
            new SimEntry(R.drawable.sim_vi, "Vi (Vodafone Idea)", "199(from a Vi mobile)", "*199#", "*111*2#"),
            new SimEntry(R.drawable.sim_bsnl, "BSNL", "1503(from a BSNL mobile)", "*123#", "*888#"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siminfo_list);
        AdsManager.showNativeAds(this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(SIMInfoListActivity.this);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rvSimList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SimListAdapter(this, BankInfoListActivity.withAdRows(simInfoList), recyclerView));
    }
}
