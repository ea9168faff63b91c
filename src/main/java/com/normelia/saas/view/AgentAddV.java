/*
 * Takes back agent info, area and bank lists, the chosen city or bank, an add result, image upload
 * results and errors.
 */
package com.normelia.saas.view;

import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;

import java.util.List;

/**
 * Callbacks of AgentAddActivity.
 */
public interface AgentAddV {

    void onInfoSuccess(AgentInfoBean info);
    void onAreaSuccess(List<AreaBean> datas);
    void onBankSuccess(List<BankBean> datas);
    void onAreaSelect(CityBean bean, boolean isDBank);
    void onBankSelect(BankBean bean);
    void onAddSuccess(String msg);
    void onError(String msg);
    /**
     * The int names the image slot that the uploaded URL belongs to.
     */
    void onUploadImageSuccess(int position, String url);
}
