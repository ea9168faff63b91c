/*
 * Models a promotion configuration made of a default rate string, an integer update flag and two
 * lists, UserRule and SubRule, of RuleBean entries. Each RuleBean keeps its rate, profit rate and
 * single fee as strings, next to integer user, type and settle values, and can be copied with
 * clone.
 */
package com.normelia.saas.model;

import java.util.List;

public class PromotionConfigBean {
    private String DefaultRate;
    private int IsUpdate;
    /**
     * Both lists stay null until set; the setters keep the caller's list reference instead of
     * making a copy.
     */
    private List<RuleBean> UserRule;
    private List<RuleBean> SubRule;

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

    public List<RuleBean> getUserRule() {
        return UserRule;
    }

    public void setUserRule(List<RuleBean> userRule) {
        UserRule = userRule;
    }

    public List<RuleBean> getSubRule() {
        return SubRule;
    }

    public void setSubRule(List<RuleBean> subRule) {
        SubRule = subRule;
    }

    /**
     * One rule entry; it has no validation, so any string, including null, is accepted for the
     * rate values and the close date.
     */
    public static class RuleBean implements Cloneable {
        private int UserId;
        /**
         * Rate, ProfitRate and SingleFee are held as strings here, while ProfitConfigBean's rules
         * hold their rates as doubles.
         */
        private String Rate;
        private String ProfitRate;
        private String SingleFee;
        private int PosType;
        private int TradeType;
        private String CloseDate;
        private int IsSettle;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String rate) {
            Rate = rate;
        }

        public String getProfitRate() {
            return ProfitRate;
        }

        public void setProfitRate(String profitRate) {
            ProfitRate = profitRate;
        }

        public String getSingleFee() {
            return SingleFee;
        }

        public void setSingleFee(String singleFee) {
            SingleFee = singleFee;
        }

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int posType) {
            PosType = posType;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getCloseDate() {
            return CloseDate;
        }

        public void setCloseDate(String closeDate) {
            CloseDate = closeDate;
        }

        public int getIsSettle() {
            return IsSettle;
        }

        public void setIsSettle(int isSettle) {
            IsSettle = isSettle;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
