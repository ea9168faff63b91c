/*
 * Presenter that loads index and news module data and hands it to its InformationActivity view. It
 * sends a request whose only parameter is a signature. The stream passes through the API
 * transformer, the IO-to-main-thread scheduler and the view's lifecycle binding. The result then
 * goes to the view's onSuccess as data or to onError as a message.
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

public class InformationP extends XPresent<InformationActivity> {
    public void GetAppModule() {
        Map<String, Object> param = new HashMap<>();
        // The signature is computed while the map is still empty, so it covers no other request
        // field.
        param.put("Sign", AppTools.getSignToken(param));
        Api.getService().GetIosNews(param)
                .compose(XApi.<BaseEntity<AppIndexBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AppIndexBean>>getScheduler())//内部设置了调度器的IO线程和主线程
                .compose(getV().<BaseEntity<AppIndexBean>>bindToLifecycle())//内部会自动实现取消订阅
                .subscribe(new BaseFlowAble<AppIndexBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<AppIndexBean> baseEntity) throws Exception {
                        getV().onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetError) throws Exception {
                        String msg = "";
                        // A server-side error code yields the server's own message; network errors
                        // and any other exception show the fixed network-trouble text instead.
                        if (!isNetError && throwable instanceof ErrorResponseCodeException) {
                            msg = msg + ((ErrorResponseCodeException) throwable).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }
}
