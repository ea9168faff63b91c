/*
 * Makes a bank card display record Parcelable: an id, a watermark, a logo, a background colour, a
 * card number and a bank name. The write method, readFromParcel and the Parcel constructor each
 * handle the six fields in the same order, the int first and then five Strings in declaration
 * order. CREATOR rebuilds instances through the protected constructor, and newArray supplies typed
 * arrays.
 */
package com.normelia.saas.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {

    private int Id;
    private String Watermark;
    private String Logo;
    private String BgColor;
    /**
     * Held exactly as set; this class neither formats nor checks the number.
     */
    private String BankCardNo;
    private String BankName;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getWatermark() {
        return Watermark;
    }

    public void setWatermark(String Watermark) {
        this.Watermark = Watermark;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String BgColor) {
        this.BgColor = BgColor;
    }

    public String getBankCardNo() {
        return BankCardNo;
    }

    public void setBankCardNo(String BankCardNo) {
        this.BankCardNo = BankCardNo;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }


    /**
     * Returns 0 because no field is a file descriptor; this flag must change if such content is
     * ever written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading side matches values by position only. Swapping two String writes here would
        // silently swap values on the other side; for example, writing BgColor before Logo would
        // land the colour in Logo.
        dest.writeInt(this.Id);
        dest.writeString(this.Watermark);
        dest.writeString(this.Logo);
        dest.writeString(this.BgColor);
        dest.writeString(this.BankCardNo);
        dest.writeString(this.BankName);
    }

    /**
     * Mutates an existing instance from the parcel's current read position, unlike CREATOR, which
     * builds a fresh one.
     */
    public void readFromParcel(Parcel source) {
        this.Id = source.readInt();
        this.Watermark = source.readString();
        this.Logo = source.readString();
        this.BgColor = source.readString();
        this.BankCardNo = source.readString();
        this.BankName = source.readString();
    }

    public BankCardBean() {
    }

    protected BankCardBean(Parcel in) {
        this.Id = in.readInt();
        this.Watermark = in.readString();
        this.Logo = in.readString();
        this.BgColor = in.readString();
        this.BankCardNo = in.readString();
        this.BankName = in.readString();
    }

    public static final Parcelable.Creator<BankCardBean> CREATOR = new Parcelable.Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        // Returns an array of the requested size filled with nulls, for the framework to populate.
        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };
}
