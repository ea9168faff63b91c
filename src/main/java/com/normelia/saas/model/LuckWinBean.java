package com.normelia.saas.model;

/**
 * The promotion shown in the launch dialog: an image, and the page (with its title) it opens.
 */
public class LuckWinBean {

    private String ImageUrl;
    private String Url;
    private String Title;

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getTitle() {
        return Title;
    }
}
