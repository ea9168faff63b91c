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

    public List<ItemBean> getItems() {
        return Items;
    }

    public static class ItemBean {

        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }
    }
}
