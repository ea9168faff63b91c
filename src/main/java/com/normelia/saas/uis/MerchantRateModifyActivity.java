/*
 * Shows the rates that can be changed for a terminal or for a POS type, lets the user pick a new
 * rate per trade type and submits the choices. initData reads the intent extras, builds the list
 * adapter and asks the presenter to load rates. The presenter reports back through onSuccess or
 * onError, opens a selection dialog for a tapped row, and calls onRateSelect with the choice.
 * onViewClicked then collects the rows whose rate id is above -1 and sends them with the terminal
 * id through ChangeRate, and the screen finishes on onModifySuccess.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.RateModifyBean;
import com.normelia.saas.present.MerchantRateModifyP;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.MerchantRateModifyV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantRateModifyActivity extends LoginedActivity<MerchantRateModifyP> implements MerchantRateModifyV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Its data list is the working state: onSuccess fills it, onRateSelect edits entries in place
     * and submit reads it back.
     */
    private BaseQuickAdapter<RateModifyBean.RecordsBean, BaseViewHolder> adapter;
    private String TerminalId;
    private int PosType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_modify;
    }

    @Override
    public void initData(Bundle bundle) {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        // TerminalId is sent with every submit, even when the rates were loaded by PosType.
        TerminalId = getIntent().getStringExtra("TerminalId");
        PosType = getIntent().getIntExtra("PosType", 0);

        // tvRate shows the chosen rate name, which onRateSelect overwrites, while tvRateTop shows
        // the rate value from the loaded record.
        adapter = new BaseQuickAdapter<RateModifyBean.RecordsBean, BaseViewHolder>(R.layout.item_rate_modify) {

            @Override
            protected void convert(BaseViewHolder holder, RateModifyBean.RecordsBean data) {
                holder.setText(R.id.tvName, data.getName());
                holder.setText(R.id.tvRate, data.getRateStr());
                holder.setText(R.id.tvRateTop, data.getRate());
            }
        };
        adapter.addChildClickViewIds(R.id.linRate);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RateModifyBean.RecordsBean data = (RateModifyBean.RecordsBean) adapter.getData().get(position);
                // A null or empty merchant rate list means there is nothing to choose, so a toast
                // is shown instead of the dialog.
                if (data.getMerchantRates() == null || data.getMerchantRates().isEmpty()) {
                    T.showShort(context, "当前没有可更改的费率");
                } else {
                    getP().showMerchantRateDialog(data.getMerchantRates(), position);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // A positive PosType wins: for example, an extra of 3 loads that type's rates, while a
        // missing extra defaults to 0 and falls back to the terminal's rates.
        if (PosType > 0) {
            getP().GetPosTypeRates(PosType);
        } else {
            getP().GetRates(TerminalId);
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            Map<String, Object> params = new HashMap<>();
            List<RateModifyBean.RecordParams> rateParams = new ArrayList<>();
            for (RateModifyBean.RecordsBean bean : adapter.getData()) {
                // Rows with a rate id of -1 or less are left out; if none remain, a toast asks the
                // user to change something and no request is made.
                if (bean.getRateId() > -1) {
                    rateParams.add(new RateModifyBean.RecordParams(bean.getRateId(), bean.getTradeType()));
                }
            }
            if (rateParams.isEmpty()) {
                T.showShort(context, "请更改后提交");
                return;
            }
            // The rate list travels as one JSON string under Rates, each entry holding a rate id
            // and a trade type.
            params.put("Rates", new Gson().toJson(rateParams));
            params.put("TerminalId", TerminalId);
            getP().ChangeRate(params);
        }
    }

    @Override
    public void onError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onSuccess(RateModifyBean bean) {
        // A null or empty result closes the screen after a toast, since there is nothing to edit.
        if (bean == null || bean.getRecords() == null || bean.getRecords().isEmpty()) {
            T.showShort(context, "没有可修改的费率");
            finish();
            return;
        }
        adapter.setList(bean.getRecords());
    }

    @Override
    public void onModifySuccess(String message) {
        T.showShort(context, message);
        finish();
    }

    @Override
    public void onRateSelect(RateModifyBean.NormalRatesBean data, int position) {
        // Updates the first row whose trade type matches the chosen rate, then stops; the row
        // refreshed on screen is the one at the passed position.
        for (RateModifyBean.RecordsBean bean : adapter.getData()) {
            if (bean.getTradeType() == data.getTradeType()) {
                bean.setRateId(data.getRateId());
                bean.setRateStr(data.getName());
                adapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public MerchantRateModifyP newP() {
        return new MerchantRateModifyP();
    }
}
