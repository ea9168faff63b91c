package com.normelia.saas.model;

import java.util.List;

/**
 * Amounts of the last six months (Data/HalfYearData), one record per month, with a title for
 * the dialog that shows them. Month and Amount are display text.
 */
public class HalfYearData {

    private String Title;
    private List<RecordsBean> Records;

    public String getTitle() {
        return Title;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public static class RecordsBean {

        private String Month;
        private String Amount;

        public String getMonth() {
            return Month;
        }

        public String getAmount() {
            return Amount;
        }
    }
}
