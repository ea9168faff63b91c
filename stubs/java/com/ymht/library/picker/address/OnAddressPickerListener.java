// Stand-in for the address picker module com.ymht.library.picker.address (not served): the calls
// AddressPicker makes while the user walks down province -> city -> district (-> street).
package com.ymht.library.picker.address;

public interface OnAddressPickerListener {

    /** The picker opened: hand the provinces to provinceSuccess. */
    void onProvinceStart();

    /** A province was picked: hand its cities to citySuccess. */
    void onCityStart(int provincePosition);

    /** A city was picked: hand its districts to districtSuccess. */
    void onDistrictStart(int cityPosition);

    /** A district was picked while the street level is open. */
    void onStreetStart(int districtPosition);

    /**
     * An item of the last open level was picked. position is its index in that level's list;
     * names of levels that are not open are "".
     */
    void onEnsure(int position, String provinceName, String cityName, String districtName, String streetName);
}
