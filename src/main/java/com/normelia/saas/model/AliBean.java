/*
 * Makes an id, account, name and int default marker transferable as an Android Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor all use the same order: int, String,
 * String, int. The framework rebuilds instances through CREATOR, which calls that constructor.
 */
package com.normelia.saas.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AliBean implements Parcelable {
    private int Id;
    private String Account;
    private String Name;
    private int IsDefault;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by position only; readFromParcel and the Parcel constructor must read in exactly this
     * order. A new field must therefore go at the same position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Account);
        dest.writeString(this.Name);
        dest.writeInt(this.IsDefault);
    }

    /**
     * Overwrites all four fields of an existing instance from the parcel's current read position;
     * CREATOR does not use it.
     */
    public void readFromParcel(Parcel source) {
        this.Id = source.readInt();
        this.Account = source.readString();
        this.Name = source.readString();
        this.IsDefault = source.readInt();
    }

    public AliBean() {
    }

    protected AliBean(Parcel in) {
        this.Id = in.readInt();
        this.Account = in.readString();
        this.Name = in.readString();
        this.IsDefault = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<AliBean> CREATOR = new Parcelable.Creator<AliBean>() {
        @Override
        public AliBean createFromParcel(Parcel source) {
            return new AliBean(source);
        }

        @Override
        public AliBean[] newArray(int size) {
            return new AliBean[size];
        }
    };


}
