/*
 * Carries three current figures as Strings plus three lists: slide-ad entries and two lists of
 * module entries. BottomSlideadsData and AppModuleData both use the nested BottomSlideadsDataBean
 * type, so a single item shape serves both lists. All members are plain accessors with no parsing,
 * so amounts and counts pass through as text. Both nested types use boxed or String fields, so
 * every unset field is null rather than a default value.
 */
package com.normelia.saas.model;

import java.util.List;

public class AppModuleBean {
    /**
     * Amounts and counts are kept as Strings, so consumers needing numbers must parse them and
     * handle null or non-numeric text themselves.
     */
    private String CurrentTradeAmount;
    private String CurrentIncome;
    private String CurrentActivePosCount;
    private List<SlideadsDataBean> SlideadsData;
    private List<BottomSlideadsDataBean> BottomSlideadsData;
    /**
     * Reuses BottomSlideadsDataBean rather than a type of its own; a change to that nested class
     * affects this list and BottomSlideadsData alike.
     */
    private List<BottomSlideadsDataBean> AppModuleData;

    public String getCurrentTradeAmount() {
        return CurrentTradeAmount;
    }

    public void setCurrentTradeAmount(String CurrentTradeAmount) {
        this.CurrentTradeAmount = CurrentTradeAmount;
    }

    public String getCurrentIncome() {
        return CurrentIncome;
    }

    public void setCurrentIncome(String CurrentIncome) {
        this.CurrentIncome = CurrentIncome;
    }

    public String getCurrentActivePosCount() {
        return CurrentActivePosCount;
    }

    public void setCurrentActivePosCount(String CurrentActivePosCount) {
        this.CurrentActivePosCount = CurrentActivePosCount;
    }

    public List<SlideadsDataBean> getSlideadsData() {
        return SlideadsData;
    }

    public void setSlideadsData(List<SlideadsDataBean> SlideadsData) {
        this.SlideadsData = SlideadsData;
    }

    public List<BottomSlideadsDataBean> getBottomSlideadsData() {
        return BottomSlideadsData;
    }

    public void setBottomSlideadsData(List<BottomSlideadsDataBean> BottomSlideadsData) {
        this.BottomSlideadsData = BottomSlideadsData;
    }

    public List<BottomSlideadsDataBean> getAppModuleData() {
        return AppModuleData;
    }

    public void setAppModuleData(List<BottomSlideadsDataBean> AppModuleData) {
        this.AppModuleData = AppModuleData;
    }

    public static class SlideadsDataBean {
        private String ImageUrl;
        /**
         * Boxed Integer, so it stays null when never set; comparing it with an int literal unboxes
         * it and throws NullPointerException on null.
         */
        private Integer AdsType;
        private String Url;
        private String Description;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public Integer getAdsType() {
            return AdsType;
        }

        public void setAdsType(Integer AdsType) {
            this.AdsType = AdsType;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }

    public static class BottomSlideadsDataBean {
        private Integer ModuleType;
        private String Icon;
        private Integer Id;
        private String Name;
        /**
         * Boxed Boolean with three states (true, false and null when never set).
         */
        private Boolean NeedRealName;
        private String Url;
        /**
         * Kept as a raw String; no colour parsing happens here.
         */
        private String BackColor;

        public Integer getId() {
            return Id;
        }

        public void setId(Integer Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public Integer getModuleType() {
            return ModuleType;
        }

        public void setModuleType(Integer ModuleType) {
            this.ModuleType = ModuleType;
        }

        /**
         * Returns the boxed value as stored, so using it directly as an if condition throws
         * NullPointerException when it was never set.
         */
        public Boolean isNeedRealName() {
            return NeedRealName;
        }

        public void setNeedRealName(Boolean NeedRealName) {
            this.NeedRealName = NeedRealName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getBackColor() {
            return BackColor;
        }

        public void setBackColor(String BackColor) {
            this.BackColor = BackColor;
        }
    }
}
