/*
 * Presenter for an agent's profit-sharing settings. It loads and submits a ProfitConfigBean
 * configuration and ranks a merchant rate against the rate and single fee shown in the view. It
 * takes the lifecycle binding and the context for each request's subscriber from its constructor,
 * while results still go through getV() to the AgentSettingProfitV callbacks. Both constructor
 * arguments and an attached view are therefore needed before any request.
 */
package com.normelia.saas.present;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.view.AgentSettingProfitV;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

public class AgentSettingProfitP extends XPresent<AgentSettingProfitV> {

    /**
     * Supplies bindToLifecycle for both requests; a null provider fails at the compose call.
     */
    private LifecycleProvider mProvider = null;
    /**
     * Passed to each BaseFlowAble in place of the view.
     */
    private Context mContext = null;

    public AgentSettingProfitP(LifecycleProvider provider, Context context) {
        super();
        this.mProvider = provider;
        this.mContext = context;
    }

    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("AgentId", AgentId);
        argsMap.put("PosType", PosType);
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().GetProfitConfig(argsMap)
                .compose(XApi.<BaseEntity<ProfitConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ProfitConfigBean>>getScheduler())
                .compose(mProvider.<BaseEntity<ProfitConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ProfitConfigBean>(mContext, "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ProfitConfigBean> baseEntity) throws Exception {
                        getV().onConfigSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        // The server's message is used only when the error carries a response code
                        // and alertAble is false; otherwise the fixed fallback text is used.
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }


    /*设置分润*/
    public void SettingConfig(Map<String, Object> paramMap) {
        // Adds UserId and Sign to the caller's map in place, and Sign is computed after every
        // caller entry is present.
        paramMap.put("UserId", AppTools.getLoginBean().getUserId());
        paramMap.put("Sign", AppTools.getSignToken(paramMap, AppTools.getLoginBean().getToken()));
        Api.getService().ProfitConfig(paramMap)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(mProvider.<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(mContext, "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        getV().onSettingSuccess(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }

    public boolean isMoreThanWellDone(ProfitConfigBean.MerchantRatesBean merchantRate) {
        // Reads the current fee rate and single fee from the view and applies the three-argument
        // rule.
        return isMoreThanWellDone(merchantRate, getV().getFeeRate(), getV().getSingleFee());
    }

    /*费率低于给定费率，或费率相同而单笔费用更低时返回true*/
    public boolean isMoreThanWellDone(ProfitConfigBean.MerchantRatesBean merchantRate, double feeRate, double feeSingle) {
        // Worked cases: rate 0.55 against feeRate 0.6 gives true; rate 0.6 against 0.6 with single
        // fee 2 against 3 gives true; the same with 3 against 3, or any higher rate, gives false.
        // Equality of rates uses exact double comparison.
        if (merchantRate.getRate() < feeRate) {
            return true;
        } else if (merchantRate.getRate() == feeRate && merchantRate.getSingleFee() < feeSingle) {
            return true;
        }
        return false;
    }
}
