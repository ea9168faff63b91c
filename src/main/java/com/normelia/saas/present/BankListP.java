/*
 * Presenter for BankListActivity that loads bank cards for the UserId from AppTools.getLoginBean()
 * and removes one after the user confirms. A confirmation from showDelDialog leads to Delete.
 * Delete and GetList each build a parameter map with UserId and then Sign, pass the call through
 * the API transformer, scheduler and lifecycle binding, and hand results to onSuccess,
 * onDelSuccess or onError on the activity.
 */
package com.normelia.saas.present;

import android.graphics.Color;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.BankCardBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.BankListActivity;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListP extends XPresent<BankListActivity> {
    /**
     * Loads the bank card list; the subscriber gets no loading text here, while Delete passes one.
     */
    public void GetList() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign must come after the other parameters, since getSignToken only sees what the map
        // holds at this point.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetBankCard(params)
                .compose(XApi.<BaseEntity<List<BankCardBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<BankCardBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<BankCardBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<BankCardBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<BankCardBean>> response) throws Exception {
                        getV().onSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // A server-side error code shows the server's message; network errors and
                        // other failures show the fixed network text.
                        String message = !isNetWorkError && t instanceof ErrorResponseCodeException ?
                                "" + ((ErrorResponseCodeException) t).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    public void Delete(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Id", id);
        // Id and UserId are both in the map before getSignToken runs.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().DeleteBankCard(params)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "删除中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // Passing the captured id back with the message tells the activity which
                        // card the delete was for.
                        getV().onDelSuccess(id, response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String message = !isNetWorkError && t instanceof ErrorResponseCodeException ?
                                "" + ((ErrorResponseCodeException) t).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    public void showDelDialog(int id) {
        MessageDialog.show("提示", "是否删除此银行卡?", "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setOkButtonClickListener((baseDialog, v) -> {
                    // Delete runs only from the OK button; returning false lets the dialog
                    // dismiss.
                    Delete(id);
                    return false;
                });
    }

}
