/*
 * Presenter for AgentDataActivity that loads agent data over the network and offers a menu for
 * picking a POS type. GetAgentPosType fetches the POS types for an agent and hands them to
 * onAgentPosTypeSuccess. showPosType takes such a list and reports the chosen entry through
 * onPosTypeSelect. AgentData fetches the data for an agent and a type id. Both requests sign their
 * parameters with the logged-in user's token and report failures as a string through onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentDataBean;
import com.normelia.saas.model.AgentPosTypeBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentDataActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgentDataP extends XPresent<AgentDataActivity> {

    /**
     * Lists each bean's name in a pop menu. An empty list only shows a short notice and opens no
     * menu.
     */
    public void showPosType(List<AgentPosTypeBean> posType) {
        if (posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        List<CharSequence> types = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(types)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // Maps the tapped label back to a bean by name equality. If two beans
                        // share a name, the first one in the list is chosen, whatever index was
                        // tapped.
                        AgentPosTypeBean bean = posType.stream().filter(item -> item.getName().equals(text)).findFirst().get();
                        if (bean != null) {
                            getV().onPosTypeSelect(bean);
                        }
                        // Returning false lets the menu close after the choice.
                        return false;
                    }
                }).show();
    }

    /**
     * Requests the POS types for the given agent and passes the response data to
     * onAgentPosTypeSuccess unchanged.
     */
    public void GetAgentPosType(int AgentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", AgentId);
        // Sign is put last, so getSignToken receives the map already holding UserId and AgentId
        // along with the login token. Any parameter added after this line would not be among what
        // it was given.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // Applies the library's API transformer and scheduler, then binds the request to the
        // activity's lifecycle before subscribing.
        Api.getService().GetAgentPosType(map).compose(XApi.<BaseEntity<List<AgentPosTypeBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentPosTypeBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentPosTypeBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentPosTypeBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentPosTypeBean>> t) throws Exception {
                        getV().onAgentPosTypeSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
                        // Only a non-network failure of type ErrorResponseCodeException
                        // contributes its own message. Every other failure, including every
                        // network error, yields the fixed fallback text.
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

    /**
     * Uses the same signing and error handling as GetAgentPosType, with PosType added before Sign
     * so it is among the signed parameters. The result goes to onSuccess.
     */
    public void AgentData(int AgentId,int PosType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", AgentId);
        map.put("PosType", PosType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().AgentData(map).compose(XApi.<BaseEntity<AgentDataBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AgentDataBean>>getScheduler())
                .compose(getV().<BaseEntity<AgentDataBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AgentDataBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<AgentDataBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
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
