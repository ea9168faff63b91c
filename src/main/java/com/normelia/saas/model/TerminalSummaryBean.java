/*
 * Holds four independent terminal counts plus a background URL and a QR-code prefix string, each
 * with a plain getter and setter. No total is derived here, so a caller that wants one adds the
 * counts itself; for example, 5 distributed and 3 undistributed give 8.
 */
package com.normelia.saas.model;

public class TerminalSummaryBean {
    /**
     * DistributePosCount : 0
     * UnDistributePosCount : 0
     * UnActivePosCount : 0
     * ActivePosCount : 0
     * BgUrl : string
     * QrcodePrx : string
     */

    private int DistributePosCount;
    private int UnDistributePosCount;
    private int UnActivePosCount;
    private int ActivePosCount;
    /**
     * BgUrl and QrcodePrx are stored exactly as given, and nothing here combines QrcodePrx with
     * any other value.
     */
    private String BgUrl;
    private String QrcodePrx;

    public int getDistributePosCount() {
        return DistributePosCount;
    }

    public void setDistributePosCount(int DistributePosCount) {
        this.DistributePosCount = DistributePosCount;
    }

    public int getUnDistributePosCount() {
        return UnDistributePosCount;
    }

    public void setUnDistributePosCount(int UnDistributePosCount) {
        this.UnDistributePosCount = UnDistributePosCount;
    }

    public int getUnActivePosCount() {
        return UnActivePosCount;
    }

    public void setUnActivePosCount(int UnActivePosCount) {
        this.UnActivePosCount = UnActivePosCount;
    }

    public int getActivePosCount() {
        return ActivePosCount;
    }

    public void setActivePosCount(int ActivePosCount) {
        this.ActivePosCount = ActivePosCount;
    }

    public String getBgUrl() {
        return BgUrl;
    }

    public void setBgUrl(String BgUrl) {
        this.BgUrl = BgUrl;
    }

    public String getQrcodePrx() {
        return QrcodePrx;
    }

    public void setQrcodePrx(String QrcodePrx) {
        this.QrcodePrx = QrcodePrx;
    }
}
