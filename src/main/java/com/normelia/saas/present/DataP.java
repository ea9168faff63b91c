/*
 * Loads one data summary for DataFragment with a signed request and passes the DataBean to
 * onSuccess. Failures become a message for onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.DataBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.DataFragment;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class DataP extends XPresent<DataFragment> {
    public void GetData(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().Data(map)
                .compose(XApi.<BaseEntity<DataBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<DataBean>>getScheduler())
                .compose(getV().<BaseEntity<DataBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<DataBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<DataBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network failure or an unexpected exception keeps the default text; a
                        // server error code shows the server's message instead.
                        String errorMsg = "网络不给力";
                        if (!isNetWorkError && (e instanceof ErrorResponseCodeException)){
                            ErrorResponseCodeException err = (ErrorResponseCodeException)e;
                            errorMsg = ""+err.getMsg();
                        }
                        getV().onError(errorMsg);
                    }
                });
    }
}
