/*
 * Looks up international dialling codes by country name or by code, from the isdcodes table, which
 * is loaded once into a list in onCreate. Two toggle buttons switch the search mode, setting the
 * input type, the hint and the searchByIsdCode flag that the suggestion filter receives. Typing
 * feeds the adapter's filter and shows suggestions. The search button instead scans the list for
 * an exact match and shows it in the result layout.
 */
package com.velledor.Activity;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.madhuvan.mobile.number.locationtracker.R;

import app.ads7.AdsManager;

import database.ContactListDatabaseHelper;

import models.StdCodeEntry;

import java.util.ArrayList;

import app.adapters.CodeAdapter;

import base.BaseActivity;

public class FindISDCodeActivity extends BaseActivity {
    public TextView findByCityButton;
    public TextView findBySTDButton;
    /**
     * These views are held in static fields, so all instances of the activity share them and the
     * latest onCreate overwrites them.
     */
    public static EditText searchEditText;
    public static RecyclerView suggestionList;
    public TextView stdText;
    public TextView cityText;
    public static LinearLayout searchResultLayout;

    /**
     * Filled from the database in onCreate; the adapter is built over this same list, and search
     * scans it.
     */
    public ArrayList<StdCodeEntry> isdCodes = new ArrayList<>();

    public CodeAdapter isdCodeAdapter;

    /**
     * false selects country-name mode and true selects code mode; the field starts as false.
     */
    public boolean searchByIsdCode = false;

    public String isdCode;
    public String countryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_isdcode);
        AdsManager.showNativeAds(this, 120, 1, false);

        findByCityButton = findViewById(R.id.tvFindByCity);
        findBySTDButton = findViewById(R.id.tvFindBySTD);
        stdText = findViewById(R.id.tvSTD);
        cityText = findViewById(R.id.tvCity);
        searchEditText = findViewById(R.id.etSearch);
        suggestionList = findViewById(R.id.rvSuggestion);
        searchResultLayout = findViewById(R.id.llSearchResult);

        findViewById(R.id.ivBack).setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        findByCityButton.setOnClickListener(view -> {
            findByCityButton.setBackgroundResource(R.drawable.bg_rounded_button);
            findByCityButton.setTextColor(getResources().getColor(R.color.buttonTextColor));

            findBySTDButton.setTextColor(getResources().getColor(R.color.grey));
            findBySTDButton.setBackgroundResource(R.drawable.bg_rounded_layout);

            searchEditText.setHint("Enter Country Name");
            // Clearing the text fires afterTextChanged with an empty string, which hides the
            // suggestions as well.
            searchEditText.setText("");
            searchByIsdCode = false;
            searchResultLayout.setVisibility(View.GONE);
            suggestionList.setVisibility(View.GONE);
            searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        });

        findBySTDButton.setOnClickListener(view -> {
            findBySTDButton.setBackgroundResource(R.drawable.bg_rounded_button);
            findBySTDButton.setTextColor(getResources().getColor(R.color.buttonTextColor));

            findByCityButton.setTextColor(getResources().getColor(R.color.grey));
            findByCityButton.setBackgroundResource(R.drawable.bg_rounded_layout);

            searchEditText.setHint("Enter ISD Code");
            searchEditText.setText("");
            searchByIsdCode = true;
            searchResultLayout.setVisibility(View.GONE);
            suggestionList.setVisibility(View.GONE);
            searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        });

        findViewById(R.id.tvSearch).setOnClickListener(view -> {
            search(searchEditText);
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Suggestions appear only when the trimmed text is non-empty and rows were loaded,
                // so input of spaces alone counts as empty. The untrimmed text is what reaches the
                // filter.
                if (searchEditText.getText().toString().trim().length() != 0 && isdCodes.size() != 0) {
                    suggestionList.setVisibility(View.VISIBLE);
                    isdCodeAdapter.filter(s.toString(), searchByIsdCode);
                } else {
                    suggestionList.setVisibility(View.GONE);
                }
            }
        });

        isdCodes = new ArrayList<>();
        Cursor cursor = ContactListDatabaseHelper.query("SELECT * FROM isdcodes");
        // Together, the null check, the getCount check and moveToFirst handle a null or empty
        // result. Either branch creates an adapter, over an empty list when no rows came back, so
        // isdCodeAdapter is always set by the end of onCreate.
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                StdCodeEntry isdCodeModel = new StdCodeEntry();
                isdCodeModel.code = cursor.getString(cursor.getColumnIndex("isdcode"));
                isdCodeModel.name = cursor.getString(cursor.getColumnIndex("country"));
                isdCodes.add(isdCodeModel);
                cursor.moveToNext();
            }
            isdCodeAdapter = new CodeAdapter(isdCodes);
            suggestionList.setAdapter(isdCodeAdapter);
            suggestionList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            isdCodeAdapter = new CodeAdapter(isdCodes);
            suggestionList.setAdapter(isdCodeAdapter);
            suggestionList.setLayoutManager(new LinearLayoutManager(this));
        }
        // The cursor is closed only after every row has been copied into entry objects, so the
        // list stays usable without it.
        if (cursor != null) {
            cursor.close();
        }

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(FindISDCodeActivity.this);
            }
        });
    }

    /**
     * Scans every entry without stopping at a match, so when several rows match, the last one
     * wins. A row matches when the text equals its name ignoring case, or equals its code exactly;
     * searchByIsdCode is not consulted, so this holds in both modes. For example, "abc" matches a
     * row named "ABC". With no match, the previous result stays in isdCode and countryName, which
     * are null before the first hit.
     */
    private void search(EditText myEditText) {
        searchResultLayout.setVisibility(View.VISIBLE);
        suggestionList.setVisibility(View.GONE);
        for (int i = 0; i < isdCodes.size(); i++) {
            String searchString = myEditText.getText().toString();
            if (searchString.toLowerCase().equals(isdCodes.get(i).name.toLowerCase()) || searchString.equals(isdCodes.get(i).code)) {
                isdCode = isdCodes.get(i).code;
                countryName = isdCodes.get(i).name;
            }
        }
        cityText.setText(countryName);
        stdText.setText(isdCode);
    }
}
