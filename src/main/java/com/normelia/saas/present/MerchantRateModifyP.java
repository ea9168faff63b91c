/*
 * Presenter for a merchant-rate screen. It fetches rate data by terminal or by POS type, submits a
 * rate change, and shows a pop-up menu of rate names. Each request fills a parameter map with the
 * logged-in user's id, signs the map with the login token and sends it through Api, bound to the
 * view's lifecycle. Successes go to the view's onSuccess or onModifySuccess. Each request failure
 * is reduced to one text for onError, and a menu choice is mapped back to its rate bean for
 * onRateSelect.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.RateModifyBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.MerchantRateModifyActivity;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class MerchantRateModifyP extends XPresent<MerchantRateModifyActivity> {

    /**
     * Loads the rates for one terminal and hands the reply's RateModifyBean payload to the view.
     */
    public void GetRates(String terminalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("TerminalId", terminalId);
        // Sign is computed over the entries already in the map (UserId and TerminalId) and only
        // then added, so it must stay the last put; a parameter added after this line would not be
        // covered by the signature.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetRates(map)
                .compose(XApi.<BaseEntity<RateModifyBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<RateModifyBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<RateModifyBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<RateModifyBean> data) throws Exception {
                        getV().onSuccess(data.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        // Only a server error code, not a network error, supplies its own message.
                        // Because msg starts empty, += acts as plain assignment, so a null message
                        // from the exception would become the text "null".
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            // Network errors and any other exception type share one fixed
                            // network-failure text.
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Same flow as GetRates, but keyed by POS type instead of terminal id. The int posType is put
     * into the map as is, before signing.
     */
    public void GetPosTypeRates(int posType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetPosTypeRates(map)
                .compose(XApi.<BaseEntity<RateModifyBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<RateModifyBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<RateModifyBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<RateModifyBean> data) throws Exception {
                        getV().onSuccess(data.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * Submits a rate change from a map built by the caller. The caller's own map is changed here
     * and gains UserId and Sign, so every entry the caller added is part of the signed input.
     */
    public void ChangeRate(Map<String, Object> map) {
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .ChangeRate(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> data) throws Exception {
                        // On success the view gets the reply's message text rather than a data
                        // payload.
                        getV().onModifySuccess(data.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * Shows the rates' names as a pop-up menu. position plays no part in the lookup; it is only
     * passed back so the view knows which entry the choice belongs to.
     */
    public void showMerchantRateDialog(List<RateModifyBean.NormalRatesBean> merchantRates, int position) {
        PopMenu.build().setMenuList(merchantRates.stream().map(bean -> bean.getName()).collect(Collectors.toList())).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // The clicked text is matched back to a bean by name. If two rates share a name,
                // the first one in the list is always chosen, and with no match the click does
                // nothing.
                Optional<RateModifyBean.NormalRatesBean> rateBeanOptional = merchantRates
                        .stream().filter(bean -> bean.getName().equals(text.toString())).findFirst();
                if (rateBeanOptional.isPresent()) {
                    getV().onRateSelect(rateBeanOptional.get(), position);
                }


                return false;
            }
        }).show();
    }
}
