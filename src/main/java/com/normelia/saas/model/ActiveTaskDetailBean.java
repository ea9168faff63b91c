/*
 * Holds the detail of one task as a flat set of fields, with no Id and no nested list. It covers
 * merchant, agent, state, trade figures and a check window. Each value passes unchanged through a
 * getter and setter pair.
 */
package com.normelia.saas.model;

public class ActiveTaskDetailBean {

    private String MerchantNo;
    private String MerchantName;
    private String AgentName;
    private String PosTypeName;
    private String ActiveTypeName;
    /**
     * IsRepeat and RewardIsOpen are Strings like the name fields. Treating them as yes or no is up
     * to the caller.
     */
    private String IsRepeat;
    private String ParentAgent;
    private String PeriodName;
    private String StateName;
    private String RewardIsOpen;
    private String AddTime;
    /**
     * Trade amounts are text while trade counts are ints. Each int reads 0 until set, but each
     * amount reads null.
     */
    private String PosTradeAmountStr;
    private int PosTradeCount;
    private String ScanTradeAmount;
    private int ScanTradeCount;
    /**
     * TotalTradeAmount and TotalTradeCount are stored values, not sums. For example, setting
     * PosTradeCount to 4 and ScanTradeCount to 1 leaves TotalTradeCount unchanged.
     */
    private String TotalTradeAmount;
    private int TotalTradeCount;
    private String CheckContent;
    /**
     * CheckEndTime is declared before CheckStartTime, and both are Strings. No check ensures the
     * start comes before the end, or that either holds a parseable time.
     */
    private String CheckEndTime;
    private String CheckStartTime;

    public String getMerchantNo() {
        return MerchantNo;
    }

    public void setMerchantNo(String MerchantNo) {
        this.MerchantNo = MerchantNo;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String AgentName) {
        this.AgentName = AgentName;
    }

    public String getPosTypeName() {
        return PosTypeName;
    }

    public void setPosTypeName(String PosTypeName) {
        this.PosTypeName = PosTypeName;
    }

    public String getActiveTypeName() {
        return ActiveTypeName;
    }

    public void setActiveTypeName(String ActiveTypeName) {
        this.ActiveTypeName = ActiveTypeName;
    }

    public String getIsRepeat() {
        return IsRepeat;
    }

    public void setIsRepeat(String IsRepeat) {
        this.IsRepeat = IsRepeat;
    }

    public String getParentAgent() {
        return ParentAgent;
    }

    public void setParentAgent(String ParentAgent) {
        this.ParentAgent = ParentAgent;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String PeriodName) {
        this.PeriodName = PeriodName;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

    public String getRewardIsOpen() {
        return RewardIsOpen;
    }

    public void setRewardIsOpen(String RewardIsOpen) {
        this.RewardIsOpen = RewardIsOpen;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getPosTradeAmountStr() {
        return PosTradeAmountStr;
    }

    public void setPosTradeAmountStr(String PosTradeAmountStr) {
        this.PosTradeAmountStr = PosTradeAmountStr;
    }

    public int getPosTradeCount() {
        return PosTradeCount;
    }

    public void setPosTradeCount(int PosTradeCount) {
        this.PosTradeCount = PosTradeCount;
    }

    public String getScanTradeAmount() {
        return ScanTradeAmount;
    }

    public void setScanTradeAmount(String ScanTradeAmount) {
        this.ScanTradeAmount = ScanTradeAmount;
    }

    public int getScanTradeCount() {
        return ScanTradeCount;
    }

    public void setScanTradeCount(int ScanTradeCount) {
        this.ScanTradeCount = ScanTradeCount;
    }

    public String getTotalTradeAmount() {
        return TotalTradeAmount;
    }

    public void setTotalTradeAmount(String TotalTradeAmount) {
        this.TotalTradeAmount = TotalTradeAmount;
    }

    public int getTotalTradeCount() {
        return TotalTradeCount;
    }

    public void setTotalTradeCount(int TotalTradeCount) {
        this.TotalTradeCount = TotalTradeCount;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String CheckContent) {
        this.CheckContent = CheckContent;
    }

    public String getCheckEndTime() {
        return CheckEndTime;
    }

    public void setCheckEndTime(String CheckEndTime) {
        this.CheckEndTime = CheckEndTime;
    }

    public String getCheckStartTime() {
        return CheckStartTime;
    }

    public void setCheckStartTime(String CheckStartTime) {
        this.CheckStartTime = CheckStartTime;
    }
}
