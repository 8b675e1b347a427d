/*
 * Lets the user find an STD code by city name, or a city by STD code, using rows of the stdcodes
 * table that onCreate loads once into stdCodeEntries. Two toggle buttons set searchBySTD, swap the
 * hint and keyboard type, and clear the field. Each later edit drives CodeAdapter.filter and shows
 * or hides the suggestion list. The search button scans the loaded entries and writes the matched
 * city and code into the result views. The on-screen back arrow and the system back both reach one
 * dispatcher callback that shows an interstitial.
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

import app.adapters.CodeAdapter;
import app.ads7.AdsManager;
import com.madhuvan.mobile.number.locationtracker.R;
import database.ContactListDatabaseHelper;
import models.StdCodeEntry;
import base.BaseActivity;

import java.util.ArrayList;

public class FindSTDCodeActivity extends BaseActivity {

    public static LinearLayout searchResultLayout;
    public static EditText searchField;
    public TextView findByCityButton;
    public TextView findBySTDButton;
    public static RecyclerView suggestionList;
    public TextView cityView;
    public TextView stdView;
    public CodeAdapter stdCodeAdapter;
    public ArrayList<StdCodeEntry> stdCodeEntries = new ArrayList<StdCodeEntry>();

    /**
     * Picks the filter mode that afterTextChanged passes to CodeAdapter; false (city) is the
     * starting mode. The search button's matching does not read this flag.
     */
    public boolean searchBySTD = false;

    public String cityName;
    public String stdCode;

    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_stdcode);
        AdsManager.showNativeAds(this, 120, 1, false);

        findByCityButton = findViewById(R.id.tvFindByCity);
        findBySTDButton = findViewById(R.id.tvFindBySTD);
        stdView = findViewById(R.id.tvSTD);
        cityView = findViewById(R.id.tvCity);
        searchField = findViewById(R.id.etSearch);
        suggestionList = findViewById(R.id.rvSuggestion);
        searchResultLayout = findViewById(R.id.llSearchResult);

        /* Back press */
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        /* Find by city view */
        findByCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Styles this button as selected and the other as unselected; the STD handler
                // below mirrors these four calls the other way round.
                findByCityButton.setBackgroundResource(R.drawable.bg_rounded_button);
                findByCityButton.setTextColor(getResources().getColor(R.color.buttonTextColor));
                findBySTDButton.setTextColor(getResources().getColor(R.color.grey));
                findBySTDButton.setBackgroundResource(R.drawable.bg_rounded_layout);

                searchField.setHint("Enter City Name");
                // Clearing the text fires afterTextChanged with empty text, which hides the
                // suggestion list, so no suggestions from the old mode stay on screen after the
                // switch.
                searchField.setText("");
                searchBySTD = false;

                searchResultLayout.setVisibility(View.GONE);
                suggestionList.setVisibility(View.GONE);

                // Plain text keyboard for city names; the STD handler switches to a number
                // keyboard instead.
                searchField.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        });

        /* Find by std view */
        findBySTDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findBySTDButton.setBackgroundResource(R.drawable.bg_rounded_button);
                findBySTDButton.setTextColor(getResources().getColor(R.color.buttonTextColor));
                findByCityButton.setTextColor(getResources().getColor(R.color.grey));
                findByCityButton.setBackgroundResource(R.drawable.bg_rounded_layout);

                searchField.setHint("Enter STD Code");
                searchField.setText("");
                searchBySTD = true;

                searchResultLayout.setVisibility(View.GONE);
                suggestionList.setVisibility(View.GONE);

                searchField.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });

        /* Search Button */
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchResultLayout.setVisibility(View.VISIBLE);
                suggestionList.setVisibility(View.GONE);

                // An entry matches if the input equals its name ignoring case, or equals its code
                // exactly, whichever mode is active. The loop never stops early, so when several
                // entries match, the last one wins. For example, "delhi" matches an entry named
                // "Delhi". With no match, cityName and stdCode keep their previous values, which
                // are null before any match.
                for (int i = 0; i < stdCodeEntries.size(); i++) {
                    if ((searchField.getText().toString().toLowerCase().equals(stdCodeEntries.get(i).name.toLowerCase())) || (searchField.getText().toString().equals(stdCodeEntries.get(i).code))) {
                        stdCode = stdCodeEntries.get(i).code;
                        cityName = stdCodeEntries.get(i).name;
                    }
                }

                cityView.setText(cityName);
                stdView.setText(stdCode);
            }
        });

        /* Search */
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters only when the trimmed text is non-empty and entries are loaded, so input
                // of only spaces hides the list; the untrimmed text is what reaches filter.
                // stdCodeAdapter is assigned further down in onCreate, so this branch needs that
                // assignment to happen before the first edit.
                if (searchField.getText().toString().trim().length() != 0 && stdCodeEntries.size() != 0) {
                    suggestionList.setVisibility(View.VISIBLE);
                    stdCodeAdapter.filter(editable.toString(), searchBySTD);
                } else {
                    suggestionList.setVisibility(View.GONE);
                }
            }
        });

        /* Get STD codes */
        stdCodeEntries = new ArrayList<StdCodeEntry>();
        Cursor cursor = ContactListDatabaseHelper.rawQuery("SELECT * FROM stdcodes");
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                StdCodeEntry stdCodeEntry = new StdCodeEntry();
                stdCodeEntry.code = cursor.getString(cursor.getColumnIndex("stdcode"));
                stdCodeEntry.name = cursor.getString(cursor.getColumnIndex("city"));
                stdCodeEntries.add(stdCodeEntry);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // The adapter is built on this same list object, and the search button scans it too.
        stdCodeAdapter = new CodeAdapter(stdCodeEntries);
        suggestionList.setAdapter(stdCodeAdapter);
        suggestionList.setLayoutManager(new LinearLayoutManager(this));


        // The callback is enabled, so the back arrow and system back both land here and the
        // dispatcher's default finish does not run; leaving the screen depends on
        // AdsManager.showInterstitialAd.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(FindSTDCodeActivity.this);
            }
        });
    }

}
