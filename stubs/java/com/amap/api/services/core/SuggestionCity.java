// Stand-in for AMap's suggested city (com.amap.api.services.core.SuggestionCity): a city where the
// keyword has matches when the asked city has none.
package com.amap.api.services.core;

public class SuggestionCity {
    private final String cityName;

    public SuggestionCity(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
