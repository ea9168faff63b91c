/*
 * Stores an agent's profile as mutable fields: identity and contact data, a postal address, bank
 * account details, a deposit, two int ids, and image references with matching path fields. Every
 * member is a plain getter or setter with no validation, so unset String fields stay null and
 * unset ints stay 0. Nothing ties an image field to its path field. Callers decide which of each
 * pair they fill and read, and the class never copies one into the other.
 */
package com.normelia.saas.model;

public class AgentInfoBean {

    private String RealName;
    private String Account;
    private String Email;
    private String Salesman;
    /**
     * The accessors for this field are getIDCard and setIDCard, with this exact capitalisation;
     * renaming the field without them breaks callers that use those names.
     */
    private String IDCard;
    private String Province;
    private String City;
    private String Area;
    private String Address;
    private String BankCode;
    private String BankName;
    private String UnionpayCode;
    private String BankCardNo;
    private String AccountName;
    private String AcctTelephone;
    /**
     * DProvince and DCity are kept apart from Province and City; the class never derives one pair
     * from the other.
     */
    private String DProvince;
    private String DCity;
    /**
     * Held as a String, so any numeric value arrives unparsed and may be null.
     */
    private String Deposit;
    /**
     * Both ids are primitive ints defaulting to 0, so a never-set id cannot be told apart from an
     * explicit 0.
     */
    private int AgentId;
    private int BankId;
    private String Licence;
    /**
     * Each of these three fields has a sibling ending in Path below; the two are set and read
     * independently.
     */
    private String IdCardFront;
    private String IdCardBack;
    private String BankCardFront;
    private String Protocol;
    private String IdCardFrontPath;
    private String IdCardBackPath;
    private String BankCardFrontPath;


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

    /**
     * The parameter name differs from the field only in the case of its first letter, so the
     * unqualified assignment targets the field. Renaming the parameter to match the field exactly
     * would turn this into a self-assignment that leaves the field unchanged.
     */
    public void setIdCardFrontPath(String idCardFrontPath) {
        IdCardFrontPath = idCardFrontPath;
    }

    public String getIdCardBackPath() {
        return IdCardBackPath;
    }

    public void setIdCardBackPath(String idCardBackPath) {
        IdCardBackPath = idCardBackPath;
    }

    public String getBankCardFrontPath() {
        return BankCardFrontPath;
    }

    public void setBankCardFrontPath(String bankCardFrontPath) {
        BankCardFrontPath = bankCardFrontPath;
    }
}
