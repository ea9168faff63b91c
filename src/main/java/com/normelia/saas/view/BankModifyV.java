/*
 * Takes back real-name data, area and bank lists, the chosen city or bank, an update result, a
 * sent phone code, image upload results and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.model.RealNameBean;

import java.util.List;
import java.util.Map;

/**
 * Callbacks of BankModifyActivity.
 */
public interface BankModifyV {

    void onRealNameSuccess(RealNameBean realName);
    void onAreaSuccess(List<AreaBean> list);
    void onBankSuccess(List<BankBean> list);
    void onAreaSelect(CityBean cityBean, boolean isBankCity);
    void onBankSelect(BankBean bank);
    /**
     * The update result comes with a map of String keys to values alongside its message.
     */
    void onUpdateSuccess(String msg, Map<String, Object> map);
    void onSendPhoneSuccess();
    void onError(String msg);
    /**
     * The int type tells which image the uploaded URL belongs to.
     */
    void onUploadImageSuccess(int type, String ossUrl);
}
