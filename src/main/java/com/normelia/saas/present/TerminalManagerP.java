package com.normelia.saas.present;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveModifyBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentRateBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.CodeTerminalSNBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.TerminalBean;
import com.normelia.saas.model.TerminalSummaryBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.TerminalManagerActivity;
import com.normelia.saas.utils.AgentRateCallBack;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.ScanEditText;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSelectCall;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.king.zxing.util.CodeUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * getV() returns the bound TerminalManagerActivity. It serves as the Context for dialogs, toasts
 * and Glide, and it receives every result callback (onSuccess, onSummarySuccess, onError and the
 * operation-specific ones).
 */
public class TerminalManagerP extends XPresent<TerminalManagerActivity> {

    /**
     * One listener is shared by every tappable view of the filter dialog and dispatches on the
     * view id. The BGAOnNoDoubleClickListener base drops rapid repeat taps, so a double tap does
     * not open two pickers or send two queries.
     */
    View.OnClickListener clickListener = new BGAOnNoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tvAgentName:  //筛选 归属
                    // With agents cached, the shared agent picker opens. Otherwise this tap only
                    // starts GetAgent and shows nothing, and the picker appears on a later tap
                    // once onAgentSuccess has filled the list.
                    if (agentSimpleBeanList != null && !agentSimpleBeanList.isEmpty())
                        AppTools.showAgentDialog(getV(), agentSimpleBeanList, new AgentSelectCall() {
                            @Override
                            public void onAgentSelectCall(AgentSimpleBean bean) {
                                try {
                                    // Storing a clone keeps agentSimpleBean separate from the list
                                    // entry, so setDefaultAgent, which writes into agentSimpleBean
                                    // in place, cannot alter agentSimpleBeanList. If clone throws,
                                    // the previous selection is kept and its name is shown again.
                                    agentSimpleBean = (AgentSimpleBean) bean.clone();
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                                tvAgentName.setText(agentSimpleBean.getRealName());
                            }
                        });
                    else
                        GetAgent();
                    break;
                case R.id.tvContainSub:
                    // The contain-sub picker always offers the two fixed entries of containList.
                    // getIsContainSub later turns the chosen text back into 1 or 0.
                    showContainDialog(containList);
                    break;
                case R.id.tvPosState:
                    //机具状态
                    if (enumBean == null) {
                        GetEnum();
                        return;
                    }

                    showPosState(enumBean.getPosState());
                    break;
                case R.id.tvPosTypeName:      //产品类型
                    // The product-type menu also needs enumBean. Like the state picker, it only
                    // fetches on a miss.
                    if (enumBean == null) {
                        GetEnum();
                        return;
                    }
                    showPosType(enumBean.getPosType());
                    break;
                case R.id.tvActiveType:   //活动类型
                    //请先选择产品类型
                    if (posTypeBean == null) {
                        T.showShort(getV(), "请先选择产品类型");
                        return;
                    }
                    // showPosType refetches activeTypeBeans after each product-type pick. An empty
                    // cache here only triggers the fetch for the current posTypeBean id, and the
                    // menu opens on the next tap.
                    if (activeTypeBeans.isEmpty())
                        GetActiveTypeEnum(posTypeBean.getId());
                    else
                        showActiveType(activeTypeBeans);
                    break;
                case R.id.tvStartTerminalId:
                case R.id.tvEndTerminalId:
                    // The two terminal-id fields open the activity's barcode scanner instead of a
                    // picker. The cast holds because showFilter binds both ids to
                    // AppCompatEditText fields.
                    getV().toScanBarCode((AppCompatEditText) v);
                    break;
                case R.id.tvAddSTime:
                case R.id.tvAddETime:
                case R.id.tvActiveSTime:
                case R.id.tvActiveETime:
                case R.id.tvDistSTime:
                case R.id.tvDistETime:
                    // All six date fields share showDate. It pre-selects the field's current
                    // yyyy-MM-dd text and writes the picked date back into the same view.
                    showDate((AppCompatTextView) v);
                    break;
                case R.id.btnQuery:
                    // The activity reloads from page 1 with the current filter, called with false
                    // here and true after Clear. The dialog is only hidden, so its bound views and
                    // typed values survive until the next showFilter.
                    getV().onRefreshCall(false,1);
                    if (filterDialog != null) {
                        filterDialog.hide();
                    }
                    break;
                // Clear restores every filter to its default. The agent goes back to the logged-in
                // user, and contain-sub goes back to containList entry 0, which getIsContainSub
                // maps to 1.
                case R.id.tvClear:
                    etMerchantName.setText("");
                    etPhone.setText("");
                    setDefaultAgent();
                    tvContainSub.setText(containList.get(0));

                    // The beans must be nulled together with their labels, because getPosType,
                    // getPosState and getActiveType read the beans, not the text. After this block
                    // they return -1, 0 and -1.
                    posTypeBean = null;
                    tvPosTypeName.setText("");
                    posStateBean = null;
                    tvPosState.setText("");
                    activeTypeBean = null;
                    tvActiveType.setText("");

                    tvStartTerminalId.setText("");
                    tvEndTerminalId.setText("");

                    tvAddSTime.setText("");
                    tvAddETime.setText("");
                    tvActiveSTime.setText("");
                    tvActiveETime.setText("");
                    tvDistSTime.setText("");
                    tvDistETime.setText("");

                    // After clearing, the list is refreshed from page 1 with the now-default
                    // filter, and the dialog is hidden in the same way as Query.
                    getV().onRefreshCall(true,1);
                    if (filterDialog != null) {
                        filterDialog.hide();
                    }


                    break;
            }
        }
    };

    /**
     * The agent is seeded with the logged-in user before any list arrives. Both lookups are then
     * started so the agent and enum pickers may already have data when the filter dialog is first
     * used.
     */
    public void initFilterDialog() {
        setDefaultAgent();
        GetAgent();
        GetEnum();
    }

    /**
     * Loads the agents for the ownership picker. Sign is computed from the map contents at that
     * moment, so it is put after UserId, and every other request method follows the same last-step
     * order.
     */
    public void GetAgent() {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // The three compose steps add the library's response transformer, its thread scheduling
        // and the activity lifecycle binding. The outcome then arrives in BaseFlowAble's onSuccess
        // or onFailure.
        Api.getService().GetAgent(map)
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentSimpleBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        // onAgentSuccess rebuilds agentSimpleBeanList from scratch, so repeated
                        // loads do not pile up duplicate agents.
                        onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Server-reported failures (an ErrorResponseCodeException not flagged as a
                        // network error) show the server's own message. Every other failure shows
                        // the fixed network text. Each request method in this class maps errors
                        // this same way and reports through onError.
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Fetches the enumerations behind the product-type and device-state pickers. onEnumSuccess
     * stores the whole result in enumBean, and nothing is shown when it arrives.
     */
    public void GetEnum() {

        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetEnum(map)
                .compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV().<BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        // Storing through onEnumSuccess lets the filter menus and
                        // showBatchModifyActive read the same enumBean afterwards.
                        onEnumSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * PosType is one of the signed parameters, so the list returned belongs to that product type.
     */
    public void GetActiveTypeEnum(int posType) {

        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetActiveTypeEnum(map)
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<ActiveTypeBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> t) throws Exception {
                        // The cache is replaced, not merged, so it holds only the types of the
                        // last response. The menu is not opened here; the user taps the
                        // active-type field again to see it.
                        activeTypeBeans.clear();
                        activeTypeBeans.addAll(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Loads the active types that can be switched to for one product type. With isSingle the
     * result opens showActiveModify for the given list position and terminal at once. Otherwise it
     * only refreshes activeModifyBeanList for the batch dialog, and position and TerminalId are
     * not read.
     */
    public void GetServiceList(int position, final String TerminalId, int posType, boolean isSingle) {

        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetServiceList(map)
                .compose(XApi.<BaseEntity<List<ActiveModifyBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<ActiveModifyBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<ActiveModifyBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveModifyBean>>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveModifyBean>> t) throws Exception {
                        // A null list is dropped without a message, so the previous cache stays
                        // and no dialog opens.
                        if (t.getData() == null) return;

                        if (isSingle)
                            showActiveModify(position, TerminalId, t.getData());
                        else {
                            activeModifyBeanList.clear();
                            activeModifyBeanList.addAll(t.getData());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Builds the page query from the filter getters. The view-based getters fall back to '' or a
     * default number while the filter dialog has never been built, so the list can load before
     * showFilter runs.
     */
    public void GetList(int pageIndex) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("MerchantName", getMerchantName());
        // The phone field's text is sent under the key AgentName.
        map.put("AgentName", getPhone());
        map.put("AgentId", getAgentId());
        map.put("IsContainSub", getIsContainSub());
        map.put("PosState", getPosState());
        map.put("PosType", getPosType());
        map.put("ActiveType", getActiveType());

        map.put("StartTerminalId", getStartTerminalId());
        map.put("EndTerminalId", getEndTerminalId());

        map.put("ActiveSTime", getActiveSTime());
        // End dates pass through AppTools.getLastTimeSuffix, while start dates are sent exactly as
        // picked. The same split applies to the add and distribute ranges below.
        map.put("ActiveETime", AppTools.getLastTimeSuffix(getActiveETime()));

        map.put("AddSTime", getAddSTime());
        map.put("AddETime", AppTools.getLastTimeSuffix(getAddETime()));

        map.put("DistSTime", getDistSTime());
        map.put("DistETime", AppTools.getLastTimeSuffix(getDistETime()));

        // On page 1 the summary is requested too. The call comes before Index, Size and Sign are
        // added, and GetListInfo copies the map at call time, so the puts below never reach the
        // summary request.
        if (1 == pageIndex)
            GetListInfo(map);

        // Index is the page number passed in, and Size is the fixed AppConstant.PAGESIZE. Both are
        // added before signing so Sign covers them.
        map.put("Index", pageIndex);
        map.put("Size", AppConstant.PAGESIZE);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().Terminals(map)
                .compose(XApi.<BaseEntity<TerminalBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TerminalBean>>getScheduler())
                .compose(getV().<BaseEntity<TerminalBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<TerminalBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<TerminalBean> t) throws Exception {
                        // The page data goes straight to the activity's onSuccess; this presenter
                        // keeps no list of records itself.
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Works on its own copy of the filter map and adds Index 0 and Size 0 plus a fresh Sign. The
     * caller's map keeps its own paging values. The result goes to onSummarySuccess.
     */
    public void GetListInfo(Map<String, Object> item) {
        Map map = new HashMap();
        map.putAll(item);
        map.put("Index", 0);
        map.put("Size", 0);

        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().TotalTerminalsInfo(map)
                .compose(XApi.<BaseEntity<TerminalSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TerminalSummaryBean>>getScheduler())
                .compose(getV().<BaseEntity<TerminalSummaryBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<TerminalSummaryBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<TerminalSummaryBean> t) throws Exception {
                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Switches one terminal to bean.getActiveType(). On success the picker dialog is dismissed and
     * the activity is told which row position now shows bean.getName(). On failure the dialog
     * stays open for another try.
     */
    public void ChangeTerminal(final int position, final String TerminalId,
                               final ActiveModifyBean bean, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("TerminalId", TerminalId);
        map.put("ActiveTypeValue", bean.getActiveType());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().ChangeTerminal(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "修改中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        // Appending an empty string turns a null server message into the text
                        // "null" rather than passing null on. The same idiom recurs in the success
                        // handlers below.
                        getV().onChangeActiveTypeSuccess(position, bean.getName(), t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Switches the active type for every terminal in the serial range StartSn..EndSn. The only
     * range check happens before the call, in the dialog's count test.
     */
    public void BatchChangeTerminal(int activeTypeValue, String startSn, String endSn, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());

        map.put("StartSn", startSn);
        map.put("EndSn", endSn);
        map.put("ActiveTypeValue", activeTypeValue);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().BatchChangeTerminal(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "修改中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        getV().onBatchChangeActiveTypeSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Serves both unbind and rebind. showUnBindDialog passes an empty terminalId, and
     * showReBindDialog passes the new id typed by the user. The BaseDialog parameter accepts
     * either dialog kind.
     */
    public void Unbind(final String oldTerminalId, final String terminalId, final BaseDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("OldTerminalId", oldTerminalId);
        map.put("TerminalId", terminalId);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().Unbind(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // Only MessageDialog and InputDialog are dismissed, because those are the
                        // two kinds the callers pass. Any other kind would stay open after
                        // success.
                        if (dialog instanceof MessageDialog) {
                            ((MessageDialog) dialog).dismiss();
                        } else if (dialog instanceof InputDialog) {
                            ((InputDialog) dialog).dismiss();
                        }
                        T.showShort(getV(), t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Marked deprecated. The distribute dialogs in this class submit through DistributeComm
     * instead, which carries both a bank and a scan rate.
     */
    @Deprecated
    public void Distribute(int agentId, int rateId, String ids, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Ids", ids);
        map.put("RateId", rateId);
        map.put("AgentId", agentId);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().Distribute(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "下发中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        getV().onDistributeSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Calls back every terminal in the serial range. On success the range dialog closes and the
     * activity gets the server message.
     */
    public void BatchCallBack(String startSn, String endSn, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("StartSn", startSn);
        map.put("EndSn", endSn);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().BatchCallBack(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "回收中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        getV().onBatchCallBackSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Marked deprecated. Range distribution from showBatchDistribute also goes through
     * DistributeComm.
     */
    @Deprecated
    public void BatchDistribute(int agentId, int rateId, String startSn, String endSn, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("StartSn", startSn);
        map.put("EndSn", endSn);
        map.put("AgentId", agentId);
        map.put("RateId", rateId);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().BatchDistribute(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "下发中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        getV().onBatchDistributeSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * A single endpoint covers both distribution modes. showDistribute passes Ids with empty
     * StartSn and EndSn; showBatchDistribute passes an empty Ids with a start and end serial. A
     * rate id of -1 is sent when the agent may not change rates or no rate of that kind was
     * chosen.
     */
    public void DistributeComm(int agentId, int norRateId, int scanRateId, String ids, String startSn, String endSn, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Ids", ids);
        map.put("NorRateId", norRateId);
        map.put("ScanRateId", scanRateId);
        map.put("AgentId", agentId);
        map.put("StartSn", startSn);
        map.put("EndSn", endSn);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().V2Distribute(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "下发中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        dialog.dismiss();
                        getV().onDistributeSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Calls back the terminals listed in ids. No dialog is involved, so success only informs the
     * activity through onCallBackSuccess.
     */
    public void CallBack(String ids) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Ids", ids);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().CallBack(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "回收中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onCallBackSuccess(t.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Fetches candidate agents, each with its rate options, for the given ids; showBatchDistribute
     * passes a single serial instead. The callback gets the raw data and may get null, so each
     * caller decides whether to copy it.
     */
    public void GetAgentAndRate(String ids, final AgentRateCallBack callBack) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Ids", ids);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetAgentAndRate(map)
                .compose(XApi.<BaseEntity<List<AgentRateBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentRateBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentRateBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentRateBean>>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentRateBean>> t) throws Exception {

                        // A null callback is allowed; the request still runs, but its data is
                        // discarded.
                        if (callBack != null)
                            callBack.onAgentRateCall(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }

    /**
     * Resolves a serial range into terminals carrying QR and background data for poster export.
     * The range dialog closes as soon as any response arrives, even an empty one.
     */
    public void GetCodeTerminalIds(String startSn, String endSn, final CustomDialog dialog) {
        Map map = new HashMap();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("StartSn", startSn);
        map.put("EndSn", endSn);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetCodeTerminalIds(map)
                .compose(XApi.<BaseEntity<List<CodeTerminalSNBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<CodeTerminalSNBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<CodeTerminalSNBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<CodeTerminalSNBean>>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<List<CodeTerminalSNBean>> t) throws Exception {

                        if (dialog != null)
                            dialog.dismiss();

                        // A null or empty result ends with a toast. Past this guard the list is
                        // non-empty, which BatchSaveQRCodeDialog relies on when it reads element
                        // 0.
                        if (t.getData() == null || t.getData().isEmpty()) {
                            T.showShort(getV(), "没有可导出的机具");
                            return;
                        }

                        if (t.getData() != null && !t.getData().isEmpty()) {
                            // The export dialog previews only the first terminal but saves the
                            // whole list.
                            BatchSaveQRCodeDialog(t.getData());
                        } else {
                            T.showShort(getV(), "没有可导出的机具");
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String s = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            s += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            s += "网络不给力";
                        }
                        getV().onError(s);
                    }
                });
    }




    private int AgentId;
    /**
     * containList holds the two fixed options of the contain-sub picker. Entry 0 maps to
     * IsContainSub 1 and any other text to 0. Arrays.asList gives a fixed-size list.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * This is the current ownership choice, sent as AgentId. It is filled in place by
     * setDefaultAgent with the logged-in user and replaced by a clone when the user picks another
     * agent.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    /**
     * Agents for the filter picker, rebuilt on each GetAgent success. Entries added by
     * AppTools.AddCurrent2AgentList come first.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    /**
     * Active types for the filter menu, matching the product type of the last GetActiveTypeEnum
     * response.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    /**
     * Switchable active types for showBatchModifyActive, filled by GetServiceList when isSingle is
     * false.
     */
    private List<ActiveModifyBean> activeModifyBeanList = new ArrayList<>();
    /**
     * Built once by showFilter and afterwards only hidden and shown. Once showFilter has run, the
     * view fields below stay bound to its views.
     */
    private CustomDialog filterDialog;

    /**
     * Stays null until GetEnum succeeds. Both filter menus and the batch modify dialog check it
     * before use.
     */
    private EnumBean enumBean;
    /**
     * These are the filter selections made from the menus; null means "no filter". The getters
     * then send -1 for the product type and active type, and 0 for the state.
     */
    private EnumBean.KVBean posTypeBean;
    private EnumBean.KVBean posStateBean;
    private ActiveTypeBean activeTypeBean;

    ///////////////筛选/////////////////
    AppCompatEditText etMerchantName;
    /**
     * These view fields stay null until showFilter binds the layout, which is why each text getter
     * checks for null first.
     */
    AppCompatEditText etPhone;
    AppCompatTextView tvAgentName;      //归属名称
    AppCompatTextView tvContainSub;     //子代理
    AppCompatTextView tvPosTypeName;    //产品类型
    AppCompatTextView tvPosState;       //产品状态
    AppCompatTextView tvActiveType;     //活动类型
    /**
     * The serial bounds can be typed or filled by the barcode scanner.
     */
    AppCompatEditText tvStartTerminalId;    //开始机具编号
    AppCompatEditText tvEndTerminalId;      //结束机具编号

    AppCompatTextView tvAddSTime;   //开始入库时间
    AppCompatTextView tvAddETime;   //结束入库时间

    AppCompatTextView tvActiveSTime;    //激活开始
    AppCompatTextView tvActiveETime;    //激活结束

    AppCompatTextView tvDistSTime;      //下发开始时间
    AppCompatTextView tvDistETime;      //下发结束时间
    ///////////////筛选/////////////////

    public void showFilter() {
        // Reopening reuses the hidden dialog and its views, so values typed earlier are still
        // there.
        if (filterDialog != null) {
            filterDialog.show();
            return;
        }
        // The layout is inflated and bound only on this first build. Each view reference is
        // captured into a field so the getters read live view text from then on.
        filterDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.activity_terminal_filter) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        etMerchantName = v.findViewById(R.id.etMerchantName);

                        etPhone = v.findViewById(R.id.etPhone);

                        tvAgentName = v.findViewById(R.id.tvAgentName);
                        tvContainSub = v.findViewById(R.id.tvContainSub);
                        tvPosState = v.findViewById(R.id.tvPosState);
                        tvPosTypeName = v.findViewById(R.id.tvPosTypeName);
                        tvActiveType = v.findViewById(R.id.tvActiveType);

                        tvStartTerminalId = v.findViewById(R.id.tvStartTerminalId);
                        tvEndTerminalId = v.findViewById(R.id.tvEndTerminalId);
                        tvAddSTime = v.findViewById(R.id.tvAddSTime);
                        tvAddETime = v.findViewById(R.id.tvAddETime);
                        tvActiveSTime = v.findViewById(R.id.tvActiveSTime);
                        tvActiveETime = v.findViewById(R.id.tvActiveETime);
                        tvDistSTime = v.findViewById(R.id.tvDistSTime);
                        tvDistETime = v.findViewById(R.id.tvDistETime);

                        // All filter views share clickListener, which tells them apart by id.
                        tvAgentName.setOnClickListener(clickListener);
                        tvContainSub.setOnClickListener(clickListener);
                        tvPosState.setOnClickListener(clickListener);
                        tvPosTypeName.setOnClickListener(clickListener);
                        tvActiveType.setOnClickListener(clickListener);
                        tvStartTerminalId.setOnClickListener(clickListener);
                        tvEndTerminalId.setOnClickListener(clickListener);
                        tvAddSTime.setOnClickListener(clickListener);
                        tvAddETime.setOnClickListener(clickListener);
                        tvActiveSTime.setOnClickListener(clickListener);
                        tvActiveETime.setOnClickListener(clickListener);
                        tvDistSTime.setOnClickListener(clickListener);
                        tvDistETime.setOnClickListener(clickListener);

                        v.findViewById(R.id.btnQuery).setOnClickListener(clickListener);
                        v.findViewById(R.id.tvClear).setOnClickListener(clickListener);

                        // Shows the agent current at build time, which is the logged-in user if
                        // setDefaultAgent ran earlier through initFilterDialog.
                        tvAgentName.setText(agentSimpleBean.getRealName());

                        TitleBar titleBar = v.findViewById(R.id.titleBar);
                        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                            @Override
                            public void onLeftClick(TitleBar titleBar) {
                                // The back arrow first hides the keyboard, then hides rather than
                                // dismisses the dialog, keeping the bound fields valid.
                                Kits.KeyBoard.hideKeyboard(getV());
                                if (filterDialog != null) {
                                    filterDialog.hide();
                                }
                            }
                        });
                    }
                })
                .setMaskColor(Color.parseColor("#AA000000"))
                .setAutoUnsafePlacePadding(false)
                .show();
    }

    /**
     * The list is emptied first, then AppTools.AddCurrent2AgentList adds its entries, and only
     * then is the server list appended. Its entries therefore lead the picker.
     */
    public void onAgentSuccess(List<AgentSimpleBean> result) {
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(result);
    }

    /**
     * enumBean is replaced wholesale; the menus read its lists when they open.
     */
    public void onEnumSuccess(EnumBean result) {
        enumBean = result;
    }

    /**
     * Performs the same replacement of the active-type cache as GetActiveTypeEnum's success
     * handler.
     */
    public void onActiveTypeSuccess(List<ActiveTypeBean> data) {
        activeTypeBeans.clear();
        activeTypeBeans.addAll(data);
    }


    /**
     * Writes the logged-in user's id and name into the existing bean instead of making a new one.
     * Because picked agents are stored as clones, this leaves agentSimpleBeanList untouched.
     */
    private void setDefaultAgent() {
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(AppTools.getUserBean().getRealName());
        // Before showFilter binds tvAgentName only the bean changes, and showFilter copies the
        // name into the label when it builds.
        if (tvAgentName != null) {   //设置默认归属值为自己
            tvAgentName.setText(agentSimpleBean.getRealName());
        }
    }

    /**
     * A pick equal to the current text is ignored. tvContainSub must already be bound, which holds
     * because this runs only from the filter dialog's menu.
     */
    public void onContainSelect(String text) {
        if (text.equals(tvContainSub.getText().toString())) return;
        tvContainSub.setText(text);
    }

    /**
     * Trimmed text, or '' while the filter dialog has not been built, so an unopened dialog and an
     * empty field send the same value.
     */
    public String getMerchantName() {//商户名称
        if (etMerchantName == null)
            return "";
        return etMerchantName.getText().toString().trim();
    }

    public String getPhone() {//手机号码
        if (etPhone == null) return "";
        return etPhone.getText().toString().trim();
    }

    /**
     * This reads the bean rather than a view, so it returns whatever setDefaultAgent or the last
     * pick stored, even before the dialog exists.
     */
    public int getAgentId() {//归属人
        return agentSimpleBean.getId();
    }

    /**
     * Worked: unbound gives 1; the text of containList entry 0 gives 1; the other entry, or any
     * other text such as an empty label, gives 0.
     */
    public int getIsContainSub() {//是否包含子代理
        if (tvContainSub == null) return 1;
        if (containList.get(0).toString().equals(tvContainSub.getText().toString()))
            return 1;
        return 0;
    }

    /**
     * Returns -1 when no active type has been chosen, or after Clear or a new product type nulls
     * it.
     */
    public int getActiveType() {
        if (activeTypeBean != null)
            return activeTypeBean.getId();
        return -1;
    }

    public int getPosType() {
        if (posTypeBean != null)
            return posTypeBean.getId();
        return -1;
    }

    /**
     * Returns 0 when no state is chosen, unlike the -1 that the product-type and active-type
     * getters send.
     */
    public int getPosState() {//机具状态
        if (posStateBean != null)
            return posStateBean.getId();
        return 0;
    }

    /**
     * The serial getters trim and return '' when unbound. The value is the raw field text, which
     * may come from typing or from a scan.
     */
    public String getStartTerminalId() {//机具开始编码
        if (tvStartTerminalId == null) return "";
        return tvStartTerminalId.getText().toString().trim();
    }

    public String getEndTerminalId() {//机具结束编码
        if (tvEndTerminalId == null) return "";
        return tvEndTerminalId.getText().toString().trim();
    }

    /**
     * The date getters return the yyyy-MM-dd text written by showDate, or ''. GetList appends the
     * end-time suffix to the end dates only.
     */
    public String getActiveSTime() {
        if (tvActiveSTime == null) return "";
        return tvActiveSTime.getText().toString().trim();
    }

    public String getActiveETime() {
        if (tvActiveETime == null) return "";
        return tvActiveETime.getText().toString().trim();
    }

    public String getAddSTime() {
        if (tvAddSTime == null) return "";
        return tvAddSTime.getText().toString().trim();
    }

    public String getAddETime() {
        if (tvAddETime == null) return "";
        return tvAddETime.getText().toString().trim();
    }

    public String getDistSTime() {
        if (tvDistSTime == null) return "";
        return tvDistSTime.getText().toString().trim();
    }

    public String getDistETime() {
        if (tvDistETime == null) return "";
        return tvDistETime.getText().toString().trim();
    }

    /**
     * Read-only popup for one list row. A click listener on the root view dismisses it.
     */
    public void showDetail(final TerminalBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_detail) {

            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // AppTools.setViewText fills each label by id straight from the record's getters;
                // nothing here is formatted.
                AppTools.setViewText(v, R.id.tvTerminalId, item.getTerminalId());
                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
                AppTools.setViewText(v, R.id.tvDirectAgentName, item.getDirectAgentName());
                AppTools.setViewText(v, R.id.tvStateName, item.getStateName());
                AppTools.setViewText(v, R.id.tvStartTime, item.getStartTime());
                AppTools.setViewText(v, R.id.tvDistTime, item.getDistTime());
                AppTools.setViewText(v, R.id.tvAddTime, item.getAddTime());
                AppTools.setViewText(v, R.id.tvPosType, item.getPosTypeName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeName());

            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Asks before unbinding. The OK handler returns true and leaves closing to Unbind, whose
     * success path dismisses this MessageDialog; a failure leaves it on screen.
     */
    public void showUnBindDialog(final String TerminalId) {
        MessageDialog.show("解绑机具",
                "未产生交易的机器可解绑。\n处理时效：0-3个工作日。").setOkButton("申请解绑", new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog messageDialog, View v) {
                // An empty new terminal id is what marks this as a plain unbind rather than a
                // rebind.
                Unbind(TerminalId, "", messageDialog);
                return true;
            }
        }).setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setCancelButton("取消")
                .setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Rebinds the terminal named in the title to a new id typed into the dialog.
     */
    public void showReBindDialog(final String TerminalId) {
        InputDialog.build()
                .setTitle("换绑" + TerminalId)
                .setMessage("处理时效：0-3个工作日。")
                .setInputHintText("请输入新绑定机具编号")
                .setCancelButton("取消")
                .setMaskColor(Color.parseColor("#AA000000"))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setMultipleLines(false))
                .setOkButton("申请换绑", new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(final InputDialog inputDialog, View v, String inputStr) {
                        // Empty input only shows a toast. Returning true matches the OK handler of
                        // the unbind dialog, where closing is left to Unbind.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入新绑定机具编号");
                            return true;
                        }
                        // The typed id becomes TerminalId in the request, and the old id goes out
                        // as OldTerminalId.
                        Unbind(TerminalId, inputStr, inputDialog);
                        return true;
                    }
                }).show();
    }

    /**
     * A null or empty list only starts GetAgent; the menu is not shown until the caller runs again
     * with data.
     */
    public void showAgentDialog(final List<AgentSimpleBean> agents) {
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }

        List<CharSequence> dates = agents.stream().map(bean -> bean.getRealName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(dates).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // The picked text is matched back to the first agent with that real name, so two
                // agents sharing a name resolve to whichever comes first in the list.
                AgentSimpleBean bean = agents.stream().filter(s -> s.getRealName().equals(text)).findFirst().get();
                if (bean != null) {
                    try {
                        // The agent is cloned for the same reason as in clickListener. tvAgentName
                        // must already be bound, because the label is updated on the spot.
                        agentSimpleBean = (AgentSimpleBean) bean.clone();
                        tvAgentName.setText(agentSimpleBean.getRealName());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }).show();

    }

    /**
     * The state menu lists names from the enum and maps the chosen text back to the first entry
     * with that name.
     */
    public void showPosState(final List<EnumBean.KVBean> posType) {
        List<CharSequence> dates = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(dates).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                EnumBean.KVBean bean = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                if (bean != null) {
                    posStateBean = bean;
                    tvPosState.setText(posStateBean.getName());
                }
                return false;
            }
        }).show();
    }

    /**
     * An empty or null list shows a toast instead of an empty menu.
     */
    public void showPosType(final List<EnumBean.KVBean> posType) {
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        List<CharSequence> dates = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(dates).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                EnumBean.KVBean bean = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                if (bean != null) {
                    // A new product type invalidates the active type. The choice and its label are
                    // cleared and types are refetched for the new id, so an active type picked for
                    // an earlier product type is not sent with this one.
                    posTypeBean = bean;
                    tvPosTypeName.setText(posTypeBean.getName());
                    activeTypeBean = null;
                    tvActiveType.setText("");
                    GetActiveTypeEnum(posTypeBean.getId());
                }
                return false;
            }
        }).show();
    }

    /**
     * The chosen text goes to onContainSelect, which only writes the label; getIsContainSub reads
     * it at query time.
     */
    public void showContainDialog(final List<CharSequence> list) {
        PopMenu.build().setMenuList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                onContainSelect(text.toString());//是否包含子
                return false;
            }
        }).show();
    }

    /**
     * The parameter shadows the field of the same name; clickListener passes that field, so the
     * menu shows the cached types.
     */
    public void showActiveType(final List<ActiveTypeBean> activeTypeBeans) {
        List<CharSequence> dates = activeTypeBeans.stream().map(bean -> bean.getName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(dates).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                ActiveTypeBean bean = activeTypeBeans.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                if (bean != null) {
                    activeTypeBean = bean;
                    tvActiveType.setText(activeTypeBean.getName());
                }
                return false;
            }
        }).show();
    }

    /**
     * Changes one terminal's active type. The choice lives in a fresh local ActiveModifyBean
     * rather than in the fetched list, so each dialog starts with nothing chosen.
     */
    public void showActiveModify(final int position, final String TerminalId, final List<ActiveModifyBean> activeModifyBeans) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_active) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final AppCompatTextView tvActiveType = v.findViewById(R.id.tvActiveType);
                final ActiveModifyBean activeModifyBean = new ActiveModifyBean();

                tvActiveType.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // The menu lists the fetched names, and the pick is matched back by name
                        // to the first entry with that name.
                        PopMenu.show(activeModifyBeans.stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        ActiveModifyBean bean = activeModifyBeans.stream().filter(s -> s.getName().equals(text.toString())).findFirst().get();
                                        // The type and name are copied into the local bean, so the
                                        // fetched list entries are never modified.
                                        activeModifyBean.setActiveType(bean.getActiveType());
                                        activeModifyBean.setName(text.toString());
                                        tvActiveType.setText(text);
                                        return false;
                                    }
                                });
                    }
                });
                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // An empty name means nothing has been picked yet, and the tap is ignored
                        // without a message. The dialog reference is passed on so ChangeTerminal
                        // can close it on success.
                        if (!TextUtils.isEmpty(activeModifyBean.getName()))
                            ChangeTerminal(position, TerminalId, activeModifyBean, dialog);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));

    }

    /**
     * Presets the picker from the field's current yyyy-MM-dd text.
     */
    public void showDate(final AppCompatTextView view) {
        Calendar c = Calendar.getInstance();
        try {

            String value = view.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                String[] ss = value.split("-");
                // Calendar months count from 0, so a middle part of 03 sets month index 2. Any
                // parse failure, such as fewer than three parts or a non-number, is swallowed and
                // the picker opens on today.
                c.set(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]) - 1, Integer.parseInt(ss[2]));
            }
        } catch (Exception e) {
        }

        DatePickerDialog dialog = new DatePickerDialog(
                getV(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dateDialog, int year, int monthOfYear, int dayOfMonth) {
                // The date is written back as year-MM-dd, with month and day left-padded to two
                // digits by fillLeft. monthOfYear is zero-based, hence the +1: monthOfYear 0 with
                // day 7 yields "-01-07" after the year.
                view.setText(year + "-" + StringUtil.fillLeft(String.valueOf(monthOfYear + 1), 2) + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Distributes selected terminals, given as Ids, to an agent with optional rates.
     */
    public void showDistribute(final String Ids) {

        // The shared selection is cleared so that an agent or rate chosen in an earlier distribute
        // dialog cannot be submitted from this one.
        agentRateBean = null;
        bankRatesBean = null;
        scanRatesBean = null;
        // This local list is captured by both the fetch callback and the dialog. The fetch and the
        // dialog start together, so the list may still be empty when the agent field is first
        // tapped.
        final List<AgentRateBean> agentRateBeans = new ArrayList<>();

        GetAgentAndRate(Ids, new AgentRateCallBack() {
            @Override
            public void onAgentRateCall(List<AgentRateBean> data) {
                agentRateBeans.clear();
                agentRateBeans.addAll(data);
            }
        });
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_distribute) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                final AppCompatTextView tvAgent = v.findViewById(R.id.tvAgent);

                final LinearLayoutCompat linRate = v.findViewById(R.id.linRate);
                // The rate row stays hidden until an agent whose CanChangeRate is 1 is picked.
                linRate.setVisibility(View.GONE);

                final AppCompatTextView tvBankRate = v.findViewById(R.id.tvBankRate);
                final AppCompatTextView tvScanRate = v.findViewById(R.id.tvScanRate);

                tvAgent.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // An empty list means the first fetch has not landed or returned nothing.
                        // This tap only refetches, and the picker opens on a later tap.
                        if (agentRateBeans.isEmpty()) {
                            GetAgentAndRate(Ids, new AgentRateCallBack() {
                                @Override
                                public void onAgentRateCall(List<AgentRateBean> data) {
                                    agentRateBeans.clear();
                                    agentRateBeans.addAll(data);
                                }
                            });
                            return;
                        }

                        // Each agent is reduced to an AgentSimpleBean with only id and name so
                        // that AppTools.showAgentDialog can list it. The pick is then mapped back
                        // by id.
                        List<AgentSimpleBean> list =
                                agentRateBeans.stream().map(d -> {
                                    AgentSimpleBean a = new AgentSimpleBean();
                                    a.setId(d.getId());
                                    a.setRealName(d.getRealName());
                                    return a;
                                }).collect(Collectors.toList());

                        AppTools.showAgentDialog(getV(), list, new AgentSelectCall() {
                            @Override
                            public void onAgentSelectCall(AgentSimpleBean data) {
                                // The lookup here is by id, not by name as in the filter menus.
                                // Every agent pick clears both rate choices before any new default
                                // is applied.
                                AgentRateBean bean = agentRateBeans.stream().filter(d -> d.getId() == data.getId()).findFirst().get();
                                if (bean != null) {
                                    agentRateBean = bean;
                                    tvAgent.setText(data.getRealName());
                                    bankRatesBean = null;
                                    scanRatesBean = null;
                                    tvBankRate.setText("");
                                    tvScanRate.setText("");
                                    // CanChangeRate 1 shows the rate row and preselects the first
                                    // bank rate and the first scan rate when those lists are
                                    // non-empty. Any other value hides the row, and submit then
                                    // sends -1 for both rates.
                                    if (1 == bean.getCanChangeRate()) {
                                        linRate.setVisibility(View.VISIBLE);

                                        if (bean.getBankRates() != null && !bean.getBankRates().isEmpty()) {
                                            tvBankRate.setText(bean.getBankRates().get(0).getName());
                                            bankRatesBean = bean.getBankRates().get(0);
                                        }

                                        if (bean.getScanRates() != null && !bean.getScanRates().isEmpty()) {
                                            tvScanRate.setText(bean.getScanRates().get(0).getName());
                                            scanRatesBean = bean.getScanRates().get(0);
                                        }
                                    } else {
                                        linRate.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }
                });

                tvBankRate.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // An agent with a non-null bank-rate list is required. The chosen name is
                        // matched back to the first rate with that name.
                        if (agentRateBean == null || agentRateBean.getBankRates() == null) {
                            T.showShort(getV(), "没有可修改费率");
                            return;
                        }
                        PopMenu.show(agentRateBean.getBankRates().stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        AgentRateBean.RatesBean bean = agentRateBean.getBankRates().stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                        if (bean != null) {
                                            bankRatesBean = bean;
                                            tvBankRate.setText(text);
                                        }
                                        return false;
                                    }
                                });
                    }
                });

                tvScanRate.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // Mirrors the bank-rate picker for scan rates and writes scanRatesBean.
                        if (agentRateBean == null || agentRateBean.getScanRates() == null) {
                            T.showShort(getV(), "没有可修改费率");
                            return;
                        }
                        PopMenu.show(agentRateBean.getScanRates().stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        AgentRateBean.RatesBean bean = agentRateBean.getScanRates().stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                        if (bean != null) {
                                            scanRatesBean = bean;
                                            tvScanRate.setText(text);
                                        }
                                        return false;
                                    }
                                });
                    }
                });

                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Nothing happens without a chosen agent; there is no message.
                        if (agentRateBean == null) return;

                        // Worked: CanChangeRate 1, bank rate id 5 chosen and no scan rates gives
                        // DistributeComm(agentId, 5, -1, Ids, "", "", dialog). With CanChangeRate
                        // 0 both rates go as -1.
                        if (1 == agentRateBean.getCanChangeRate()) {
                            int bankRateId = -1;
                            int scanRateId = -1;
                            if (bankRatesBean != null)
                                bankRateId = bankRatesBean.getId();
                            if (scanRatesBean != null)
                                scanRateId = scanRatesBean.getId();

                            DistributeComm(agentRateBean.getId(), bankRateId, scanRateId, Ids, "", "", dialog);
                        } else
                            DistributeComm(agentRateBean.getId(), -1, -1, Ids, "", "", dialog);

                    }
                });

            }

        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Collects a serial range for QR export. Both text watchers recompute tvCount, and submit
     * refuses only when the count reads "0".
     */
    public void showBatchSaveDialog() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_sn) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final ScanEditText tvStartSn = v.findViewById(R.id.tvStartSn);
                final ScanEditText tvEndSn = v.findViewById(R.id.tvEndSn);
                final AppCompatTextView tvCount = v.findViewById(R.id.tvCount);

                tvStartSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit recomputes the count from the new start text and the current
                        // end text.
                        calculationCount(s.toString().trim(), tvEndSn.getText().toString().trim(), tvCount);
                    }
                });

                // The field's right-side action starts the barcode scanner. Any text later set
                // into the field still passes through the watchers, so the count stays current.
                tvStartSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvStartSn);
                    }
                });
                tvEndSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvEndSn);
                    }
                });

                tvEndSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(tvStartSn.getText().toString().trim(), s.toString().trim(), tvCount);
                    }
                });

                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String startSn = tvStartSn.getText().toString().trim();
                        String endSn = tvEndSn.getText().toString().trim();
                        // calculationCount writes "0" for every empty, non-numeric or reversed
                        // range, so this one text check covers all of those cases.
                        if ("0".equals(tvCount.getText().toString().trim())) {
                            T.showShort(getV(), "请输入正确的起始与结束编号");
                            return;
                        }
                        GetCodeTerminalIds(startSn, endSn, dialog);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Written by the Glide callback on the main thread and read by doQRCodeSave on the io thread.
     * It is a field, cleared when a batch-save dialog opens and then set to its loaded background.
     */
    private Bitmap bgBitmap;

    public void BatchSaveQRCodeDialog(final List<CodeTerminalSNBean> list) {
        // Resetting here keeps Save refusing until this list's background has loaded, so the
        // background of a previous export cannot be merged into these posters.
        bgBitmap = null;
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_save) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {

                        FrameLayout layQRCode = v.findViewById(R.id.layQRCode);

                        final AppCompatImageView imgBG = v.findViewById(R.id.imgBG);
                        final AppCompatImageView imgQRCode = v.findViewById(R.id.imgQRCode);
                        AppCompatTextView tvSn = v.findViewById(R.id.tvSN);
                        AppCompatButton btnSave = v.findViewById(R.id.btnSave);
                        v.findViewById(R.id.btnCancel).setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Only the first terminal is previewed. The list is non-empty because
                        // GetCodeTerminalIds returns before calling here when it is empty.
                        final CodeTerminalSNBean bean = list.get(0);

                        int width = Kits.Densities.getDisplayWidth(getV());
                        ViewGroup.LayoutParams layoutParams = imgBG.getLayoutParams();
                        // Worked: a display width of 1080 gives 1080*332/442 = 811 px with integer
                        // division. The height keeps the background's proportions: with bean
                        // geometry 600 wide and 900 high, 811*900/600 = 1216. A zero bgWidth or
                        // bgHeight throws ArithmeticException in these divisions.
                        layoutParams.width = width * 332 / 442;
                        layoutParams.height = layoutParams.width * bean.getBgHeight() / bean.getBgWidth();
                        imgBG.setLayoutParams(layoutParams);

                        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) imgQRCode.getLayoutParams();


                        // QR size and top margin scale from bean units to screen pixels by the
                        // same factor. With QRCodeSize 300 of a 600-wide background at 811 px, the
                        // side is 811*300/600 = 405. MarginTop 200 of 900 at height 1216 gives
                        // 1216*200/900 = 270.
                        layoutParams1.width = layoutParams.width * bean.getQRCodeSize() / bean.getBgWidth();
                        layoutParams1.height = layoutParams1.width;

                        layoutParams1.topMargin = layoutParams.height * bean.getMarginTop() / bean.getBgHeight();

                        imgQRCode.setLayoutParams(layoutParams1);

                        // Glide loads the background bitmap asynchronously. Its callback both
                        // displays the bitmap and stores it in bgBitmap, which Save requires.
                        Glide.with(getV()).asBitmap().load(AppTools.getImgUrl(bean.getBgUrl())).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                imgBG.setImageBitmap(resource);
                                bgBitmap = resource;
                            }
                        });

                        // The serial shown under the preview is the first terminal's id only.
                        tvSn.setText(bean.getTerminalId());

                        // The preview code is generated on the main thread at the on-screen pixel
                        // width. doQRCodeSave later regenerates each code at the bean's own
                        // QRCodeSize.
                        Bitmap bitmap = CodeUtils.createQRCode(bean.getQrCodeUrl(), layoutParams1.width);
                        imgQRCode.setImageBitmap(bitmap);

                        btnSave.setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                // Until the Glide callback has run, Save only shows a long toast
                                // and starts no work.
                                if (bgBitmap != null) {
                                    doQRCodeSave(list);
                                } else {
                                    T.showLong(getV(), "样式图片尚未准备好，请稍候重试");
                                }
                            }
                        });
                    }
                })
                .setMaskColor(Color.parseColor("#AA000000"))
                .setAutoUnsafePlacePadding(false)
                .show();
    }

    /**
     * This variant derives every size from the display width alone and ignores the bean's
     * geometry. Worked at width 1080: background 1080*318/426 = 806 by 1080*466/426 = 1181, QR
     * side and top margin both 1080*144/426 = 365.
     */
    public void BatchSaveQRCodeDialogOld(final List<CodeTerminalSNBean> list) {
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_save) {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {

                        FrameLayout layQRCode = v.findViewById(R.id.layQRCode);


                        final AppCompatImageView imgBG = v.findViewById(R.id.imgBG);
                        final AppCompatImageView imgQRCode = v.findViewById(R.id.imgQRCode);
                        AppCompatTextView tvSn = v.findViewById(R.id.tvSN);
                        AppCompatButton btnSave = v.findViewById(R.id.btnSave);

                        v.findViewById(R.id.btnCancel).setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                dialog.dismiss();
                            }
                        });


                        int width = Kits.Densities.getDisplayWidth(getV());

                        ViewGroup.LayoutParams layoutParams = imgBG.getLayoutParams();

                        layoutParams.width = width * 318 / 426;
                        layoutParams.height = width * 466 / 426;

                        imgBG.setLayoutParams(layoutParams);

                        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) imgQRCode.getLayoutParams();

                        layoutParams1.width = width * 144 / 426;
                        layoutParams1.height = width * 144 / 426;

                        layoutParams1.topMargin = width * 144 / 426;

                        imgQRCode.setLayoutParams(layoutParams1);

                        CodeTerminalSNBean bean = list.get(0);

                        Glide.with(getV()).asBitmap().load(AppTools.getImgUrl(bean.getBgUrl())).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                imgBG.setImageBitmap(resource);
                                // Save is gated on this callback in the same way as in
                                // BatchSaveQRCodeDialog.
                                bgBitmap = resource;
                            }
                        });

                        tvSn.setText(bean.getTerminalId());

                        Bitmap bitmap = CodeUtils.createQRCode(bean.getQrCodeUrl(), layoutParams1.width);
                        imgQRCode.setImageBitmap(bitmap);

                        btnSave.setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {
                                if (bgBitmap != null) {
                                    doQRCodeSave(list);
                                } else {
                                    T.showLong(getV(), "样式图片尚未准备好，请稍候重试");
                                }
                            }
                        });
                    }
                })
                .setMaskColor(Color.parseColor("#AA000000"))
                .setAutoUnsafePlacePadding(false)
                .show();
    }

    /**
     * For each terminal, builds a QR code at QRCodeSize and merges it with the terminal id onto
     * bgBitmap. The merged image is saved to DCIM under the terminal id, and the percentage done
     * is emitted. subscribeOn puts the loop on an io thread, and observeOn delivers progress on
     * the main thread.
     */
    private void doQRCodeSave(List<CodeTerminalSNBean> list) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    // size is a double so that (i + 1) / size divides in floating point. With 3
                    // terminals the values are 33.33…, 66.66… and 100. The subscriber expects the
                    // last one formatted as "100.00".
                    double size = list.size();

                    for (int i = 0; i < list.size(); i++) {

                        CodeTerminalSNBean bean = list.get(i);

                        Bitmap codeBitmap = CodeUtils.createQRCode(bean.getQrCodeUrl(), bean.getQRCodeSize());

                        // The margins scale from bean coordinates to the real pixels of the
                        // downloaded background. A 1200 px wide bitmap with bgWidth 600 and
                        // MarginLeft 100 places the code at 1200*100/600 = 200 px.
                        Bitmap bitmap = BitmapUtils.mergeBitmap(bean.getTerminalId(), bgBitmap, codeBitmap,
                                bean.getBgWidth(), bean.getBgHeight(),
                                bgBitmap.getWidth() * bean.getMarginLeft() / bean.getBgWidth(),
                                bgBitmap.getHeight() * bean.getMarginTop() / bean.getBgHeight());

                        // A false result shows an error tip and returns, ending the loop. Files
                        // already saved remain, and no further progress is emitted.
                        boolean aa = BitmapUtils.saveToDCIM(bitmap, bean.getTerminalId(), getV(), false);

                        if (!aa) {
                            TipDialog.show("保存失败", WaitDialog.TYPE.ERROR);
                            return;
                        }

                        // The merged bitmap and the code bitmap are recycled only after saveToDCIM
                        // has used them. bgBitmap is shared by every iteration and is left alone.
                        bitmap.recycle();
                        bitmap = null;

                        codeBitmap.recycle();
                        codeBitmap = null;

                        double a = (i + 1) / size * 100;

                        emitter.onNext(StringUtil.format2Decimal(a));

                    }

                } catch (Exception e) {
                    // Exceptions are caught inside subscribe, so they surface as this tip and not
                    // as an error on the Rx stream.
                    TipDialog.show("保存二维码异常", WaitDialog.TYPE.ERROR);
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {

                        // Only the exact text "100.00" switches the waiting indicator to a success
                        // tip. Any other value updates the wait text with the percentage; the
                        // doubled % in the format prints one literal percent sign.
                        if ("100.00".equals(result)) {
                            TipDialog.show("保存完毕!", WaitDialog.TYPE.SUCCESS);
                        } else {
                            WaitDialog.show(String.format("已完成 %s %%", result));
                        }

                    }
                });
    }

    /**
     * Switches the active type for a serial range. Without enumBean it only starts GetEnum and
     * returns, so the user opens the dialog again.
     */
    public void showBatchModifyActive() {
        if (enumBean == null) {
            GetEnum();
            return;
        }
        // These local holders are filled in place by the menus. A new pair is made per dialog, so
        // choices never leak between openings.
        final EnumBean.KVBean posTypeB = new EnumBean.KVBean();
        final ActiveModifyBean activeModifyBean1 = new ActiveModifyBean();
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_modifyactive) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final ScanEditText tvStartSn = v.findViewById(R.id.tvStartSn);
                final ScanEditText tvEndSn = v.findViewById(R.id.tvEndSn);
                final AppCompatTextView tvCount = v.findViewById(R.id.tvCount);
                tvStartSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // These count watchers behave exactly as in showBatchSaveDialog.
                        calculationCount(s.toString().trim(), tvEndSn.getText().toString().trim(), tvCount);
                    }
                });

                tvStartSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvStartSn);
                    }
                });
                tvEndSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvEndSn);
                    }
                });

                tvEndSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(tvStartSn.getText().toString().trim(), s.toString().trim(), tvCount);
                    }
                });

                final AppCompatTextView tvPosType = v.findViewById(R.id.tvPosType);
                tvPosType.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // The product types come from enumBean, which the guard at the top of the
                        // method required before the dialog was built.
                        final List<EnumBean.KVBean> posType = enumBean.getPosType();
                        if (posType == null || posType.isEmpty()) {
                            T.showShort(getV(), "没有数据");
                            return;
                        }
                        List<CharSequence> dates = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());
                        PopMenu.build().setMenuList(dates).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                            @Override
                            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                EnumBean.KVBean bean = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                if (bean != null) {
                                    // The id and name are copied into the local holder.
                                    posTypeB.setId(bean.getId());
                                    posTypeB.setName(bean.getName());
                                    tvPosType.setText(posTypeB.getName());
                                    // Clearing the active-type name makes submit refuse until a
                                    // type for the new product is picked.
                                    activeModifyBean1.setName("");
                                    ((AppCompatTextView) v.findViewById(R.id.tvActiveType)).setText("");
                                    // activeModifyBeanList is refetched for the new product type.
                                    // With isSingle false the position and terminal id are not
                                    // used.
                                    GetServiceList(0, "", posTypeB.getId(), false);
                                }
                                return false;
                            }
                        }).show();
                    }
                });
                final AppCompatTextView tvActiveType = v.findViewById(R.id.tvActiveType);
                tvActiveType.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // An empty holder name means no product type has been chosen in this
                        // dialog yet.
                        if (TextUtils.isEmpty(posTypeB.getName())) {
                            T.showShort(getV(), "请先选择产品类型");
                            return;
                        }

                        // An empty cache only triggers GetServiceList, and the menu appears on a
                        // later tap.
                        if (activeModifyBeanList == null || activeModifyBeanList.isEmpty()) {
                            GetServiceList(0, "", posTypeB.getId(), false);
                            return;
                        }

                        PopMenu.show(activeModifyBeanList.stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        // The pick is matched by name to the first entry with that
                                        // name. Its ActiveType code and name are copied into the
                                        // local holder.
                                        ActiveModifyBean bean = activeModifyBeanList.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                        activeModifyBean1.setActiveType(bean.getActiveType());
                                        activeModifyBean1.setName(bean.getName());
                                        tvActiveType.setText(activeModifyBean1.getName());
                                        return false;
                                    }
                                });
                    }
                });
                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String startSn = tvStartSn.getText().toString().trim();
                        String endSn = tvEndSn.getText().toString().trim();
                        // Submit requires a non-zero count and then a chosen active type, checked
                        // in that order.
                        if ("0".equals(tvCount.getText().toString().trim())) {
                            T.showShort(getV(), "请输入正确的起始与结束编号");
                            return;
                        }
                        if (TextUtils.isEmpty(activeModifyBean1.getName())) {
                            T.showShort(getV(), "请选择活动类型");
                            return;
                        }

                        // The numeric ActiveType code is sent, not the display name.
                        BatchChangeTerminal(activeModifyBean1.getActiveType(), startSn, endSn, dialog);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Distributes a serial range to an agent with optional rates. The shared agent and rate
     * selection is cleared first, for the same reason as in showDistribute.
     */
    public void showBatchDistribute() {
        agentRateBean = null;
        bankRatesBean = null;
        scanRatesBean = null;
        final List<AgentRateBean> agentRateBeans = new ArrayList<>();
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_distribute) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final ScanEditText tvStartSn = v.findViewById(R.id.tvStartSn);
                final ScanEditText tvEndSn = v.findViewById(R.id.tvEndSn);
                final AppCompatTextView tvCount = v.findViewById(R.id.tvCount);

                final AppCompatTextView tvAgent = v.findViewById(R.id.tvAgent);

                final LinearLayoutCompat linRate = v.findViewById(R.id.linRate);
                linRate.setVisibility(View.GONE);

                final AppCompatTextView tvBankRate = v.findViewById(R.id.tvBankRate);
                final AppCompatTextView tvScanRate = v.findViewById(R.id.tvScanRate);

                TextWatcher t;
                tvStartSn.addTextChangedListener(t = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(s.toString().trim(), tvEndSn.getText().toString().trim(), tvCount);

                        // Editing either serial clears the agent, the rates and the cached agent
                        // list, because the candidate agents are fetched for the entered serial.
                        // The next agent tap refetches.
                        agentRateBean = null;
                        bankRatesBean = null;
                        scanRatesBean = null;
                        tvAgent.setText("");
                        tvBankRate.setText("");
                        tvScanRate.setText("");
                        linRate.setVisibility(View.GONE);
                        agentRateBeans.clear();
                    }
                });

                tvStartSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvStartSn);
                    }
                });
                tvEndSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvEndSn);
                    }
                });

                tvEndSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(tvStartSn.getText().toString().trim(), s.toString().trim(), tvCount);

                        agentRateBean = null;
                        bankRatesBean = null;
                        scanRatesBean = null;
                        tvAgent.setText("");
                        tvBankRate.setText("");
                        tvScanRate.setText("");
                        linRate.setVisibility(View.GONE);
                        agentRateBeans.clear();
                    }
                });

                tvAgent.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (agentRateBeans.isEmpty()) {

                            // Agents are looked up by the start serial, or by the end serial when
                            // start is empty. With both empty the tap does nothing.
                            String startSn = tvStartSn.getText().toString().trim();
                            if (TextUtils.isEmpty(startSn)) {
                                startSn = tvEndSn.getText().toString().trim();
                            }
                            if (TextUtils.isEmpty(startSn)) {
                                return;
                            }

                            GetAgentAndRate(startSn, new AgentRateCallBack() {
                                @Override
                                public void onAgentRateCall(List<AgentRateBean> data) {
                                    if (data != null) {
                                        agentRateBeans.clear();
                                        agentRateBeans.addAll(data);
                                        // Unlike showDistribute, the picker opens as soon as the
                                        // data arrives, so a single tap is enough.
                                        showBatchAgentDialog(agentRateBeans, tvAgent, tvBankRate, tvScanRate, linRate);
                                    }
                                }
                            });
                            return;
                        }

                        showBatchAgentDialog(agentRateBeans, tvAgent, tvBankRate, tvScanRate, linRate);

                    }
                });

                tvBankRate.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // Without an agent or rate list the tap is ignored silently;
                        // showDistribute shows a toast in the same case.
                        if (agentRateBean == null || agentRateBean.getBankRates() == null) {
                            return;
                        }
                        PopMenu.show(agentRateBean.getBankRates().stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        AgentRateBean.RatesBean bean = agentRateBean.getBankRates().stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                        if (bean != null) {
                                            bankRatesBean = bean;
                                            tvBankRate.setText(text);
                                        }
                                        return false;
                                    }
                                });
                    }
                });

                tvScanRate.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        if (agentRateBean == null || agentRateBean.getScanRates() == null) {
                            return;
                        }
                        PopMenu.show(agentRateBean.getScanRates().stream().map(bean -> bean.getName()).collect(Collectors.toList()))
                                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                                    @Override
                                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                                        AgentRateBean.RatesBean bean = agentRateBean.getScanRates().stream().filter(s -> s.getName().equals(text)).findFirst().get();
                                        if (bean != null) {
                                            scanRatesBean = bean;
                                            tvScanRate.setText(text);
                                        }
                                        return false;
                                    }
                                });
                    }
                });


                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String startSn = tvStartSn.getText().toString().trim();
                        String endSn = tvEndSn.getText().toString().trim();
                        // The count is checked before the agent, so an invalid range is reported
                        // even when no agent has been chosen yet.
                        if ("0".equals(tvCount.getText().toString().trim())) {
                            T.showShort(getV(), "请输入正确的起始与结束编号");
                            return;
                        }
                        if (agentRateBean == null) return;

                        if (1 == agentRateBean.getCanChangeRate()) {
                            int bankRateId = -1;
                            int scanRateId = -1;
                            if (bankRatesBean != null)
                                bankRateId = bankRatesBean.getId();
                            if (scanRatesBean != null)
                                scanRateId = scanRatesBean.getId();

                            // Ids is empty and the range carries the selection. The rates follow
                            // the same -1 rule as showDistribute.
                            DistributeComm(agentRateBean.getId(), bankRateId, scanRateId, "", startSn, endSn, dialog);
                        } else {
                            DistributeComm(agentRateBean.getId(), -1, -1, "", startSn, endSn, dialog);
                        }
                    }
                });

            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Performs the same agent-to-rate mapping as inside showDistribute. It writes the shared
     * agentRateBean, bankRatesBean and scanRatesBean fields that the batch submit handler reads.
     */
    private void showBatchAgentDialog(final List<AgentRateBean> agentRateBeans,
                                      final AppCompatTextView tvAgent,
                                      final AppCompatTextView tvBankRate,
                                      final AppCompatTextView tvScanRate,
                                      final LinearLayoutCompat linRate) {
        List<AgentSimpleBean> list =
                agentRateBeans.stream().map(d -> {
                    AgentSimpleBean a = new AgentSimpleBean();
                    a.setId(d.getId());
                    a.setRealName(d.getRealName());
                    return a;
                }).collect(Collectors.toList());
        AppTools.showAgentDialog(getV(), list, new AgentSelectCall() {
            @Override
            public void onAgentSelectCall(AgentSimpleBean data) {
                // The pick is mapped back by id. Both rate choices are reset, and when
                // CanChangeRate is 1 the first bank and scan rates are preselected.
                AgentRateBean bean = agentRateBeans.stream().filter(d -> d.getId() == data.getId()).findFirst().get();
                if (bean != null) {
                    agentRateBean = bean;
                    tvAgent.setText(data.getRealName());
                    bankRatesBean = null;
                    scanRatesBean = null;
                    tvBankRate.setText("");
                    tvScanRate.setText("");
                    if (1 == bean.getCanChangeRate()) {
                        linRate.setVisibility(View.VISIBLE);

                        if (bean.getBankRates() != null && !bean.getBankRates().isEmpty()) {
                            tvBankRate.setText(bean.getBankRates().get(0).getName());
                            bankRatesBean = bean.getBankRates().get(0);
                        }

                        if (bean.getScanRates() != null && !bean.getScanRates().isEmpty()) {
                            tvScanRate.setText(bean.getScanRates().get(0).getName());
                            scanRatesBean = bean.getScanRates().get(0);
                        }
                    } else {
                        linRate.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Collects a serial range and calls those terminals back. The dialog closes only when
     * BatchCallBack succeeds.
     */
    public void showBatchCallBack() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_terminal_batch_callback) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                final ScanEditText tvStartSn = v.findViewById(R.id.tvStartSn);
                final ScanEditText tvEndSn = v.findViewById(R.id.tvEndSn);
                final AppCompatTextView tvCount = v.findViewById(R.id.tvCount);

                tvStartSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(s.toString().trim(), tvEndSn.getText().toString().trim(), tvCount);
                    }
                });

                tvStartSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvStartSn);
                    }
                });
                tvEndSn.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        getV().toScanBarCode(tvEndSn);
                    }
                });

                tvEndSn.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        calculationCount(tvStartSn.getText().toString().trim(), s.toString().trim(), tvCount);
                    }
                });

                v.findViewById(R.id.btnSubmit).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String startSn = tvStartSn.getText().toString().trim();
                        String endSn = tvEndSn.getText().toString().trim();
                        if ("0".equals(tvCount.getText().toString().trim())) {
                            T.showShort(getV(), "请输入正确的起始与结束编号");
                            return;
                        }
                        // The range goes out as typed; the count check above is the only
                        // validation.
                        BatchCallBack(startSn, endSn, dialog);
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Counts the serials in an inclusive range by comparing the numeric tails that follow each
     * string's last letter. Worked: start AB0100 and end AB0109 give tails 0100 and 0109, and 109
     * - 100 = 9, so 10 is shown. An empty field, a tail rejected by StringUtil.isLong, or an end
     * below the start all show 0.
     */
    private void calculationCount(String start, String end, final AppCompatTextView tvCount) {//计算数量

        if (TextUtils.isEmpty(start)) {
            tvCount.setText("0");
            return;
        }

        String s = start.substring(getLastLetterIndex(start));
        if (!StringUtil.isLong(s)) {
            tvCount.setText("0");
            return;
        }

        if (TextUtils.isEmpty(end)) {
            tvCount.setText("0");
            return;
        }

        String e = end.substring(getLastLetterIndex(end));
        if (!StringUtil.isLong(e)) {
            tvCount.setText("0");
            return;
        }

        // Long.parseLong is reached only after isLong has accepted both tails.
        Long count = Long.parseLong(e) - Long.parseLong(s);
        if (count < 0) {
            tvCount.setText("0");
            return;
        }
        tvCount.setText((count + 1) + "");
    }

    /**
     * Scans from the end of the string. For SN12A345 the last letter, A, sits at index 4, so the
     * method returns 5 and substring(5) yields 345. Character.isLetter accepts any Unicode letter,
     * CJK characters included.
     */
    public static int getLastLetterIndex(String str) {//最后一个字母之后的位置，无字母时为0
        for (int i = str.length(); i > 0; i--) {
            char c = str.charAt(i - 1);
            if (Character.isLetter(c))
                return i;
        }
        return 0;
    }

    /**
     * 费率更新
     */
    AgentRateBean agentRateBean = null;
    /**
     * These hold the chosen bank and scan rates for the agent in agentRateBean; null submits -1.
     * showDistribute and showBatchDistribute share them, and each resets all three when it opens.
     */
    AgentRateBean.RatesBean bankRatesBean = null;
    AgentRateBean.RatesBean scanRatesBean = null;
}
