/*
 * Carries eleven lists of id–name pairs and lets the whole set cross Android component or process
 * boundaries through Parcelable. EnumBean.writeToParcel writes each list in a fixed order with
 * writeTypedList. The Parcel constructor and readFromParcel rebuild the lists in that same order
 * through KVBean.CREATOR, which reads each pair with KVBean's own Parcel constructor. The order of
 * the eleven writes and the eleven reads is the only thing that ties a stored list back to its
 * field, so these three methods must change together.
 */
package com.normelia.saas.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnumBean implements Parcelable {
    /**
     * Every list starts as null. writeTypedList writes a null list as a length marker of -1, and
     * createTypedArrayList turns that marker back into null, so null and empty lists stay distinct
     * after a round trip.
     */
    private List<KVBean> PosType;
    private List<KVBean> TradeType;
    private List<KVBean> PayWay;
    private List<KVBean> ProductPayWay;
    private List<KVBean> DebitType;
    private List<KVBean> RuleTradeType;
    private List<KVBean> CheckMode;
    private List<KVBean> MerchantState;
    private List<KVBean> RepeatState;
    private List<KVBean> TargetState;
    private List<KVBean> PosState;

    public List<KVBean> getPosState() {
        return PosState;
    }

    public void setPosState(List<KVBean> posState) {
        PosState = posState;
    }

    public List<KVBean> getTargetState() {
        return TargetState;
    }

    public void setTargetState(List<KVBean> targetState) {
        TargetState = targetState;
    }

    public List<KVBean> getPosType() {
        return PosType;
    }

    public void setPosType(List<KVBean> posType) {
        PosType = posType;
    }

    public List<KVBean> getTradeType() {
        return TradeType;
    }

    public void setTradeType(List<KVBean> tradeType) {
        TradeType = tradeType;
    }

    public List<KVBean> getPayWay() {
        return PayWay;
    }

    public void setPayWay(List<KVBean> payWay) {
        PayWay = payWay;
    }

    public List<KVBean> getProductPayWay() {
        return ProductPayWay;
    }

    public void setProductPayWay(List<KVBean> productPayWay) {
        ProductPayWay = productPayWay;
    }

    public List<KVBean> getDebitType() {
        return DebitType;
    }

    public void setDebitType(List<KVBean> debitType) {
        DebitType = debitType;
    }

    public List<KVBean> getRuleTradeType() {
        return RuleTradeType;
    }

    public void setRuleTradeType(List<KVBean> ruleTradeType) {
        RuleTradeType = ruleTradeType;
    }

    public List<KVBean> getCheckMode() {
        return CheckMode;
    }

    public void setCheckMode(List<KVBean> checkMode) {
        CheckMode = checkMode;
    }

    public List<KVBean> getMerchantState() {
        return MerchantState;
    }

    public void setMerchantState(List<KVBean> merchantState) {
        MerchantState = merchantState;
    }

    public List<KVBean> getRepeatState() {
        return RepeatState;
    }

    public void setRepeatState(List<KVBean> repeatState) {
        RepeatState = repeatState;
    }

    /**
     * Id–name pair used as the element type of every list above. It is also Parcelable itself,
     * written and read field by field in the order Id then Name.
     */
    public static class KVBean implements Parcelable {
        /**
         * Integer rather than int, so an id can be null; writeToParcel and both readers keep that
         * null.
         */
        private Integer Id;
        private String Name;

        public Integer getId() {
            return Id;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag before the number, which is what lets a null Id be
            // written and read back as null.
            dest.writeValue(this.Id);
            dest.writeString(this.Name);
        }

        /**
         * Refills an existing instance from a Parcel positioned at data written by writeToParcel,
         * reading exactly what the Parcel constructor reads, in the same order.
         */
        public void readFromParcel(Parcel source) {
            this.Id = (Integer) source.readValue(Integer.class.getClassLoader());
            this.Name = source.readString();
        }

        public KVBean() {
        }

        protected KVBean(Parcel in) {
            this.Id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Name = in.readString();
        }

        /**
         * Factory that createTypedArrayList calls to rebuild each list element through
         * createFromParcel.
         */
        public static final Parcelable.Creator<KVBean> CREATOR = new Parcelable.Creator<KVBean>() {
            @Override
            public KVBean createFromParcel(Parcel source) {
                return new KVBean(source);
            }

            @Override
            public KVBean[] newArray(int size) {
                return new KVBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the lists in a fixed order. PosState and TargetState go last even though their
     * accessors come first, and any new list must be appended here and at the same position in
     * both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.PosType);
        dest.writeTypedList(this.TradeType);
        dest.writeTypedList(this.PayWay);
        dest.writeTypedList(this.ProductPayWay);
        dest.writeTypedList(this.DebitType);
        dest.writeTypedList(this.RuleTradeType);
        dest.writeTypedList(this.CheckMode);
        dest.writeTypedList(this.MerchantState);
        dest.writeTypedList(this.RepeatState);
        dest.writeTypedList(this.TargetState);
        dest.writeTypedList(this.PosState);
    }

    /**
     * Replaces every list with a freshly built list from the Parcel, so lists held before the call
     * are dropped, not merged.
     */
    public void readFromParcel(Parcel source) {
        this.PosType = source.createTypedArrayList(KVBean.CREATOR);
        this.TradeType = source.createTypedArrayList(KVBean.CREATOR);
        this.PayWay = source.createTypedArrayList(KVBean.CREATOR);
        this.ProductPayWay = source.createTypedArrayList(KVBean.CREATOR);
        this.DebitType = source.createTypedArrayList(KVBean.CREATOR);
        this.RuleTradeType = source.createTypedArrayList(KVBean.CREATOR);
        this.CheckMode = source.createTypedArrayList(KVBean.CREATOR);
        this.MerchantState = source.createTypedArrayList(KVBean.CREATOR);
        this.RepeatState = source.createTypedArrayList(KVBean.CREATOR);
        this.TargetState = source.createTypedArrayList(KVBean.CREATOR);
        this.PosState = source.createTypedArrayList(KVBean.CREATOR);
    }

    public EnumBean() {
    }

    /**
     * Used by CREATOR and reads in write order. For example, the fourth list read goes into
     * ProductPayWay because ProductPayWay was the fourth list written.
     */
    protected EnumBean(Parcel in) {
        this.PosType = in.createTypedArrayList(KVBean.CREATOR);
        this.TradeType = in.createTypedArrayList(KVBean.CREATOR);
        this.PayWay = in.createTypedArrayList(KVBean.CREATOR);
        this.ProductPayWay = in.createTypedArrayList(KVBean.CREATOR);
        this.DebitType = in.createTypedArrayList(KVBean.CREATOR);
        this.RuleTradeType = in.createTypedArrayList(KVBean.CREATOR);
        this.CheckMode = in.createTypedArrayList(KVBean.CREATOR);
        this.MerchantState = in.createTypedArrayList(KVBean.CREATOR);
        this.RepeatState = in.createTypedArrayList(KVBean.CREATOR);
        this.TargetState = in.createTypedArrayList(KVBean.CREATOR);
        this.PosState = in.createTypedArrayList(KVBean.CREATOR);
    }

    /**
     * Required static factory; newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<EnumBean> CREATOR = new Parcelable.Creator<EnumBean>() {
        @Override
        public EnumBean createFromParcel(Parcel source) {
            return new EnumBean(source);
        }

        @Override
        public EnumBean[] newArray(int size) {
            return new EnumBean[size];
        }
    };
}
