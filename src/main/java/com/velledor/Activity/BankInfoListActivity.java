package com.velledor.Activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.BankListAdapter;
import app.ads7.AdsConfigManager;
import app.ads7.AdsManager;
import base.BaseActivity;
import models.BankEntry;

/**
 * The list of banks; a tap opens the bank's customer care, balance enquiry and mini statement
 * numbers in BankInfoDetailsActivity.
 */
public class BankInfoListActivity extends BaseActivity {

    /** Each bank's customer care, missed-call balance enquiry and missed-call mini statement number. */
    public static final List<BankEntry> bankList = Arrays.asList(
            new BankEntry(R.drawable.bank_sbi, "State Bank of India", "18001234", "09223766666", "09223866666"),
            new BankEntry(R.drawable.bank_hdfc, "HDFC Bank", "18002026161", "18002703333", "18002703355"),
            new BankEntry(R.drawable.bank_icici, "ICICI Bank", "18001080", "9594612612", "9594613613"),
            new BankEntry(R.drawable.bank_axis, "Axis Bank", "18604195555", "18004195959", "18004196969"),
            new BankEntry(R.drawable.bank_baroda, "Bank of Baroda", "18005700", "8468001111", "8468001122"),
            new BankEntry(R.drawable.bank_canara, "Canara Bank", "18004250018", "09015483483", "09015734734"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info_list);
        AdsManager.showNativeAds(this, 120, 1, false);

        findViewById(R.id.ivBack).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(BankInfoListActivity.this);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rvBankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BankListAdapter(this, withAdRows(bankList), recyclerView));
    }

    /**
     * The rows the list adapters take: with the config's ad frequency f, an ad row (null) first and
     * again after every 2f entries, as SimClickListener maps a row back to its entry.
     */
    public static <T> ArrayList<T> withAdRows(List<T> entries) {
        int frequency = AdsConfigManager.getConfig().adFrequency;
        ArrayList<T> rows = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (frequency != 0 && i % (frequency * 2) == 0) {
                rows.add(null);
            }
            rows.add(entries.get(i));
        }
        return rows;
    }
}
