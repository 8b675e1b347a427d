/*
 * Shows a grid of place-type tiles and, when one is tapped, asks the system to open a map search
 * for that place type. onCreate binds each tile layout, then gives each one a click listener that
 * passes a fixed index to searchCategory. That method looks the index up in the categories array
 * and fires a VIEW intent with a maps query URL. The indices in the listeners and the order of the
 * categories array must stay in step, since the tile view itself is never consulted. Back presses,
 * from the system or from the back icon, go to an ad call instead of the default finish.
 */
package com.velledor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;

import app.ads7.AdsManager;
import base.BaseActivity;
import com.madhuvan.mobile.number.locationtracker.R;

public class NearByPlaceActivity extends BaseActivity {

    /**
     * Tile views bound in onCreate; they stay null until then, and each gets a listener whose
     * index picks its entry in categories.
     */
    public LinearLayout barLayout, coffeeLayout,
            deliveryLayout, restaurantLayout,
            parkLayout, gymLayout, artLayout,
            stadiumLayout, nightlifeLayout, amusementParkLayout,
            movieLayout, museumLayout, libraryLayout, groceriesLayout,
            bookLayout, carDealerLayout, homeGardenLayout, clothingLayout,
            shoppingCenterLayout, electronicsLayout, jewelryLayout, convenienceStoreLayout,
            hotelLayout, atmLayout, beautySalonLayout, pharmacyLayout, bankLayout,
            dryCleanLayout, gasLayout, hospitalLayout, parkingLayout;

    /**
     * Search terms, one per tile, addressed by position: 31 entries, indices 0 to 30 (Restaurant
     * 0, Bar 1, … ConvenienceStore 30), and the listeners below rely on this order. Each term is a
     * single word with no spaces or symbols, so it can be appended to the query URL without
     * encoding; a new term with spaces would need encoding.
     */
    public final String[] categories = {"Restaurant", "Bar", "Coffee", "Delivery", "Hotel", "Atm", "BeautySalon", "Bank",
            "DryClean", "Hospital", "Gas", "Parking", "Pharmacy", "Park", "Gym", "Art", "Stadium", "Nightlife",
            "AmusementPark", "Movie", "Museum", "Library", "Groceries", "Book", "CarDealer", "HomeGarden",
            "Clothing", "ShoppingCenter", "Electronics", "Jewelry", "ConvenienceStore"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_place);
        AdsManager.showNativeAds(NearByPlaceActivity.this, 120, 1, false);
        // Each findViewById must find its id in activity_near_by_place; a missing id leaves the
        // field null, and the matching setOnClickListener call below then throws.
        restaurantLayout = findViewById(R.id.llRestaurant);
        barLayout = findViewById(R.id.llBar);
        coffeeLayout = findViewById(R.id.llCoffee);
        deliveryLayout = findViewById(R.id.llDelivery);
        parkLayout = findViewById(R.id.llPark);
        gymLayout = findViewById(R.id.llGym);
        artLayout = findViewById(R.id.llArt);
        stadiumLayout = findViewById(R.id.llStadium);
        nightlifeLayout = findViewById(R.id.llNightlife);
        amusementParkLayout = findViewById(R.id.llAmusementPark);
        movieLayout = findViewById(R.id.llMovie);
        museumLayout = findViewById(R.id.llMuseum);
        libraryLayout = findViewById(R.id.llLibrary);
        groceriesLayout = findViewById(R.id.llGroceries);
        bookLayout = findViewById(R.id.llBook);
        carDealerLayout = findViewById(R.id.llCarDealer);
        homeGardenLayout = findViewById(R.id.llHomeGarden);
        clothingLayout = findViewById(R.id.llClothing);
        shoppingCenterLayout = findViewById(R.id.llShoppingCenter);
        electronicsLayout = findViewById(R.id.llElectronics);
        jewelryLayout = findViewById(R.id.llJelwery);
        convenienceStoreLayout = findViewById(R.id.llConvenienceStore);
        hotelLayout = findViewById(R.id.llHotel);
        atmLayout = findViewById(R.id.llAtm);
        beautySalonLayout = findViewById(R.id.llBeautySalon);
        pharmacyLayout = findViewById(R.id.llPharmacy);
        bankLayout = findViewById(R.id.llBank);
        dryCleanLayout = findViewById(R.id.llDryClean);
        gasLayout = findViewById(R.id.llGas);
        hospitalLayout = findViewById(R.id.llHospital);
        parkingLayout = findViewById(R.id.llParking);

        // The back icon does not finish the activity itself; it routes through the dispatcher, so
        // it reaches the same callback as the system back gesture.
        findViewById(R.id.ivBack).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // Registered as enabled, this callback takes over every back press, so the default
        // handling does not finish the activity; what happens next is left to
        // AdsManager.showInterstitialAd.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdsManager.showInterstitialAd(NearByPlaceActivity.this);
            }
        });
        // Listeners follow the order of the categories array, not the order the fields are
        // declared in. Each passes the array index of its term, for example 0 for the restaurant
        // tile and 1 for the bar tile. Moving a term in the array without changing the index here
        // sends the tile to a different search.
        restaurantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(0);
            }
        });
        barLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(1);
            }
        });
        coffeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(2);
            }
        });
        deliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(3);
            }
        });
        // Hotel is index 4 in categories, right after Delivery, even though hotelLayout is
        // declared far later among the fields.
        hotelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(4);
            }
        });
        atmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(5);
            }
        });
        beautySalonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(6);
            }
        });
        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(7);
            }
        });
        dryCleanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(8);
            }
        });
        // Hospital is 9 and Gas is 10, matching the array order (DryClean, Hospital, Gas), which
        // differs from the order the fields are bound in.
        hospitalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(9);
            }
        });
        gasLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(10);
            }
        });
        parkingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(11);
            }
        });
        pharmacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(12);
            }
        });
        parkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(13);
            }
        });
        gymLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(14);
            }
        });
        artLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(15);
            }
        });
        stadiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(16);
            }
        });
        nightlifeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(17);
            }
        });
        amusementParkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(18);
            }
        });
        movieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(19);
            }
        });
        museumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(20);
            }
        });
        libraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(21);
            }
        });
        groceriesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(22);
            }
        });
        bookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(23);
            }
        });
        carDealerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(24);
            }
        });
        homeGardenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(25);
            }
        });
        clothingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(26);
            }
        });
        shoppingCenterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(27);
            }
        });
        electronicsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(28);
            }
        });
        // Index 29 is Jewelry; its view was bound from the llJelwery id.
        jewelryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(29);
            }
        });
        // 30 is the last valid index; adding a tile means appending a term to categories and
        // passing 31.
        convenienceStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCategory(30);
            }
        });
    }

    /**
     * Turns a tile index into a map search. position must lie in 0..30; otherwise the array lookup
     * throws ArrayIndexOutOfBoundsException before any intent is built.
     */
    public final void searchCategory(int position) {
        String category = categories[position];
        // Worked example: searchCategory(5) reads "Atm" and builds the maps URL ending in q=Atm.
        // The query is plain concatenation, so the term reaches the URL exactly as stored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + category));
        // The system picks whichever installed app handles this VIEW intent; if none does,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        startActivity(intent);
    }

}
