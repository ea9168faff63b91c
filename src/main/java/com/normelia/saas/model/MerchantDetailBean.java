/*
 * Holds one merchant's detail as plain mutable fields. These are identity and contact strings,
 * agent and parent agent names, type names, three rates kept as text, and a list of limit entries
 * held in the nested AppLimitListBean. Every member is a private field with a getter and setter
 * that only read or assign it, so nothing is validated, converted or computed. Object fields start
 * as null and the int Id as 0 until a setter or some binder fills them. Field names start with a
 * capital letter, so reflection that reads fields sees MerchantNo, while JavaBeans introspection
 * through the accessors sees merchantNo.
 */
package com.normelia.saas.model;

import java.util.List;

public class MerchantDetailBean {

    /**
     * A primitive int, so an unset id reads as 0 rather than null, and a caller cannot tell a
     * missing id from a real 0.
     */
    private int Id;
    private String MerchantNo;
    private String MerchantName;
    private String Phone;
    private String RealName;
    private String IdCode;
    private String AgentName;
    private String ParentAgentName;
    private String PosTypeName;
    private String ActiveTypeName;
    /**
     * The three rates are stored as strings exactly as given, and nothing here checks that they
     * hold numbers. Any arithmetic on them needs the caller to parse them first.
     */
    private String NormalPosRate;
    private String VipPosRate;
    private String ScanCodeRate;
    /**
     * Stays null until setAppLimitList is called, so code that iterates it must check for null
     * first.
     */
    private List<AppLimitListBean> AppLimitList;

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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String IdCode) {
        this.IdCode = IdCode;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String AgentName) {
        this.AgentName = AgentName;
    }

    public String getParentAgentName() {
        return ParentAgentName;
    }

    public void setParentAgentName(String ParentAgentName) {
        this.ParentAgentName = ParentAgentName;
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

    public String getNormalPosRate() {
        return NormalPosRate;
    }

    public void setNormalPosRate(String NormalPosRate) {
        this.NormalPosRate = NormalPosRate;
    }

    public String getVipPosRate() {
        return VipPosRate;
    }

    public void setVipPosRate(String VipPosRate) {
        this.VipPosRate = VipPosRate;
    }

    public String getScanCodeRate() {
        return ScanCodeRate;
    }

    public void setScanCodeRate(String ScanCodeRate) {
        this.ScanCodeRate = ScanCodeRate;
    }

    public List<AppLimitListBean> getAppLimitList() {
        // Returns the stored list itself, so changes made through the returned list are seen by
        // this bean.
        return AppLimitList;
    }

    public void setAppLimitList(List<AppLimitListBean> AppLimitList) {
        // Keeps the caller's list reference rather than copying it, so later edits to that list
        // show up here.
        this.AppLimitList = AppLimitList;
    }

    /**
     * One limit entry tied to a terminal, merchant and agent. Its MerchantNo and MerchantName are
     * fields separate from the outer bean's, and nothing here keeps the two in step.
     */
    public static class AppLimitListBean {

        private int Id;
        private int AgentId;
        private String TerminalId;
        private String MerchantNo;
        private String MerchantName;
        /**
         * PosType and TradeType hold numeric codes, and PosTypeName and TradeTypeStr hold text
         * beside them. Each of these is set on its own, so changing a code leaves its text as it
         * was.
         */
        private int PosType;
        private String PosTypeName;
        private int TradeType;
        private String TradeTypeStr;
        /**
         * The amount and count limits are strings, including the per-card daily count, so
         * comparing one with a trade amount needs parsing by the caller.
         */
        private String SingleMaxTradeAmount;
        private String SingleMinTradeAmount;
        private String DayMaxTradeAmount;
        private String DaySingleCardMaxTradeAmount;
        private String DaySingleCardMaxTradeCount;
        /**
         * Kept as a string, with no date parsing or format check here.
         */
        private String AddTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getAgentId() {
            return AgentId;
        }

        public void setAgentId(int AgentId) {
            this.AgentId = AgentId;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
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

        public int getPosType() {
            return PosType;
        }

        public void setPosType(int PosType) {
            this.PosType = PosType;
        }

        public String getPosTypeName() {
            return PosTypeName;
        }

        public void setPosTypeName(String PosTypeName) {
            this.PosTypeName = PosTypeName;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int TradeType) {
            this.TradeType = TradeType;
        }

        public String getTradeTypeStr() {
            return TradeTypeStr;
        }

        public void setTradeTypeStr(String TradeTypeStr) {
            this.TradeTypeStr = TradeTypeStr;
        }

        public String getSingleMaxTradeAmount() {
            return SingleMaxTradeAmount;
        }

        public void setSingleMaxTradeAmount(String SingleMaxTradeAmount) {
            this.SingleMaxTradeAmount = SingleMaxTradeAmount;
        }

        public String getSingleMinTradeAmount() {
            return SingleMinTradeAmount;
        }

        public void setSingleMinTradeAmount(String SingleMinTradeAmount) {
            this.SingleMinTradeAmount = SingleMinTradeAmount;
        }

        public String getDayMaxTradeAmount() {
            return DayMaxTradeAmount;
        }

        public void setDayMaxTradeAmount(String DayMaxTradeAmount) {
            this.DayMaxTradeAmount = DayMaxTradeAmount;
        }

        public String getDaySingleCardMaxTradeAmount() {
            return DaySingleCardMaxTradeAmount;
        }

        public void setDaySingleCardMaxTradeAmount(String DaySingleCardMaxTradeAmount) {
            this.DaySingleCardMaxTradeAmount = DaySingleCardMaxTradeAmount;
        }

        public String getDaySingleCardMaxTradeCount() {
            return DaySingleCardMaxTradeCount;
        }

        public void setDaySingleCardMaxTradeCount(String DaySingleCardMaxTradeCount) {
            this.DaySingleCardMaxTradeCount = DaySingleCardMaxTradeCount;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
