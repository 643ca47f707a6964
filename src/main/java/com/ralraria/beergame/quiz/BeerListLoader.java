/*
 * Picks the beers for one quiz. It loads the chosen country's beers, or every country's beers when
 * the choice equals the localized "all" string, then shuffles them and keeps at most 15.
 */
package com.ralraria.beergame.quiz;

import com.ralraria.beergame.BeerGameApplication;
import com.ralraria.beergame.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BeerListLoader {

    private static BeerXmlParser parser = new BeerXmlParser();

    public static List pickBeers(String country) {
        int maxBeers = 15;
        List items = new ArrayList();
        Map beers;

        if (country
                .equals(BeerGameApplication.getInstance().getString(R.string.country_all))) {
            // Each name in the countries array is passed both as the XML country name and as the
            // asset folder name.
            String[] countries = BeerGameApplication.getInstance().getResources().getStringArray(R.array.countries);

            for (String theCountry : countries) {
                beers = parser.loadCountryBeers(theCountry);
                items.addAll(BeerItemBuilder.buildItems(theCountry, beers));

            }
        } else {
            beers = parser.loadCountryBeers(country);
            items = BeerItemBuilder.buildItems(country, beers);

        }

        // With 40 beers the result is the first 15 after shuffling; with 9 beers it is all 9. The
        // result is a subList view backed by the shuffled list.
        Collections.shuffle(items);
        // pick random "maxBeers" items:
        return items.subList(0, items.size() <= maxBeers ? items
                .size() : maxBeers);
    }

}
