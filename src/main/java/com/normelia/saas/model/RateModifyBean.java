/*
 * Holds a list of rate records, each with a name, a rate and its display string, a trade type, a
 * rate id and a list of NormalRatesBean entries that carry their own rate id, trade type and name.
 * RecordParams is a separate holder whose constructor takes a rate id and a trade type.
 */
package com.normelia.saas.model;

import java.util.List;

public class RateModifyBean {

    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<RecordsBean> Records;

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> records) {
        Records = records;
    }

    public static class RecordsBean {
        private String Name;
        private String Rate;
        private String RateStr;
        private int TradeType;
        /**
         * Elements are this file's NormalRatesBean, which holds only id, trade type and name, not
         * ProfitConfigBean.MerchantRatesBean.
         */
        private List<NormalRatesBean> MerchantRates;

        /**
         * Starts at -1 instead of Java's int default of 0, so getRateId returns -1 for any record
         * whose RateId was never set, and 0 appears only when it is assigned.
         */
        private int RateId = -1;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String rate) {
            Rate = rate;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public List<NormalRatesBean> getMerchantRates() {
            return MerchantRates;
        }

        public void setMerchantRates(List<NormalRatesBean> merchantRates) {
            MerchantRates = merchantRates;
        }

        public int getRateId() {
            return RateId;
        }

        public void setRateId(int rateId) {
            RateId = rateId;
        }

        public String getRateStr() {
            return RateStr;
        }

        public void setRateStr(String rateStr) {
            RateStr = rateStr;
        }
    }

    public static class NormalRatesBean {
        private int RateId;
        private int TradeType;
        private String Name;

        public int getRateId() {
            return RateId;
        }

        public void setRateId(int rateId) {
            RateId = rateId;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    public static class RecordParams {
        private int RateId;
        private int TradeType;

        /**
         * This is the only constructor, so every RecordParams is created with both values set;
         * there is no no-argument form.
         */
        public RecordParams(int rateId, int tradeType) {
            RateId = rateId;
            TradeType = tradeType;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public int getRateId() {
            return RateId;
        }

        public void setRateId(int rateId) {
            RateId = rateId;
        }
    }
}
