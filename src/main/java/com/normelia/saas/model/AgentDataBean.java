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

    public int getActivePosCount() {
        return ActivePosCount;
    }

    public int getUnactivePosCount() {
        return UnactivePosCount;
    }

    public String getTitle() {
        return Title;
    }

    public String getTotalTrade() {
        return TotalTrade;
    }

    public List<RecordsBean> getRecords() {
        return Records;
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

        public String getAmount() {
            return Amount;
        }
    }
}
