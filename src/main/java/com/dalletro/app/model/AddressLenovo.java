package com.dalletro.app.model;

/**
 * One place suggested for a typed address keyword: its name and its position.
 */
public class AddressLenovo {
    private String name;
    private LocationBean location;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * May return null when the suggestion carries no position.
     */
    public LocationBean getLocation() {
        return location;
    }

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
