/*
 * Models a profit configuration made of a default rate string, an integer update flag and two
 * lists of UserRuleBean rules, where each rule holds its own list of MerchantRatesBean rates. Only
 * the two nested classes implement Parcelable, so a single rule and its merchant rates can be
 * written into an Android Parcel and rebuilt, but the outer object cannot. A UserRuleBean writes
 * its merchant rates through MerchantRatesBean.writeToParcel and reads them back through
 * MerchantRatesBean.CREATOR, so the parcel layouts of the two classes have to change together.
 * MerchantRatesBean can also be copied with clone.
 */
package com.normelia.saas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProfitConfigBean {

    /**
     * Kept as text, unlike the double rates inside each rule; the getter and setter do no parsing
     * or checking.
     */
    private String DefaultRate;
    /**
     * Plain int flag with no range check; it reads 0 until setIsUpdate is called.
     */
    private int IsUpdate;
    /**
     * UserRule and SubRule share the UserRuleBean element type and stay null until set; the
     * setters store the caller's list reference, so later changes to that list show through the
     * getters.
     */
    private List<UserRuleBean> UserRule;
    private List<UserRuleBean> SubRule;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public String getDefaultRate() {
        return DefaultRate;
    }

    public void setDefaultRate(String defaultRate) {
        DefaultRate = defaultRate;
    }

    public List<UserRuleBean> getUserRule() {
        return UserRule;
    }

    public void setUserRule(List<UserRuleBean> userRule) {
        UserRule = userRule;
    }

    public List<UserRuleBean> getSubRule() {
        return SubRule;
    }

    public void setSubRule(List<UserRuleBean> subRule) {
        SubRule = subRule;
    }

    /**
     * Rule entry with numeric fee and profit rates, matching display strings, int flags and a list
     * of merchant rates, made parcelable so it can be passed through an Android Parcel.
     */
    public static class UserRuleBean implements Parcelable {
        private int TradeType;
        /**
         * FeeRate and ProfitRate have string partners FeeRateStr and ProfitRateStr; nothing here
         * keeps each pair in step, so setting one leaves the other as it was.
         */
        private double FeeRate;
        private String RateName;
        private String RateFieldName;
        private String RateUnitName;
        private String FeeRateStr;
        /**
         * An int here, written with writeInt, while MerchantRatesBean.SingleFee is a double;
         * changing this type means changing writeToParcel, readFromParcel and the Parcel
         * constructor together.
         */
        private int SingleFee;
        private String SingleFeeStr;
        private double ProfitRate;
        private String ProfitRateStr;
        private int IsSettle;
        private String Name;
        private String SingleFeeRate;
        private int NeedShowSingleFee;
        private int ShowGroup;

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getRateName() {
            return RateName;
        }

        public void setRateName(String rateName) {
            RateName = rateName;
        }

        public String getRateFieldName() {
            return RateFieldName;
        }

        public void setRateFieldName(String rateFieldName) {
            RateFieldName = rateFieldName;
        }

        public String getRateUnitName() {
            return RateUnitName;
        }

        public void setRateUnitName(String rateUnitName) {
            RateUnitName = rateUnitName;
        }

        public double getFeeRate() {
            return FeeRate;
        }

        public void setFeeRate(double feeRate) {
            FeeRate = feeRate;
        }

        public int getSingleFee() {
            return SingleFee;
        }

        public void setSingleFee(int singleFee) {
            SingleFee = singleFee;
        }

        public double getProfitRate() {
            return ProfitRate;
        }

        public void setProfitRate(double profitRate) {
            ProfitRate = profitRate;
        }

        public int getIsSettle() {
            return IsSettle;
        }

        public void setIsSettle(int isSettle) {
            IsSettle = isSettle;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getSingleFeeRate() {
            return SingleFeeRate;
        }

        public void setSingleFeeRate(String singleFeeRate) {
            SingleFeeRate = singleFeeRate;
        }

        public int getNeedShowSingleFee() {
            return NeedShowSingleFee;
        }

        public void setNeedShowSingleFee(int needShowSingleFee) {
            NeedShowSingleFee = needShowSingleFee;
        }

        public int getShowGroup() {
            return ShowGroup;
        }

        public void setShowGroup(int showGroup) {
            ShowGroup = showGroup;
        }

        public List<MerchantRatesBean> getMerchantRates() {
            return MerchantRates;
        }

        public void setMerchantRates(List<MerchantRatesBean> merchantRates) {
            MerchantRates = merchantRates;
        }

        /**
         * Declared after its accessors but still the sixteenth value in the parcel, because parcel
         * order comes from the order of the write and read calls and not from where fields are
         * declared.
         */
        private List<MerchantRatesBean> MerchantRates;

        public String getFeeRateStr() {
            return FeeRateStr;
        }

        public void setFeeRateStr(String feeRateStr) {
            FeeRateStr = feeRateStr;
        }

        public String getSingleFeeStr() {
            return SingleFeeStr;
        }

        public void setSingleFeeStr(String singleFeeStr) {
            SingleFeeStr = singleFeeStr;
        }

        public String getProfitRateStr() {
            return ProfitRateStr;
        }

        public void setProfitRateStr(String profitRateStr) {
            ProfitRateStr = profitRateStr;
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds only primitives, strings and a typed list, with no file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes sixteen values in a fixed order that readFromParcel and the Parcel
            // constructor read back one by one; a Parcel stores no field names, so writing
            // RateName before FeeRate, for example, would make the reader take string data as a
            // double and shift every value after it.
            dest.writeInt(this.TradeType);
            dest.writeDouble(this.FeeRate);
            dest.writeString(this.RateName);
            dest.writeString(this.RateFieldName);
            dest.writeString(this.RateUnitName);
            dest.writeString(this.FeeRateStr);
            dest.writeInt(this.SingleFee);
            dest.writeString(this.SingleFeeStr);
            dest.writeDouble(this.ProfitRate);
            dest.writeString(this.ProfitRateStr);
            dest.writeInt(this.IsSettle);
            dest.writeString(this.Name);
            dest.writeString(this.SingleFeeRate);
            dest.writeInt(this.NeedShowSingleFee);
            dest.writeInt(this.ShowGroup);
            // For a null list writeTypedList writes -1, and createTypedArrayList returns null when
            // it reads that marker, so a null MerchantRates comes back as null and not as an empty
            // list; each element is written through MerchantRatesBean.writeToParcel.
            dest.writeTypedList(this.MerchantRates);
        }

        /**
         * Refills an existing instance from a parcel in the same order as the Parcel constructor;
         * every field is overwritten, and MerchantRates is replaced by a newly built list.
         */
        public void readFromParcel(Parcel source) {
            this.TradeType = source.readInt();
            this.FeeRate = source.readDouble();
            this.RateName = source.readString();
            this.RateFieldName = source.readString();
            this.RateUnitName = source.readString();
            this.FeeRateStr = source.readString();
            this.SingleFee = source.readInt();
            this.SingleFeeStr = source.readString();
            this.ProfitRate = source.readDouble();
            this.ProfitRateStr = source.readString();
            this.IsSettle = source.readInt();
            this.Name = source.readString();
            this.SingleFeeRate = source.readString();
            this.NeedShowSingleFee = source.readInt();
            this.ShowGroup = source.readInt();
            // Each element is rebuilt by MerchantRatesBean.CREATOR, so the layout read here is
            // whatever MerchantRatesBean's Parcel constructor expects.
            this.MerchantRates = source.createTypedArrayList(MerchantRatesBean.CREATOR);
        }

        /**
         * Leaves every number at 0 and every string and list null.
         */
        public UserRuleBean() {
        }

        /**
         * Called by CREATOR to rebuild a rule from data written by writeToParcel, reading the same
         * sixteen values in the same order.
         */
        protected UserRuleBean(Parcel in) {
            this.TradeType = in.readInt();
            this.FeeRate = in.readDouble();
            this.RateName = in.readString();
            this.RateFieldName = in.readString();
            this.RateUnitName = in.readString();
            this.FeeRateStr = in.readString();
            this.SingleFee = in.readInt();
            this.SingleFeeStr = in.readString();
            this.ProfitRate = in.readDouble();
            this.ProfitRateStr = in.readString();
            this.IsSettle = in.readInt();
            this.Name = in.readString();
            this.SingleFeeRate = in.readString();
            this.NeedShowSingleFee = in.readInt();
            this.ShowGroup = in.readInt();
            this.MerchantRates = in.createTypedArrayList(MerchantRatesBean.CREATOR);
        }

        /**
         * Android reads the public static CREATOR field to unmarshal a Parcelable; newArray
         * returns an array of nulls of the given size for the framework to fill.
         */
        public static final Creator<UserRuleBean> CREATOR = new Creator<UserRuleBean>() {
            @Override
            public UserRuleBean createFromParcel(Parcel source) {
                return new UserRuleBean(source);
            }

            @Override
            public UserRuleBean[] newArray(int size) {
                return new UserRuleBean[size];
            }
        };
    }

    /**
     * Merchant rate entry with a name, id, numeric rate and single fee, matching display strings
     * and a selection flag; it can be parcelled and cloned.
     */
    public static class MerchantRatesBean implements Parcelable, Cloneable {

        private String Name;
        private int RateId;
        private double Rate;
        private String RateStr;
        private double SingleFee;
        private String SingleFeeStr;
        /**
         * The only boolean field; it travels through the parcel as a single byte.
         */
        private boolean isSelected;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getRateId() {
            return RateId;
        }

        public void setRateId(int rateId) {
            RateId = rateId;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double rate) {
            Rate = rate;
        }

        public double getSingleFee() {
            return SingleFee;
        }

        public void setSingleFee(double singleFee) {
            SingleFee = singleFee;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getRateStr() {
            return RateStr;
        }

        public void setRateStr(String rateStr) {
            RateStr = rateStr;
        }

        public String getSingleFeeStr() {
            return SingleFeeStr;
        }

        public void setSingleFeeStr(String singleFeeStr) {
            SingleFeeStr = singleFeeStr;
        }

        @Override
        public MerchantRatesBean clone() {
            try {
                return (MerchantRatesBean) super.clone();

            } catch (CloneNotSupportedException e) {
                // Object.clone cannot throw here because the class implements Cloneable; wrapping
                // the checked exception lets this override drop it and return MerchantRatesBean,
                // so callers need no cast.
                throw new RuntimeException(e);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven values in this order; UserRuleBean depends on this layout as well, because it
            // rebuilds every merchant rate through this class's CREATOR.
            dest.writeString(this.Name);
            dest.writeInt(this.RateId);
            dest.writeDouble(this.Rate);
            dest.writeString(this.RateStr);
            dest.writeDouble(this.SingleFee);
            dest.writeString(this.SingleFeeStr);
            // true is written as 1 and false as 0; both readers treat any nonzero byte as true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Overwrites all seven fields of an existing instance, in the order they were written.
         */
        public void readFromParcel(Parcel source) {
            this.Name = source.readString();
            this.RateId = source.readInt();
            this.Rate = source.readDouble();
            this.RateStr = source.readString();
            this.SingleFee = source.readDouble();
            this.SingleFeeStr = source.readString();
            this.isSelected = source.readByte() != 0;
        }

        public MerchantRatesBean() {
        }

        /**
         * Called by CREATOR.createFromParcel, once for each element when a UserRuleBean rebuilds
         * its MerchantRates list.
         */
        protected MerchantRatesBean(Parcel in) {
            this.Name = in.readString();
            this.RateId = in.readInt();
            this.Rate = in.readDouble();
            this.RateStr = in.readString();
            this.SingleFee = in.readDouble();
            this.SingleFeeStr = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Public static CREATOR that the parcel framework and UserRuleBean's typed-list reads use
         * to build instances and arrays.
         */
        public static final Parcelable.Creator<MerchantRatesBean> CREATOR = new Parcelable.Creator<MerchantRatesBean>() {
            @Override
            public MerchantRatesBean createFromParcel(Parcel source) {
                return new MerchantRatesBean(source);
            }

            @Override
            public MerchantRatesBean[] newArray(int size) {
                return new MerchantRatesBean[size];
            }
        };
    }
}
