// Stand-in for AMap's search result place (com.amap.api.services.core.PoiItem), built from a row of
// the table of places.
package com.amap.api.services.core;

public class PoiItem {
    private final StubPlaces.Place place;

    public PoiItem(StubPlaces.Place place) {
        this.place = place;
    }

    public String getPoiId() {
        return place.id;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public String getCityName() {
        return place.city;
    }

    public String getTypeCode() {
        return place.typeCode;
    }

    public String getTypeDes() {
        return place.type;
    }

    public String getTel() {
        return place.tel;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }
}
