/*
 * Holds one page of agent records: the outer object carries three paging counters (total count,
 * index and size) and a list of nested record beans. Each record holds an id, two names, an
 * account, an add time and a direct flag. Every member is a plain getter or setter. The counters
 * are therefore whatever the caller last set, and nothing checks them against the actual length of
 * the record list.
 */
package com.normelia.saas.model;

import java.util.List;

public class AgentBean {
    private int TotalCount;
    private int Index;
    private int Size;
    /**
     * Stays null until set, and the getter returns this same list reference, so changes made
     * through it change this bean's contents.
     */
    private List<RecordsBean> Records;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    /**
     * One row of the page; unset String fields stay null and the id stays 0.
     */
    public static class RecordsBean {
        private int Id;
        private String RealName;
        private String ParentAgentName;
        private String Account;
        /**
         * Kept as raw text; this class never parses or validates it as a date.
         */
        private String AddTime;
        private boolean IsDirect;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getParentAgentName() {
            return ParentAgentName;
        }

        public void setParentAgentName(String ParentAgentName) {
            this.ParentAgentName = ParentAgentName;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        /**
         * Boxes the primitive field, so the result is never null and is false when never set.
         */
        public Boolean isIsDirect() {
            return IsDirect;
        }

        /**
         * The argument is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public void setIsDirect(Boolean IsDirect) {
            this.IsDirect = IsDirect;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
