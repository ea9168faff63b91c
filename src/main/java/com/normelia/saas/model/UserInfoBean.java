/*
 * Holds one account profile as plain String and int fields with getters and setters: identity,
 * contact and address data, bank card details, and ID card and bank card image fields. Each field
 * is stored exactly as given, with no format check, trimming or cross-field consistency. Unset
 * Strings read as null and unset ints as 0. Related fields stay independent, so changing BankId
 * leaves BankName and BankCode as they were. ShareAgentCode is the only field not listed in the
 * sample shape in the doc comment.
 */
package com.normelia.saas.model;

public class UserInfoBean {
    /**
     * Id : 0
     * RealName : string
     * Account : string
     * SafePhone : string
     * Email : string
     * Salesman : string
     * IDCard : string
     * Province : string
     * City : string
     * Area : string
     * Address : string
     * BankCode : string
     * BankName : string
     * UnionpayCode : string
     * BankCardNo : string
     * AccountName : string
     * AcctTelephone : string
     * DProvince : string
     * DCity : string
     * Deposit : string
     * AgentId : 0
     * BankId : 0
     * Licence : string
     * IdCardFront : string
     * IdCardBack : string
     * BankCardFront : string
     * Protocol : string
     * IdCardFrontPath : string
     * IdCardBackPath : string
     * BankCardFrontPath : string
     * HasSafeCode : 0
     */

    private int Id;
    private String RealName;
    private String Account;
    private String SafePhone;
    private String Email;
    private String Salesman;
    /**
     * The class does not override toString. Printing the object therefore shows only the class
     * name and hash code, not IDCard, BankCardNo or the other personal values.
     */
    private String IDCard;
    /**
     * Province, City and Area are free-text strings, and nothing checks that the city belongs to
     * the province.
     */
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String BankCode;
    private String BankName;
    private String UnionpayCode;
    /**
     * As a String, the card number keeps leading zeros and any length; no length or checksum test
     * is made.
     */
    private String BankCardNo;
    private String AccountName;
    private String AcctTelephone;
    /**
     * DProvince and DCity are separate from Province and City; setting one pair never fills the
     * other.
     */
    private String DProvince;
    private String DCity;
    private String Deposit;
    /**
     * AgentId and BankId read as 0 until set, so a 0 cannot be told apart from a value that was
     * never supplied.
     */
    private int AgentId;
    private int BankId;
    private String Licence;
    /**
     * Each image field and its matching Path field are separate strings; updating one of a pair
     * leaves the other unchanged.
     */
    private String IdCardFront;
    private String IdCardBack;
    private String BankCardFront;
    private String Protocol;
    private String IdCardFrontPath;
    private String IdCardBackPath;
    private String BankCardFrontPath;
    /**
     * HasSafeCode is an int, not a boolean, and no range is enforced.
     */
    private int HasSafeCode;
    private String ShareAgentCode;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getSafePhone() {
        return SafePhone;
    }

    public void setSafePhone(String SafePhone) {
        this.SafePhone = SafePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getSalesman() {
        return Salesman;
    }

    public void setSalesman(String Salesman) {
        this.Salesman = Salesman;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String BankCode) {
        this.BankCode = BankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getUnionpayCode() {
        return UnionpayCode;
    }

    public void setUnionpayCode(String UnionpayCode) {
        this.UnionpayCode = UnionpayCode;
    }

    public String getBankCardNo() {
        return BankCardNo;
    }

    public void setBankCardNo(String BankCardNo) {
        this.BankCardNo = BankCardNo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAcctTelephone() {
        return AcctTelephone;
    }

    public void setAcctTelephone(String AcctTelephone) {
        this.AcctTelephone = AcctTelephone;
    }

    public String getDProvince() {
        return DProvince;
    }

    public void setDProvince(String DProvince) {
        this.DProvince = DProvince;
    }

    public String getDCity() {
        return DCity;
    }

    public void setDCity(String DCity) {
        this.DCity = DCity;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int AgentId) {
        this.AgentId = AgentId;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int BankId) {
        this.BankId = BankId;
    }

    public String getLicence() {
        return Licence;
    }

    public void setLicence(String Licence) {
        this.Licence = Licence;
    }

    public String getIdCardFront() {
        return IdCardFront;
    }

    public void setIdCardFront(String IdCardFront) {
        this.IdCardFront = IdCardFront;
    }

    public String getIdCardBack() {
        return IdCardBack;
    }

    public void setIdCardBack(String IdCardBack) {
        this.IdCardBack = IdCardBack;
    }

    public String getBankCardFront() {
        return BankCardFront;
    }

    public void setBankCardFront(String BankCardFront) {
        this.BankCardFront = BankCardFront;
    }

    public String getProtocol() {
        return Protocol;
    }

    public void setProtocol(String Protocol) {
        this.Protocol = Protocol;
    }

    public String getIdCardFrontPath() {
        return IdCardFrontPath;
    }

    public void setIdCardFrontPath(String IdCardFrontPath) {
        this.IdCardFrontPath = IdCardFrontPath;
    }

    public String getIdCardBackPath() {
        return IdCardBackPath;
    }

    public void setIdCardBackPath(String IdCardBackPath) {
        this.IdCardBackPath = IdCardBackPath;
    }

    public String getBankCardFrontPath() {
        return BankCardFrontPath;
    }

    public void setBankCardFrontPath(String BankCardFrontPath) {
        this.BankCardFrontPath = BankCardFrontPath;
    }

    public int getHasSafeCode() {
        return HasSafeCode;
    }

    public void setHasSafeCode(int HasSafeCode) {
        this.HasSafeCode = HasSafeCode;
    }

    public String getShareAgentCode() {
        return ShareAgentCode;
    }

    /**
     * The parameter is lower case, so this. is needed to reach the field. Without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setShareAgentCode(String shareAgentCode) {
        this.ShareAgentCode = shareAgentCode;
    }
}
