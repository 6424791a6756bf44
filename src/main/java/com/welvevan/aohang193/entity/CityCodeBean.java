/*
 * Holds a list of cities, each with an adcode, a name and a spell string, through plain getters
 * and setters with no parsing or checks.
 */
package com.welvevan.aohang193.entity;

import java.util.List;

public class CityCodeBean {

    /**
     * Null until setCitylist is called; getCitylist returns this same list, not a copy.
     */
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistBean {

        private String adcode;
        private String cityname;
        private String spell;

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getSpell() {
            return spell;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }
    }
}
