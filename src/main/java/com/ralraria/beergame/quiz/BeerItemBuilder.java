/*
 * Converts a country's map of beer ids to names into BeerItem objects and derives each item's
 * image and thumbnail asset paths from the country and the id. The list follows the map's
 * iteration order.
 */
package com.ralraria.beergame.quiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeerItemBuilder {

    // xml file<country>beers<beerid,beername>xml
    private static String imagePath(String country, String beer_id) {
        // For country "germany" and id "beck", this returns beers/germany/beck.png, and thumbPath
        // returns beers/germany/beck._.png.
        return "beers/" + country + "/" + beer_id + ".png";
    }

    /**
     * The map must hold String keys and String values, because the raw map's entries are read as
     * String pairs.
     */
    public static List buildItems(String country,
                                  Map beers) {
        List items = new ArrayList();
        Set<Map.Entry<String, String>> set = beers.entrySet();
        BeerItem item;
        for (Map.Entry<String, String> entry : set) {
            item = new BeerItem();
            item.setBeerId(entry.getKey());
            item.setName(entry.getValue());
            item.setImageUrl(imagePath(country, entry.getKey()));
            item.setThumbUrl(thumbPath(country, entry.getKey()));
            items.add(item);
        }
        return items;
    }

    private static String thumbPath(String country, String beer_id) {
        return "beers/" + country + "/" + beer_id + "._.png";
    }


}
