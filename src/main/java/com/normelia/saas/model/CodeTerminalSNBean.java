/*
 * Holds a terminal id, a QR code string and the layout for drawing the code onto a background
 * image. The layout consists of the image URL, its width and height, the code's size, and its left
 * and top margins. Only plain accessors are present, so every int defaults to 0 when unset and no
 * unit or range is enforced.
 */
package com.normelia.saas.model;

public class CodeTerminalSNBean {
    private String TerminalId; // 返回构成二维码串
    private String QrCodeUrl; // 返回构成二维码串
    private String BgUrl;//二维码背景图地址
    private int BgWidth;//背景图宽度
    private int BgHeight;//图片背景图高度
    /**
     * Nothing here checks that the code fits the background. For example, MarginLeft 100 plus
     * QRCodeSize 300 exceeds a BgWidth of 350 and is accepted without complaint.
     */
    private int QRCodeSize;//二维码宽度
    private int MarginLeft;//二维码左边距
    private int MarginTop;//二维码顶部距离

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        QrCodeUrl = qrCodeUrl;
    }

    public String getBgUrl() {
        return BgUrl;
    }

    public void setBgUrl(String bgUrl) {
        BgUrl = bgUrl;
    }

    public int getBgWidth() {
        return BgWidth;
    }

    public void setBgWidth(int bgWidth) {
        BgWidth = bgWidth;
    }

    public int getBgHeight() {
        return BgHeight;
    }

    public void setBgHeight(int bgHeight) {
        BgHeight = bgHeight;
    }

    public int getQRCodeSize() {
        return QRCodeSize;
    }

    public void setQRCodeSize(int QRCodeSize) {
        this.QRCodeSize = QRCodeSize;
    }

    public int getMarginLeft() {
        return MarginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        MarginLeft = marginLeft;
    }

    public int getMarginTop() {
        return MarginTop;
    }

    public void setMarginTop(int marginTop) {
        MarginTop = marginTop;
    }
}
