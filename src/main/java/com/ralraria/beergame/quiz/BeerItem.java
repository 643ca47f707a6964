package com.ralraria.beergame.quiz;

/**
 * Beer Item, is generated from Beer Resource XML. Hold important attributes for
 * every beer such as url,id etc.
 *
 */
public class BeerItem {
    // XRM beer item
    // <beer id="beck">Beck’s</beer>
    // <beer id="kostritzer">Köstritzer Schwarzbier</beer>

    String beerId;
    // real beer name
    String name;
    // loacation at assets.
    String imageUrl;

    /**
     * Asset path of the thumbnail. BeerItemBuilder sets it to the image path with a "._.png"
     * ending instead of ".png".
     */
    String thumbUrl;

    public String getName() {
        return name;
    }

    public void setBeerId(String beerId) {
        this.beerId = beerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

}
