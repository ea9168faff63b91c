/*
 * Holds one detail record: identifiers and names of a merchant and its agents, a start time and
 * terminal id as text, and trade figures split into POS and scan parts. Every field is set and
 * read directly with no computation, so derived values such as totals arrive already filled in and
 * are never worked out here.
 */
package com.normelia.saas.model;

public class FakeActiveDetailBean {

    /**
     * Id defaults to 0 until set, so a zero Id cannot be told apart from one that was never set.
     */
    private int Id;
    private String MerchantNo;
    private String MerchantName;
    private String AgentName;
    private String PosTypeName;
    private String ActiveTypeName;
    private String ParentAgent;
    private String StartTime;
    private String TerminalId;
    /**
     * Each part amount is held twice, as an int and as a ready-made string (PosTradeAmount with
     * PosTradeAmountStr, ScanTradeAmount with ScanTradeAmountStr). The setters are independent, so
     * code that changes the number must also change the text.
     */
    private int PosTradeAmount;
    private String PosTradeAmountStr;
    private int ScanTradeAmount;
    private String ScanTradeAmountStr;
    /**
     * The total amount exists only as text, with no int counterpart, so summing needs either
     * parsing or the two int parts.
     */
    private String TotalTradeAmountStr;
    private int PosTradeCount;
    private int ScanTradeCount;
    /**
     * TotalTradeCount is stored, not computed. Nothing checks that it equals PosTradeCount plus
     * ScanTradeCount: counts of 3 and 4 with a stored total of 9 are kept as they are.
     */
    private int TotalTradeCount;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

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

    public String getParentAgent() {
        return ParentAgent;
    }

    public void setParentAgent(String ParentAgent) {
        this.ParentAgent = ParentAgent;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String TerminalId) {
        this.TerminalId = TerminalId;
    }

    public int getPosTradeAmount() {
        return PosTradeAmount;
    }

    public void setPosTradeAmount(int PosTradeAmount) {
        this.PosTradeAmount = PosTradeAmount;
    }

    public String getPosTradeAmountStr() {
        return PosTradeAmountStr;
    }

    public void setPosTradeAmountStr(String PosTradeAmountStr) {
        this.PosTradeAmountStr = PosTradeAmountStr;
    }

    public int getScanTradeAmount() {
        return ScanTradeAmount;
    }

    public void setScanTradeAmount(int ScanTradeAmount) {
        this.ScanTradeAmount = ScanTradeAmount;
    }

    public String getScanTradeAmountStr() {
        return ScanTradeAmountStr;
    }

    public void setScanTradeAmountStr(String ScanTradeAmountStr) {
        this.ScanTradeAmountStr = ScanTradeAmountStr;
    }

    public String getTotalTradeAmountStr() {
        return TotalTradeAmountStr;
    }

    public void setTotalTradeAmountStr(String TotalTradeAmountStr) {
        this.TotalTradeAmountStr = TotalTradeAmountStr;
    }

    public int getPosTradeCount() {
        return PosTradeCount;
    }

    public void setPosTradeCount(int PosTradeCount) {
        this.PosTradeCount = PosTradeCount;
    }

    public int getScanTradeCount() {
        return ScanTradeCount;
    }

    public void setScanTradeCount(int ScanTradeCount) {
        this.ScanTradeCount = ScanTradeCount;
    }

    public int getTotalTradeCount() {
        return TotalTradeCount;
    }

    public void setTotalTradeCount(int TotalTradeCount) {
        this.TotalTradeCount = TotalTradeCount;
    }
}
