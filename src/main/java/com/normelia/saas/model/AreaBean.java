/*
 * Three-level region tree filled from JSON: a province, its Citys list, and each city's Areas
 * list, with one display name per level.
 */
package com.normelia.saas.model;

import java.util.List;

/**
 * A province with its cities and their districts (GetAreas). "ProviceName" is the server's
 * spelling.
 */
public class AreaBean {

    /**
     * Gson is used with default naming, so field names must match the JSON keys exactly or the
     * value stays null.
     */
    private String ProviceName;
    private List<CitysBean> Citys;

    public String getProviceName() {
        return ProviceName;
    }

    public List<CitysBean> getCitys() {
        return Citys;
    }

    public static class CitysBean {

        private String CityName;
        private List<AreasBean> Areas;

        public String getCityName() {
            return CityName;
        }

        public List<AreasBean> getAreas() {
            return Areas;
        }

        public static class AreasBean {

            private String AreaName;

            public String getAreaName() {
                return AreaName;
            }
        }
    }
}
