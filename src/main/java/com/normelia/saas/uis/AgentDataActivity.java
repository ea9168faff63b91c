/*
 * Shows an agent's device counts and a list of dated amounts, filtered by a product type the user
 * can pick. initData reads the agent id from the intent, then requests the type list and the data
 * for type 0 back to back. Pull-to-refresh and type selection re-request the data, and the
 * AgentDataV callbacks write the results into the views. posTypes stays null until the first type
 * list arrives, so a tap on the type label before then requests the list instead of showing a
 * picker.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.AgentDataBean;
import com.normelia.saas.model.AgentPosTypeBean;
import com.normelia.saas.present.AgentDataP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentDataV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AgentDataActivity extends LoginedActivity<AgentDataP> implements AgentDataV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvDataTotalPosCountTitle)
    AppCompatTextView tvDataTotalPosCountTitle;
    @BindView(R.id.tvDataActivePosCountTitle)
    AppCompatTextView tvDataActivePosCountTitle;
    @BindView(R.id.tvDataUnActivePosCountTitle)
    AppCompatTextView tvDataUnActivePosCountTitle;
    @BindView(R.id.tvPosType)
    AppCompatTextView tvPosType;
    @BindView(R.id.tvSubTitle)
    AppCompatTextView tvSubTitle;
    @BindView(R.id.tvTotalTrade)
    AppCompatTextView tvTotalTrade;
    @BindView(R.id.tvTotalPosCount)
    AppCompatTextView tvTotalPosCount;
    @BindView(R.id.tvActivePosCount)
    AppCompatTextView tvActivePosCount;
    @BindView(R.id.tvUnactivePosCount)
    AppCompatTextView tvUnactivePosCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Binds each record's date to tvName and its amount to tvContent; onSuccess replaces the whole
     * row list on every result rather than appending.
     */
    private BaseQuickAdapter<AgentDataBean.RecordsBean, BaseViewHolder> adapter;

    /**
     * Null until onAgentPosTypeSuccess first runs; after that it holds the received types with an
     * id-0 entry at the front, and the same instance is reused for every later picker.
     */
    private List<AgentPosTypeBean> posTypes;
    /**
     * Product type id sent with each data request; the initial 0 matches the entry prepended in
     * onAgentPosTypeSuccess, so the first load uses that filter.
     */
    private int PosType = 0;

    /**
     * Read once from the "AgentId" intent extra, which yields 0 when the extra is missing.
     */
    private int AgentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing false keeps the status-bar text light over this title bar.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        AgentId = getIntent().getIntExtra("AgentId", 0);

        adapter = new BaseQuickAdapter<AgentDataBean.RecordsBean, BaseViewHolder>(R.layout.item_half_data) {
            @Override
            protected void convert(BaseViewHolder holder, AgentDataBean.RecordsBean item) {
                holder.setText(R.id.tvName, item.getDate());
                holder.setText(R.id.tvContent, item.getAmount());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Load-more is switched off below, so only onRefresh does any work here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh also retries the type list if no list has arrived yet, then reloads
                // data for the currently selected type.
                if (posTypes == null)
                    getP().GetAgentPosType(AgentId);
                getP().AgentData(AgentId, PosType);
            }
        });

        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableLoadMore(false);

        // Column titles come from the template bean held by AppTools rather than from fixed layout
        // text.
        tvDataTotalPosCountTitle.setText(AppTools.getTemplateBean().DataTotalPosCountTitle);
        tvDataActivePosCountTitle.setText(AppTools.getTemplateBean().DataActivePosCountTitle);
        tvDataUnActivePosCountTitle.setText(AppTools.getTemplateBean().DataUnActivePosCountTitle);

        // The data request does not wait for the type list; it goes out at once with PosType still
        // 0.
        getP().GetAgentPosType(AgentId);
        getP().AgentData(AgentId, PosType);
    }

    @Override
    public AgentDataP newP() {
        return new AgentDataP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_data;
    }


    /**
     * Before any type list has arrived this only requests it, so the user has to tap again to get
     * the picker; afterwards the cached list is passed to showPosType.
     */
    @OnClick(R.id.tvPosType)
    public void onViewClicked(View view) {
        if (posTypes == null) {
            getP().GetAgentPosType(AgentId);
        } else {
            getP().showPosType(posTypes);
        }
    }

    /**
     * Ends the refresh first so the header stops even when bean is null; a null bean leaves the
     * previous values on screen, while a null record list clears the rows.
     */
    @Override
    public void onSuccess(AgentDataBean bean) {
        refreshLayout.finishRefresh();
        if (bean != null) {
            tvTotalPosCount.setText(bean.getTotalPosCount() + "");
            tvActivePosCount.setText(bean.getActivePosCount() + "");
            tvUnactivePosCount.setText(bean.getUnactivePosCount() + "");
            tvSubTitle.setText(bean.getTitle());
            tvTotalTrade.setText(bean.getTotalTrade());
            if (bean.getRecords() != null) {
                adapter.setList(bean.getRecords());
            } else
                adapter.setList(new ArrayList<>());
        }
    }

    /**
     * Storing the id keeps the filter for later pull-to-refresh requests; the data is reloaded
     * right away for the new type.
     */
    @Override
    public void onPosTypeSelect(AgentPosTypeBean bean) {
        PosType = bean.getId();
        tvPosType.setText(bean.getName());
        getP().AgentData(AgentId, PosType);
    }

    /**
     * Also ends the refresh so a failed pull does not leave the header spinning.
     */
    @Override
    public void onError(String message) {
        refreshLayout.finishRefresh();
        T.showShort(context, message);
    }

    /**
     * Clears and refills one list, so repeated results replace rather than append. A null list
     * still leaves the single id-0 entry. For example, a response of two types leaves three
     * entries, with the id-0 one at index 0.
     */
    @Override
    public void onAgentPosTypeSuccess(List<AgentPosTypeBean> list) {
        if (posTypes == null) {
            posTypes = new ArrayList<>();
        }
        posTypes.clear();
        if (list != null) {
            posTypes.addAll(list);
        }

        AgentPosTypeBean bean = new AgentPosTypeBean();
        bean.setId(0);
        bean.setName("全部产品");
        posTypes.add(0, bean);
    }
}
