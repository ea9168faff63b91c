package com.normelia.saas.model;

/**
 * A picked address (province, city, district), filled by the address pickers. Not sent as JSON.
 */
public class CityBean {

    private String Province;
    private String City;
    private String Area;

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }
}
