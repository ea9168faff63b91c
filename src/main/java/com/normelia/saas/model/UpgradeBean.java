/*
 * Carries upgrade data as plain fields: an int Version, separate VersionName text, a Content
 * string, an MD5 string, two int flags Need and Notify, and a Url. Nothing here compares versions,
 * checks the hash or reads the flags; callers do that with these values.
 */
package com.normelia.saas.model;

public class UpgradeBean {
    /**
     * Version : 0
     * VersionName : string
     * Content : string
     * Md5Str : string
     * Need : 0
     * Notify : 0
     * Url : string
     */

    private int Version;
    private String VersionName;
    private String Content;
    private String Md5Str;
    private int Need;
    private int Notify;
    private String Url;

    public int getVersion() {
        return Version;
    }

    public void setVersion(int Version) {
        this.Version = Version;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String VersionName) {
        this.VersionName = VersionName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMd5Str() {
        return Md5Str;
    }

    public void setMd5Str(String Md5Str) {
        this.Md5Str = Md5Str;
    }

    public int getNeed() {
        return Need;
    }

    public void setNeed(int Need) {
        this.Need = Need;
    }

    public int getNotify() {
        return Notify;
    }

    public void setNotify(int Notify) {
        this.Notify = Notify;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
