/*
 * Fetches the user's share code for the share fragment. It signs a map holding only the user id
 * with the login token, then sends it through the API transformer, the scheduler and the
 * fragment's lifecycle binding. The returned data goes to the fragment's onSuccess, and failures
 * go to its onError as a message from AppTools.getFailureMessage.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ShareBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.ShareFragment;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class ShareP extends XPresent<ShareFragment> {
    public void GetShareCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetShareCode(map).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ShareBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<ShareBean> t) throws Exception {
                        // The response data is handed over as is, so the fragment gets whatever
                        // the response holds.
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }
}
