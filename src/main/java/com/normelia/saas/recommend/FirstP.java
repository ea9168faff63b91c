/*
 * Fetches the home payload with a signed request, runs it through the shared API and scheduler
 * transformers, and ties it to the fragment's lifecycle. It hands the payload or an error message
 * back to the fragment.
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
import java.util.Map;

public class FirstP extends XPresent<FirstFragment> {
    public void GetAppModule() {
        Map<String, Object> map = new HashMap<>();
        // The map is still empty when the signature is computed, so the request carries only the
        // Sign entry.
        map.put("Sign", AppTools.getSignToken(map));
        Api.getService().GetIosNews(map)
                .compose(XApi.<BaseEntity<AppIndexBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AppIndexBean>>getScheduler())
                .compose(getV().<BaseEntity<AppIndexBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AppIndexBean>(getV().getContext()) {

                    @Override
                    protected void onSuccess(BaseEntity<AppIndexBean> dataBaseEntity) throws Exception {
                        getV().onSuccess(dataBaseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean netWork) throws Exception {
                        String msg;
                        // An error code reported by the server passes its own message on, while
                        // network failures and every other exception get the fixed fallback text.
                        if (!netWork && t instanceof ErrorResponseCodeException) {
                            // The string concatenation turns a null message into the text "null"
                            // instead of passing null on.
                            msg = "" + ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }
}
