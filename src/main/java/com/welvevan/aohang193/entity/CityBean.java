/*
 * Holds a city list result: a status string and a DataBean whose allRealtimeCity list has one
 * AllRealtimeCityBean per city. Nothing here parses, checks or converts values; every member is a
 * plain field with a getter and a setter. The two outer classes use void setters, while the
 * per-city class returns this from its setters for chaining.
 */
package com.welvevan.aohang193.entity;

import java.util.List;

public class CityBean {

    /**
     * Stays null until setData is called, so callers must check it before reading the city list.
     */
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an outer CityBean.
     */
    public static class DataBean {
        /**
         * getAllRealtimeCity returns this same list, so changes made by a caller show up in the
         * bean.
         */
        private List<AllRealtimeCityBean> allRealtimeCity;

        public List<AllRealtimeCityBean> getAllRealtimeCity() {
            return allRealtimeCity;
        }

        public void setAllRealtimeCity(List<AllRealtimeCityBean> allRealtimeCity) {
            this.allRealtimeCity = allRealtimeCity;
        }

        /**
         * Describes one city; the setters return this, so one entry can be filled in a single
         * chained expression.
         */
        public static class AllRealtimeCityBean {

            private String cityId;
            private String cityName;
            /**
             * cityVersion, hot and supportSubway are plain ints with no range enforced here.
             */
            private int cityVersion;
            private int hot;
            private String pinyin;
            private int supportSubway;

            public String getCityId() {
                return cityId;
            }

            public AllRealtimeCityBean setCityId(String cityId) {
                this.cityId = cityId;
                return this;
            }

            public String getCityName() {
                return cityName;
            }

            public AllRealtimeCityBean setCityName(String cityName) {
                this.cityName = cityName;
                return this;
            }

            public int getCityVersion() {
                return cityVersion;
            }

            public AllRealtimeCityBean setCityVersion(int cityVersion) {
                this.cityVersion = cityVersion;
                return this;
            }

            public int getHot() {
                return hot;
            }

            public AllRealtimeCityBean setHot(int hot) {
                this.hot = hot;
                return this;
            }

            public String getPinyin() {
                return pinyin;
            }

            public AllRealtimeCityBean setPinyin(String pinyin) {
                this.pinyin = pinyin;
                return this;
            }

            public int getSupportSubway() {
                return supportSubway;
            }

            public AllRealtimeCityBean setSupportSubway(int supportSubway) {
                this.supportSubway = supportSubway;
                return this;
            }
        }
    }
}
