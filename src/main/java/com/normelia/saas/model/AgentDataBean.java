package com.normelia.saas.model;

import java.util.List;

/**
 * Terminal counts of an agent and its trade amounts per date. The counts are ints, the amounts
 * are display text.
 */
public class AgentDataBean {

    private int TotalPosCount;
    private int ActivePosCount;
    private int UnactivePosCount;
    private String Title;
    private String TotalTrade;
    private List<RecordsBean> Records;

    public int getTotalPosCount() {
        return TotalPosCount;
    }

    public void setTotalPosCount(int TotalPosCount) {
        this.TotalPosCount = TotalPosCount;
    }

    public int getActivePosCount() {
        return ActivePosCount;
    }

    public void setActivePosCount(int ActivePosCount) {
        this.ActivePosCount = ActivePosCount;
    }

    public int getUnactivePosCount() {
        return UnactivePosCount;
    }

    public void setUnactivePosCount(int UnactivePosCount) {
        this.UnactivePosCount = UnactivePosCount;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTotalTrade() {
        return TotalTrade;
    }

    public void setTotalTrade(String TotalTrade) {
        this.TotalTrade = TotalTrade;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * One row: a date and its amount, both as text.
     */
    public static class RecordsBean {

        private String Date;
        private String Amount;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }
    }
}
