/*
 * Holds an agent's id, name and an int CanChangeRate value, plus two lists of rate entries (bank
 * and scan), each entry an id and a name. Only plain accessors are present.
 */
package com.normelia.saas.model;

import java.util.List;

public class AgentRateBean {

    private int Id;
    /**
     * Stored as an int rather than a boolean; this class gives no meaning to its values and never
     * checks their range.
     */
    private int CanChangeRate;
    private String RealName;
    /**
     * BankRates and ScanRates share the nested RatesBean type, so changing that type changes both
     * lists; either list stays null until set.
     */
    private List<RatesBean> BankRates;
    private List<RatesBean> ScanRates;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCanChangeRate() {
        return CanChangeRate;
    }

    public void setCanChangeRate(int CanChangeRate) {
        this.CanChangeRate = CanChangeRate;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public List<RatesBean> getBankRates() {
        return BankRates;
    }

    public void setBankRates(List<RatesBean> BankRates) {
        this.BankRates = BankRates;
    }

    public List<RatesBean> getScanRates() {
        return ScanRates;
    }

    public void setScanRates(List<RatesBean> ScanRates) {
        this.ScanRates = ScanRates;
    }

    /**
     * A single rate entry, with its id defaulting to 0 and its name to null when unset.
     */
    public static class RatesBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
