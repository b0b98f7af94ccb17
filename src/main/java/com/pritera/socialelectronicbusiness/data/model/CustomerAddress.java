/*
 * Serializable holders for a province, its cities and their areas, three levels deep; fields have
 * getters only, so their values are filled in from outside, such as by deserialization, and
 * toString returns the province name.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the bundled address.json, with its cities and their areas.
 */
public class CustomerAddress implements Serializable {

    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Shown by the picker.
     */
    @Override
    public String toString() {
        return name;
    }

    public static class City implements Serializable {
        private String name;
        /**
         * Not initialized here, so null unless the source data sets it.
         */
        private List<Area> areas;

        public String getName() {
            return name;
        }

        public List<Area> getAreas() {
            return areas;
        }
    }

    public static class Area implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
