/*
 * Holds share settings in two parallel sets of fields: one prefixed E and one prefixed S, each
 * with a background colour, title, code URL, description, code background, image and a show flag.
 * Only the E set also has a name, and IsDefaultLeft is a separate flag. Every member is a plain
 * getter or setter.
 */
package com.normelia.saas.model;

public class ShareBean {
    /**
     * All string fields stay null until set, and the setters store values as given without checks.
     */
    private String EBgColor;
    private String SBgColor;
    private String ETitle;
    private String EName;
    private String ECodeUrl;
    private String EDesc;
    private String ECodeBg;
    private String EImage;
    private String STitle;
    private String SCodeUrl;
    private String SDesc;
    private String SCodeBg;
    private String SImage;

    /**
     * Booleans default to false, so neither set counts as shown until setEIsShow(true) or
     * setSIsShow(true) is called.
     */
    private boolean EIsShow;
    private boolean SIsShow;
    private boolean IsDefaultLeft;

    /**
     * The accessor name drops the Is prefix (isDefaultLeft/setDefaultLeft), while the show flags
     * keep it (isEIsShow, isSIsShow).
     */
    public boolean isDefaultLeft() {
        return IsDefaultLeft;
    }

    public void setDefaultLeft(boolean defaultLeft) {
        IsDefaultLeft = defaultLeft;
    }

    public boolean isSIsShow() {
        return SIsShow;
    }

    public void setSIsShow(boolean SIsShow) {
        this.SIsShow = SIsShow;
    }

    public boolean isEIsShow() {
        return EIsShow;
    }

    public void setEIsShow(boolean EIsShow) {
        this.EIsShow = EIsShow;
    }

    public String getSImage() {
        return SImage;
    }

    public void setSImage(String SImage) {
        this.SImage = SImage;
    }

    public String getSCodeBg() {
        return SCodeBg;
    }

    public void setSCodeBg(String SCodeBg) {
        this.SCodeBg = SCodeBg;
    }

    public String getSDesc() {
        return SDesc;
    }

    public void setSDesc(String SDesc) {
        this.SDesc = SDesc;
    }

    public String getSCodeUrl() {
        return SCodeUrl;
    }

    public void setSCodeUrl(String SCodeUrl) {
        this.SCodeUrl = SCodeUrl;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String STitle) {
        this.STitle = STitle;
    }

    public String getEImage() {
        return EImage;
    }

    public void setEImage(String EImage) {
        this.EImage = EImage;
    }

    public String getECodeBg() {
        return ECodeBg;
    }

    public void setECodeBg(String ECodeBg) {
        this.ECodeBg = ECodeBg;
    }

    public String getEDesc() {
        return EDesc;
    }

    public void setEDesc(String EDesc) {
        this.EDesc = EDesc;
    }

    public String getECodeUrl() {
        return ECodeUrl;
    }

    public void setECodeUrl(String ECodeUrl) {
        this.ECodeUrl = ECodeUrl;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getETitle() {
        return ETitle;
    }

    public void setETitle(String ETitle) {
        this.ETitle = ETitle;
    }

    public String getSBgColor() {
        return SBgColor;
    }

    public void setSBgColor(String SBgColor) {
        this.SBgColor = SBgColor;
    }

    public String getEBgColor() {
        return EBgColor;
    }

    public void setEBgColor(String EBgColor) {
        this.EBgColor = EBgColor;
    }

}
