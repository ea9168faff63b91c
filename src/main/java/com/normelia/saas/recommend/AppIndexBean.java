package com.normelia.saas.recommend;

import java.util.List;

/**
 * Home and news payload of the merchant shell (GetIosNews): function grid, banner and news list.
 * Like model/AppModuleBean, but its list items also carry a Time.
 */
public class AppIndexBean {

    private List<BottomSlideadsDataBean> AppModuleData;
    private List<SlideadsDataBean> SlideadsData;
    private List<BottomSlideadsDataBean> BottomSlideadsData;

    public List<BottomSlideadsDataBean> getAppModuleData() {
        return AppModuleData;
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

    /**
     * One banner image; a tap opens Url titled with Description.
     */
    public static class SlideadsDataBean {

        private String ImageUrl;
        private String Url;
        private String Description;

        public String getImageUrl() {
            return ImageUrl;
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

    /**
     * One grid entry or news item. Id and ModuleType choose where a tap goes.
     */
    public static class BottomSlideadsDataBean {

        private int Id;
        private int ModuleType;
        private String Name;
        private String Icon;
        private String Url;
        private String Time;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getModuleType() {
            return ModuleType;
        }

        public void setModuleType(int ModuleType) {
            this.ModuleType = ModuleType;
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

        public String getUrl() {
            return Url;
        }

        public String getTime() {
            return Time;
        }
    }
}
