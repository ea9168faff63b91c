/*
 * Holds one wallet's display data: an int Type and Logo, a name, and balance, frozen and total
 * amounts as preformatted strings. Amounts are never parsed or summed here, so TotalAmountStr is
 * whatever was supplied, not balance plus frozen.
 */
package com.normelia.saas.model;

public class WalletBean {
    /**
     * Type : 0
     * WalletName : string
     * BalanceStr : string
     * FreezeStr : string
     * TotalAmountStr : string
     * Logo : 0
     */

    private int Type;
    private String WalletName;
    private String BalanceStr;
    private String FreezeStr;
    private String TotalAmountStr;
    /**
     * Logo is stored as an int, not a path or URL, and no range is checked.
     */
    private int Logo;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getWalletName() {
        return WalletName;
    }

    public void setWalletName(String WalletName) {
        this.WalletName = WalletName;
    }

    public String getBalanceStr() {
        return BalanceStr;
    }

    public void setBalanceStr(String BalanceStr) {
        this.BalanceStr = BalanceStr;
    }

    public String getFreezeStr() {
        return FreezeStr;
    }

    public void setFreezeStr(String FreezeStr) {
        this.FreezeStr = FreezeStr;
    }

    public String getTotalAmountStr() {
        return TotalAmountStr;
    }

    public void setTotalAmountStr(String TotalAmountStr) {
        this.TotalAmountStr = TotalAmountStr;
    }

    public int getLogo() {
        return Logo;
    }

    public void setLogo(int Logo) {
        this.Logo = Logo;
    }
}
