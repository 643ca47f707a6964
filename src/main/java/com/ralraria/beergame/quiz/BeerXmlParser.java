/*
 * Reads the beers XML resource and collects the beers listed under one country element. The pull
 * parser walks the whole document. When a country element's name attribute equals the requested
 * country, the beer elements that follow are read into a map of ids to names. Reading stops when
 * the next tag isn't a start tag or isn't a beer.
 */
package com.ralraria.beergame.quiz;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.ralraria.beergame.BeerGameApplication;
import com.ralraria.beergame.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class BeerXmlParser {

    public Map loadCountryBeers(String country) {
        final String NS = null;
        Map beers = null;
        XmlResourceParser res = null;
        try {
            // The map is created first, so after a caught parse or I/O error the entries read so
            // far are returned, possibly none, rather than null.
            beers = new HashMap();
            res = BeerGameApplication.getInstance().getResources().getXml(R.xml.beers);
            // parse xml
            int tag = -1;
            do {
                tag = res.next();
                if (tag == XmlResourceParser.START_TAG) {
                    if (res.getName().equals("country")) {
                        String attr = res.getAttributeValue(NS, "name");
                        // Every country element must carry a name attribute, and the match is
                        // exact and case-sensitive.
                        if (attr.equals(country)) {
                            res.nextTag();

                            do {
                                String beerId = res.getAttributeValue(null, "id");
                                // nextText returns the element's text and leaves the parser on its
                                // end tag, so the following nextTag lands on the next beer's start
                                // tag or on the country's end tag.
                                String beerName = res.nextText();
                                beers.put(beerId, beerName);
                                Log.e(beerId, beerName);

                                if (res.nextTag() != XmlResourceParser.START_TAG)
                                    break;
                            } while (res.getName().equals("beer"));
                        }

                    }
                }
            } while (tag != XmlResourceParser.END_DOCUMENT);

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The resource parser is closed whether parsing succeeded or failed.
            if (res != null)
                res.close();
        }


        return beers;
    }

}
