/*
 * Shows one bank's details, passed in as intent extras (a title and three numbers), and wires each
 * number to a dial button and a share button. onCreate reads the four extras once into fields and
 * fills four text views. Every click handler later reads those same fields, so the shown, dialled
 * and shared values always match. Back presses, from the system or the on-screen arrow, go through
 * one dispatcher callback that hands control to the interstitial ad manager.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsManager;

import base.BaseActivity;

public class BankInfoDetailsActivity extends BaseActivity {

    public String title, customerNumber, balanceNumber, miniStatement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info_details);
        AdsManager.showNativeAds(this, 120, 1, false);

        // A missing extra leaves its field null, and the concatenations below then render it as
        // the text "null", for example "tel:null".
        title = getIntent().getStringExtra("title");
        customerNumber = getIntent().getStringExtra("customer");
        balanceNumber = getIntent().getStringExtra("balance");
        miniStatement = getIntent().getStringExtra("statement");

        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvBalanceNumber)).setText(balanceNumber);
        ((TextView) findViewById(R.id.tvCustomerNumber)).setText(customerNumber);
        ((TextView) findViewById(R.id.tvMiniStatement)).setText(miniStatement);

        findViewById(R.id.customercare_phonecall).setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Uri uri = Uri.parse("tel:" + customerNumber);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(dialIntent);
        });
        findViewById(R.id.balance_phonecall).setOnClickListener(view -> {
            Uri uri = Uri.parse("tel:" + balanceNumber);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(dialIntent);
        });
        findViewById(R.id.statement_phonecall).setOnClickListener(view -> {
            Uri uri = Uri.parse("tel:" + miniStatement);
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(dialIntent);
        });

        // The three share handlers differ only in the number sent and the subject label. The
        // subject is the title plus a fixed phrase, the body is the bare number, and the chooser
        // lets the user pick the target app.
        findViewById(R.id.share1).setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String extraTxt = title + " to check the bank balance number is:---";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, extraTxt);
            sendIntent.putExtra(Intent.EXTRA_TEXT, balanceNumber);
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        });
        findViewById(R.id.share2).setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, customerNumber);
            sendIntent.setType("text/plain");
            String extraTxt = title + " to check the customercare number is :---";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, extraTxt);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
            startActivity(shareIntent);
        });
        findViewById(R.id.share3).setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String extraTxt = title + " to check the ministatement number is :---";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, extraTxt);
            sendIntent.putExtra(Intent.EXTRA_TEXT, miniStatement);
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        });

        // The arrow goes through the dispatcher rather than finishing directly, so it takes the
        // same path as the system back gesture.
        findViewById(R.id.ivBack).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // Registered as enabled, this callback takes every back press and does not finish the
        // activity itself; what happens next is left to the ad manager call.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(BankInfoDetailsActivity.this);
            }
        });
    }
}
