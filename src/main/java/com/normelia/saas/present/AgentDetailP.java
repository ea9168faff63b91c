/*
 * Presenter for AgentDetailActivity with a single request. GetAgentInfo signs the logged-in user
 * id and an agent id with the login token and fetches that agent's info. It passes the result to
 * onSuccess, or turns a failure into a message for onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentDetailActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理商详情
 */
public class AgentDetailP extends XPresent<AgentDetailActivity> {

    /**
     * UserId and AgentId are put before Sign so that getSignToken receives both of them.
     */
    public void GetAgentInfo(int AgentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", AgentId);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetAgentInfo(map).compose(XApi.<BaseEntity<AgentInfoBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AgentInfoBean>>getScheduler())
                .compose(getV().<BaseEntity<AgentInfoBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AgentInfoBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<AgentInfoBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
                        // An ErrorResponseCodeException that is not a network error supplies its
                        // own message. Any other failure gets the fixed fallback text.
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            ErrorResponseCodeException error = (ErrorResponseCodeException) e;
                            errStr += error.getMsg();
                        } else {
                            errStr = "网络不给力";
                        }
                        getV().onError(errStr);
                    }

                });
    }

}
