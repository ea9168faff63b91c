/*
 * Loads the store image path list for StoreActivity. GetList builds a signed parameter map and
 * calls GetSHImages. The response passes through the API transformer, the thread scheduler and the
 * activity lifecycle binding before BaseFlowAble hands the data or an error back to the view's
 * onSuccess or onError.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺图片P
 */
public class StoreP extends XPresent<StoreActivity> {

    public void GetList() {
        Map<String, Object> params = new HashMap<>();
        // The signature is computed over the map as it stands, before Sign itself is added, so any
        // other parameter must be put in before this line to be covered.
        params.put("Sign", AppTools.getSignToken(params));

        Api.getService().GetSHImages(params)
                .compose(XApi.<BaseEntity<List<String>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<String>>>getScheduler())
                .compose(getV().<BaseEntity<List<String>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<String>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<String>> groupBaseEntity)
                            throws Exception {
                        getV().onSuccess(groupBaseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isNetworkError) throws Exception {
                        // Network failures and any error other than ErrorResponseCodeException
                        // show this default text; a server error code shows the server's own
                        // message instead.
                        String msg = "网络不给力";
                        if (!isNetworkError && ex instanceof ErrorResponseCodeException) {
                            msg = ((ErrorResponseCodeException) ex).getMsg() + "";
                        }

                        getV().onError(msg);
                    }
                });
    }
}
