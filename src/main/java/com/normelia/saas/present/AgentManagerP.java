/*
 * Presenter for AgentManagerActivity that loads the agent list, pages through users and shows a
 * choice menu. GetAgent and GetList each sign their parameters with the login token and run the
 * request through the library's transformer, scheduler and lifecycle binding. They report results
 * through onAgentSuccess and onSuccess respectively. Failures in both are turned into a message by
 * AppTools.getFailureMessage and sent to onError. showContainDialog shows caller-supplied labels
 * and reports the picked label's text through onContainSelect.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.AgentManagerActivity;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentManagerP extends XPresent<AgentManagerActivity> {

    /**
     * The request carries only UserId and the Sign computed from it.
     */
    public void GetAgent() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetAgent(map).compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentSimpleBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        getV().onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = AppTools.getFailureMessage(e, isNetWorkError);
                        getV().onError(errStr);
                    }
                });
    }

    /**
     * Fetches one page of users: Index selects the page and Size is always AppConstant.PAGESIZE.
     * Callers therefore choose which page but not its length. agentId is sent as the string it was
     * given.
     */
    public void GetList(String agentId, String keyword, int isContainSub, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", agentId);
        map.put("IsContainSub", isContainSub);
        map.put("Index", index);
        map.put("Size", AppConstant.PAGESIZE);
        // Sign is put after every other parameter, so getSignToken receives all of them.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetUsers(map).compose(XApi.<BaseEntity<AgentBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AgentBean>>getScheduler())
                .compose(getV().<BaseEntity<AgentBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AgentBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<AgentBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = AppTools.getFailureMessage(e, isNetWorkError);
                        getV().onError(errStr);
                    }
                });
    }

    /**
     * Shows the caller's labels unchanged.
     */
    public void showContainDialog(List<CharSequence> data) {
        PopMenu.build()
                .setMenuList(data)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // Reports the tapped item's text rather than its index, so onContainSelect
                        // receives one of the labels the caller supplied.
                        getV().onContainSelect(text.toString());
                        return false;
                    }
                }).show();
    }
}
