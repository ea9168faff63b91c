package com.normelia.saas.model;

import java.util.List;

/**
 * The detail of one record (Pos/GetDialogDetail) as a title and rows of label and value, shown
 * in order. Both texts are display text.
 */
public class ActiveDetailInfo {

    private String Title;
    private List<ItemBean> Items;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<ItemBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemBean> Items) {
        this.Items = Items;
    }

    public static class ItemBean {

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
