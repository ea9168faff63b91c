/*
 * Groups an income summary with two lists, wallets and display modules, as plain fields behind
 * getters and setters that only read or assign them. The incomes stay as strings, and the list
 * setters keep the caller's reference, so later changes to a list that was passed in show through
 * the getters.
 */
package com.normelia.saas.model;

import java.util.List;

public class MineInfoBean {

    private String TotalIncome;
    private String CurrentMonthIncome;
    /**
     * Both lists start as null and stay so until set, so callers must check before iterating.
     */
    private List<WalletBean> Wallets;
    private List<ModulesBean> Modules;

    public String getTotalIncome() {
        return TotalIncome;
    }

    public void setTotalIncome(String TotalIncome) {
        this.TotalIncome = TotalIncome;
    }

    public String getCurrentMonthIncome() {
        return CurrentMonthIncome;
    }

    public void setCurrentMonthIncome(String CurrentMonthIncome) {
        this.CurrentMonthIncome = CurrentMonthIncome;
    }

    public List<WalletBean> getWallets() {
        return Wallets;
    }

    public void setWallets(List<WalletBean> Wallets) {
        this.Wallets = Wallets;
    }

    public List<ModulesBean> getModules() {
        return Modules;
    }

    public void setModules(List<ModulesBean> Modules) {
        this.Modules = Modules;
    }

    /**
     * One module entry with an id, names, an icon string, a URL and two int codes for type and
     * group. Both int codes read as 0 when never set.
     */
    public static class ModulesBean {

        private int Id;
        private String Name;
        private String SubName;
        private String Icon;
        private int ModuleType;
        private int GroupId;
        /**
         * Stored as given, and nothing here checks or builds the URL.
         */
        private String Url;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSubName() {
            return SubName;
        }

        public void setSubName(String SubName) {
            this.SubName = SubName;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getModuleType() {
            return ModuleType;
        }

        public void setModuleType(int ModuleType) {
            this.ModuleType = ModuleType;
        }

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int GroupId) {
            this.GroupId = GroupId;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
