/*
 * Fetches the logged-in user's profile with a request signed by the login token and sends the
 * result or an error message back to the activity. Its stream goes through the same transformers
 * and lifecycle binding as the home payload request.
 */
package com.normelia.saas.recommend;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class HomeP extends XPresent<HomeActivity> {
    public void GetUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // UserId is put into the map before signing, so the signature covers it together with the
        // token.
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetUserInfo(map)
                .compose(XApi.<BaseEntity<UserInfoBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<UserInfoBean>>getScheduler())
                .compose(getV().<BaseEntity<UserInfoBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<UserInfoBean>(getV()) {

                    @Override
                    protected void onSuccess(BaseEntity<UserInfoBean> dataBaseEntity) throws Exception {
                        getV().onSuccess(dataBaseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWork) throws Exception {
                        String msg;
                        // Server error codes keep their own message; network failures and any
                        // other exception get the fixed fallback text.
                        if (!netWork && t instanceof ErrorResponseCodeException) {
                            msg = "" + ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }
}
