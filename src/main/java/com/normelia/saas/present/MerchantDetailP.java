/*
 * Fetches the detail for one record for MerchantDetailActivity. Detail signs the stored user id
 * together with the requested id, calls PosDetail, and sends the data to onSuccess or a failure
 * message to onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.MerchantDetailBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.MerchantDetailActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class MerchantDetailP extends XPresent<MerchantDetailActivity> {

    public void Detail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Id", id);
        // Sign is added after UserId and Id, so both are in the map when getSignToken runs with
        // the stored token.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().PosDetail(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<MerchantDetailBean>(getV()){
                    @Override
                    protected void onSuccess(BaseEntity<MerchantDetailBean> t) throws Exception {
                        // The returned data is handed over as is, without a null check, so the
                        // view must handle a null payload.
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        // A server error code shows the server's message; any other failure shows
                        // the fixed fallback text.
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }
}
