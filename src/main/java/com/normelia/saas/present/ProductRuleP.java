/*
 * Loads product-rule settings for the payment-channel screen and lets the user pick a platform or
 * pay type. GetEnum fetches the enum lists and hands them to the activity's onEnumSuccess.
 * showPosType offers one of those lists in a popup menu and reports the chosen entry through
 * onPosTypeSelect; GetProductRule takes a pay-type number and loads its rule through onSuccess.
 * Each request builds a parameter map, adds a Sign computed over the fields already in the map
 * plus the login token, then runs through the same transformer, scheduler and lifecycle chain.
 * Failures reach the activity as one text through onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.ProductRuleActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 支付通道
 */
public class ProductRuleP extends XPresent<ProductRuleActivity> {
    //获取配置
    public void GetEnum() {
        // Only UserId is sent besides Sign; the signature is computed last so that it covers every
        // field put before it.
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        // The API transformer, the scheduler and the view's lifecycle binding are composed in that
        // order before subscribing, so the request is tied to the activity's lifecycle.
        Api.getService().GetEnum(
                params
        ).compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV(). <BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> response) throws Exception {
                        // The whole EnumBean payload goes to the view as it is, a null data field
                        // included.
                        getV().onEnumSuccess(
                                response.getData()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        // A server reply carrying an error code shows the server's own message; a
                        // network error or any other throwable falls back to the fixed network
                        // text. Concatenating onto an empty string turns a null message into the
                        // text null.
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

    //根据 平台/支付方式(PosType)，获取支付产品配置
    public void GetProductRule(int posType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        // PosType is put before Sign so that it is one of the signed fields.
        params.put("PosType", posType);
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetProductRule(
                params
        ).compose(XApi.<BaseEntity<ProductConfigBean.RuleBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ProductConfigBean.RuleBean>>getScheduler())
                .compose(getV(). <BaseEntity<ProductConfigBean.RuleBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ProductConfigBean.RuleBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<ProductConfigBean.RuleBean> response) throws Exception {
                        getV().onSuccess(
                                response.getData()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

    /**
     * Expects the KV list from the enum response; with null or empty input it only shows a short
     * toast and opens no menu.
     */
    public void showPosType(List<EnumBean.KVBean> posType) {
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        // Menu rows are the entry names in list order, one row per entry.
        List<String> datas = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());
        PopMenu popMenu = PopMenu.build()
                .setMenuList((List) datas)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped row is mapped back to its entry by comparing the row text
                        // with each name and taking the first match, so with duplicate names the
                        // earliest entry is chosen even if a later row was tapped.
                        EnumBean.KVBean sel = posType.stream().filter(bean -> bean.getName().equals(text)).findFirst().get();
                        if (sel != null) {
                            getV().onPosTypeSelect(sel);
                        }
                        return false;
                    }
                });
        popMenu.show();
    }
}
