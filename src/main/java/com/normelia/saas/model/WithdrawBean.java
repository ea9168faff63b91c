/*
 * Groups an int balance and int lower and upper amount bounds with several descriptive strings, a
 * list of past records and a list of selectable channels. Both nested types, RecordsBean and
 * ChannelsBean, are plain holders, and every accessor stores or returns its field unchanged. No
 * method compares the balance with the bounds or the bounds with each other, so nothing here
 * rejects inconsistent values.
 */
package com.normelia.saas.model;

import java.util.List;

/**
 * 可提现金额
 */
public class WithdrawBean {

    /**
     * Balance is an int, while the frozen amount beside it exists only as FreezeAmountStr text, so
     * the two cannot be combined without parsing.
     */
    private int Balance;
    /**
     * MinCaskAmount and MaxCaskAmount are stored without checks; a minimum of 100 with a maximum
     * of 50 would be kept as is.
     */
    private int MinCaskAmount;
    private int MaxCaskAmount;
    private String FreezeAmountStr;
    /**
     * TaxCalUrl, TaxDesc and Rule are opaque strings; nothing here validates or parses them.
     */
    private String TaxCalUrl;
    private String TaxDesc;
    private String Rule;
    /**
     * Records and Channels are both null until set, and their getters return the stored lists
     * themselves.
     */
    private List<RecordsBean> Records;
    private List<ChannelsBean> Channels;

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int Balance) {
        this.Balance = Balance;
    }

    public int getMinCaskAmount() {
        return MinCaskAmount;
    }

    public void setMinCaskAmount(int MinCaskAmount) {
        this.MinCaskAmount = MinCaskAmount;
    }

    public int getMaxCaskAmount() {
        return MaxCaskAmount;
    }

    public void setMaxCaskAmount(int MaxCaskAmount) {
        this.MaxCaskAmount = MaxCaskAmount;
    }

    public String getFreezeAmountStr() {
        return FreezeAmountStr;
    }

    public void setFreezeAmountStr(String FreezeAmountStr) {
        this.FreezeAmountStr = FreezeAmountStr;
    }

    public String getTaxCalUrl() {
        return TaxCalUrl;
    }

    public void setTaxCalUrl(String TaxCalUrl) {
        this.TaxCalUrl = TaxCalUrl;
    }

    public String getTaxDesc() {
        return TaxDesc;
    }

    public void setTaxDesc(String TaxDesc) {
        this.TaxDesc = TaxDesc;
    }

    public String getRule() {
        return Rule;
    }

    public void setRule(String Rule) {
        this.Rule = Rule;
    }

    public List<RecordsBean> getRecords() {
        return Records;
    }

    public void setRecords(List<RecordsBean> Records) {
        this.Records = Records;
    }

    public List<ChannelsBean> getChannels() {
        return Channels;
    }

    public void setChannels(List<ChannelsBean> Channels) {
        this.Channels = Channels;
    }

    public static class RecordsBean {

        private int Id;
        private int WalletType;
        private String Name;
        /**
         * Amount and AmountStr are set independently; nothing keeps them consistent, so a row may
         * hold 500 in Amount and any text in AmountStr.
         */
        private int Amount;
        private String AmountStr;
        private String State;
        private String AddTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getWalletType() {
            return WalletType;
        }

        public void setWalletType(int WalletType) {
            this.WalletType = WalletType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }

    public static class ChannelsBean {

        private int Id;
        private int ChannelType;
        private String ChannelName;
        private String Content;
        /**
         * IsSelected is an int rather than a boolean, and this class defines no rule for which
         * values count as selected.
         */
        private int IsSelected;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getChannelType() {
            return ChannelType;
        }

        public void setChannelType(int ChannelType) {
            this.ChannelType = ChannelType;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String ChannelName) {
            this.ChannelName = ChannelName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(int IsSelected) {
            this.IsSelected = IsSelected;
        }
    }
}
