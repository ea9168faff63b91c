/*
 * Presenter for the withdrawal screen: GetBalance loads the balance and records for one wallet
 * type, and Cash submits a withdrawal. Both build a parameter map signed with the login token, run
 * the request through the shared API transformer, scheduler and lifecycle binding, and report to
 * the activity. Failures are turned into text by AppTools.getFailureMessage.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.CashBean;
import com.normelia.saas.model.WithdrawBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.WithdrawActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class WithdrawP extends XPresent<WithdrawActivity> {
    /**
     * Only UserId and WalletType are signed; the WithdrawBean result goes straight to onSuccess.
     */
    public void GetBalance(int WalletType)
    {
        Map<String,Object> map=new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("WalletType", WalletType);
        map.put("Sign",AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetBalanceAndRecords(map)
                .compose(XApi.<BaseEntity<WithdrawBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<WithdrawBean>>getScheduler())
                .compose(getV().<BaseEntity<WithdrawBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<WithdrawBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<WithdrawBean> response) throws Exception {
                        getV().onSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(t, isNetWorkError));
                    }
                });
    }

    /**
     * Amount is an int and is sent exactly as given; no range check is made here before the
     * request.
     */
    public void Cash(int Id,int ChannelType,int WalletType,int Amount){
        Map<String,Object> map=new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Id",Id);
        map.put("ChannelType",ChannelType);
        map.put("WalletType",WalletType);
        map.put("Amount",Amount);
        // Sign is put after all other parameters so that each of them is included in the
        // signature.
        map.put("Sign",AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // A loading text is passed to BaseFlowAble for the duration of this request.
        Api.getService()
                .Cash(map)
                .compose(XApi.<BaseEntity<CashBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<CashBean>>getScheduler())
                .compose(getV().<BaseEntity<CashBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<CashBean>(getV(),"提现中..") {
                    @Override
                    protected void onSuccess(BaseEntity<CashBean> response) throws Exception {
                        // Success passes the server's message together with the CashBean, so the
                        // activity can show the response text.
                        getV().onWithdrawSuccess(response.getMsg(),response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(t, isNetWorkError));
                    }
                });
    }
}
