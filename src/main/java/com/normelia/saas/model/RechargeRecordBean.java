package com.normelia.saas.model;

import java.util.List;

/**
 * One page of recharge records. TotalCount is the size of the whole list, not of this page.
 */
public class RechargeRecordBean {

    private int TotalCount;
    private List<RecordsBean> Records;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    /**
     * One recharge: its time and amount, both as display text.
     */
    public static class RecordsBean {

        private String AddTime;
        private String AmountStr;

        public String getAddTime() {
            return AddTime;
        }

        public String getAmountStr() {
            return AmountStr;
        }
    }
}
