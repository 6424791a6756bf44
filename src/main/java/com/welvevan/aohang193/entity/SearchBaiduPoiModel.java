/*
 * Read-only Gson target for a place search reply: Gson fills the private fields by name, and
 * callers check getStatus before walking result.
 */
package com.welvevan.aohang193.entity;

import java.util.List;

/**
 * Gson model of a place search answer: {status, result:[{name, address, city, location:{lat, lng}}]}.
 * A status of 0 means success.
 */
public class SearchBaiduPoiModel {

    private int status;

    /**
     * Left null when the reply carries no result array, so callers must test for null as well as
     * for an empty list.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String address;
        private String city;
        private LocationBean location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * Coordinates arrive as plain doubles; a reply without a location object leaves
         * getLocation null.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
