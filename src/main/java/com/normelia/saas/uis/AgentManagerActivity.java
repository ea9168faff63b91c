/*
 * Lists agents page by page, filtered by a chosen agent, an include-sub-agents flag and a keyword,
 * and opens detail, data, edit or settings screens from each row. The filter state is held in
 * agentSimpleBean and in the text of tvContainSub, and getList reads both fresh for every request.
 * initData makes the logged-in user the chosen agent with the flag on, then requests the agent
 * choices and page 1. Paging follows pageIndex: load-more advances it first, refresh and Query
 * reset it to 1, and onError steps it back after a failed load-more.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.AgentBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.present.AgentManagerP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentManagerV;
import com.normelia.saas.view.AgentSelectCall;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Agent management: queries sub-agents by agent, whether to include lower levels, and keyword; each row opens details, data, edit, settings
public class AgentManagerActivity extends LoginedActivity<AgentManagerP> implements AgentManagerV, AgentSelectCall {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etKeyword)
    AppCompatEditText etKeyword;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<AgentBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * One-based number of the page most recently requested. onSuccess uses it to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Index 0 means "include sub-agents" (getIsContainSub gives 1 for it).
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * The chosen agent, whose id is sent as a string. onAgentSelectCall replaces the whole object.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    /**
     * Choices for the agent dialog. onAgentSuccess rebuilds it, starting with whatever
     * AppTools.AddCurrent2AgentList adds and then the server data.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_manager;
    }

    @Override
    public AgentManagerP newP() {
        return new AgentManagerP();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();

        (adapter = new BaseQuickAdapter<AgentBean.RecordsBean, BaseViewHolder>(R.layout.item_agent_manager) {
            @Override
            protected void convert(BaseViewHolder helper, AgentBean.RecordsBean item) {
                helper.setText(R.id.tvName, item.getRealName());
                helper.setText(R.id.tvAccount, item.getAccount());
                helper.setText(R.id.tvParentAgentName, item.getParentAgentName());
                helper.setText(R.id.tvAddTime, item.getAddTime());
                // Only direct sub-agents can be edited and configured.
                helper.setGone(R.id.tvEdit, !item.isIsDirect());
                helper.setGone(R.id.tvSetting, !item.isIsDirect());
            }
        }).addChildClickViewIds(R.id.tvDetail, R.id.tvData, R.id.tvEdit, R.id.tvSetting);
        // Only the four ids passed to addChildClickViewIds reach this listener. Edit and settings
        // are hidden for agents that are not direct, so those branches only fire for direct ones.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row's record at the tapped position supplies the id and name passed to each
                // screen.
                AgentBean.RecordsBean item = (AgentBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDetail:
                        Router.newIntent(context)
                                .putInt("AgentId", item.getId())
                                .to(AgentDetailActivity.class)
                                .launch();
                        break;
                    case R.id.tvData:
                        Router.newIntent(context)
                                .putString("title", item.getRealName())
                                .putInt("AgentId", item.getId())
                                .to(AgentDataActivity.class)
                                .launch();
                        break;
                    case R.id.tvEdit:
                        Router.newIntent(context)
                                .putInt("AgentId", item.getId())
                                .to(AgentAddActivity.class)
                                .launch();
                        break;
                    case R.id.tvSetting:
                        // The settings screen gets a fixed title plus the agent's id and name.
                        Router.newIntent(context)
                                .putString("title", "代理商设置")
                                .putInt("AgentId", item.getId())
                                .putString("AgentName", item.getRealName())
                                .to(AgentSettingActivity.class)
                                .launch();
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment requests the next page and leaves pageIndex on it, so
                // onSuccess appends. For example, after page 1 this sends 2.
                getList(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on, in case the last page had turned it off. The assignment
                // then restarts at page 1.
                refreshLayout.setEnableLoadMore(true);
                getList(pageIndex = 1);
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until the first response shows more rows exist.
        refreshLayout.setEnableLoadMore(false);

        // The logged-in user is the default agent, so getAgentId() is set before the first query.
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        // The default agent's label comes from the stored user info, while its id came from the
        // login bean.
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
        // The flag starts as "是", so the first query includes sub-agents and sends 1.
        tvContainSub.setText(containList.get(0));

        // The dialog choices are preloaded alongside the first list request, and the two requests
        // do not depend on each other.
        getP().GetAgent();
        getList(pageIndex);
    }

    private void getList(int index) {
        // The filters are read at the moment of each request, including load-more and refresh. The
        // keyword is trimmed, so a keyword of spaces alone is sent as an empty string.
        getP().GetList(String.valueOf(getAgentId()), etKeyword.getText().toString().trim(), getIsContainSub(), index);
    }

    private int getIsContainSub() {
        // The flag is derived from the displayed label. "是" gives 1, and "否" or any other text
        // gives 0.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    @OnClick({R.id.tvAgentName, R.id.tvContainSub, R.id.btnQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgentName:
                // Fetches the agents first when none have arrived; the dialog opens on a later tap.
                if (agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                }
                // Passing this as the callback routes the pick to onAgentSelectCall.
                AppTools.showAgentDialog(context, agentSimpleBeanList, this);
                break;
            case R.id.tvContainSub:
                // The presenter's dialog reports the pick through onContainSelect.
                getP().showContainDialog(containList);
                break;
            case R.id.btnQuery:
                Kits.KeyBoard.hideKeyboard(context);
                // Hides the keyboard that the keyword field may have opened, then restarts at page
                // 1 with the current filters.
                getList(pageIndex = 1);
                break;
        }
    }

    @Override
    public int getAgentId() {
        return agentSimpleBean.getId();
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> data) {
        // Clearing first keeps repeated GetAgent responses, such as those from taps before data
        // arrived, from duplicating entries.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        // With null data the list keeps only the entries that AddCurrent2AgentList added, so the
        // next tap opens the dialog instead of fetching again.
        if (data != null) {
            agentSimpleBeanList.addAll(data);
        }
    }

    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        // Only the filter changes here. The list is not reloaded until Query or a refresh.
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onContainSelect(String content) {
        // Picking the label already shown does nothing.
        if (content.equals(tvContainSub.getText().toString()))
            return;
        tvContainSub.setText(content);
    }

    @Override
    public void onSuccess(AgentBean agentBean) {
        // Both finish calls run because the response may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (agentBean != null && agentBean.getRecords() != null) {
            if (pageIndex == 1) {
                adapter.setList(agentBean.getRecords());
            } else {
                adapter.addData(agentBean.getRecords());
            }
            // Pages hold 20 rows, the Size the presenter sends.
            if (pageIndex * AppConstant.PAGESIZE >= agentBean.getTotalCount()) {
                // Worked example with a TotalCount of 30: page 1 covers 1 × PAGESIZE = 20 rows,
                // below 30, so load-more stays on. Page 2 covers 40 rows, which reaches 30, so it
                // ends here.
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // A null bean or null records empty the list, whatever page was asked for.
            adapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void onError(String msg) {
        // Steps back only after a failed load-more, so the next pull retries that page. For
        // example, a failed page 2 resets pageIndex to 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }
}
