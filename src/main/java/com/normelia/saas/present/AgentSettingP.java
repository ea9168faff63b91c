/*
 * Presenter for the agent settings screen. Four request methods each build a parameter map with
 * the logged-in user's id, sign it with the login token, call the matching service endpoint and
 * hand the data or message back to the attached AgentSettingActivity. Two dialog helpers let the
 * user pick an agent or a POS type and report the choice to the same activity. Every request is
 * chained through the API transformer, the scheduler and the activity's lifecycle binding, in that
 * order, and every failure is turned into one string for the view's onError. showAgentDialog falls
 * back to GetAgent when it has no list to show.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.RuleModuleBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSelectCall;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgentSettingP extends XPresent<AgentSettingActivity> {

    /**
     * Fetches the agents for the current user; only UserId and Sign are sent, and the list goes to
     * the view's onSuccess.
     */
    public void GetAgent() {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is computed after every other key is in the map, so it is given the full request
        // parameters; a key put after this line would not be in the map at signing time.
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        // bindToLifecycle is applied last, tying the subscription to the activity's lifecycle so
        // the stream ends when the matching lifecycle event arrives.
        Api.getService().GetAgent(argsMap)
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentSimpleBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> baseEntity) throws Exception {
                        getV().onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        // Only a server error code with alertAble false shows the server's own
                        // message; any other failure, including a server error with alertAble
                        // true, shows the fixed fallback text.
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }

    /**
     * Loads the EnumBean lookup data for the current user and passes it to the view's
     * onEnumSuccess.
     */
    public void GetEnum() {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().GetEnum(argsMap)
                .compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV().<BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> baseEntity) throws Exception {
                        getV().onEnumSuccess(baseEntity.getData());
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

    /**
     * Loads rule modules for one agent and POS type; AgentId and PosType enter the map before Sign
     * so both are present when the sign is computed.
     */
    public void GetRuleModule(int AgentId, int PosType) {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("AgentId", AgentId);
        argsMap.put("PosType", PosType);
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().GetRuleModule(argsMap)
                .compose(XApi.<BaseEntity<List<RuleModuleBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<RuleModuleBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<RuleModuleBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<RuleModuleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<RuleModuleBean>> baseEntity) throws Exception {
                        getV().onRuleSuccess(baseEntity.getData());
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

    /**
     * Copies all rules for the given agent and POS type and sends SafeCode along with the signed
     * parameters; on success the view receives the response message, not its data.
     */
    public void CopyAllRule(int AgentId, int PosType, String SafeCode) {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("AgentId", AgentId);
        argsMap.put("PosType", PosType);
        argsMap.put("SafeCode", SafeCode);
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().CopyAllRule(argsMap)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        getV().onCopySuccess(baseEntity.getMsg());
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

    /*显示并且选择代理*/
    public void showAgentDialog(final List<AgentSimpleBean> agents) {
        // With no agents to list, no dialog opens in this call; GetAgent is issued instead and the
        // loaded list arrives later through the view's onSuccess.
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }
        AppTools.showAgentDialog(getV(), agents, new AgentSelectCall() {
            @Override
            public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
                // Matches the selected list element itself, so agents sharing a real name stay
                // apart. get() throws NoSuchElementException when nothing matches.
                AgentSimpleBean agentSimpleBeanBD = agents.stream().
                        filter(agentSimpleBean1 -> agentSimpleBean1 == agentSimpleBean)
                        .findFirst().get();
                if (agentSimpleBeanBD != null) {
                    try {
                        // The view receives the result of clone() on the matched element; if that
                        // throws CloneNotSupportedException, the trace is printed and
                        // onAgentSelect is not called.
                        getV().onAgentSelect((AgentSimpleBean) agentSimpleBeanBD.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows the POS type names in a pop-up menu and maps the tapped name back to its KVBean for
     * onPosTypeSelect; a null or empty list only shows a short toast.
     */
    public void showPosType(final List<EnumBean.KVBean> posType) {
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        // Menu entries keep the order of posType, one name per element.
        List<String> datas = posType.stream().map(kvBean -> kvBean.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) datas)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped entry is found by name rather than by index, so two entries
                        // with the same name both resolve to the first of them.
                        EnumBean.KVBean kvBean = posType.stream().filter(kvBean1 -> kvBean1.getName().equals(text)).findFirst().get();
                        if (kvBean != null) {
                            getV().onPosTypeSelect(kvBean);
                        }
                        return false;
                    }
                }).show();
    }
}
