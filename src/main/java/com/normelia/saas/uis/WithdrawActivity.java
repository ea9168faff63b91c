/*
 * Shows a wallet's withdrawable balance, payout channels and withdrawal records, and submits a
 * withdrawal. initData sets up two lists, pull-to-refresh and an amount-input filter, then asks
 * the WithdrawP presenter for the balance of the intent's wallet type. Replies come back through
 * onSuccess, onWithdrawSuccess or onError. onSuccess stores the WithdrawBean that onViewClicked
 * later reads for the balance and limits; until it arrives, tvAll and btnSubmit only request it
 * again. Channel choice lives in each channel bean's isSelected flag, and results from the account
 * pickers either reload everything or patch one channel in place.
 */
package com.normelia.saas.uis;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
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
import com.normelia.saas.R;
import com.normelia.saas.model.AliBean;
import com.normelia.saas.model.BankCardBean;
import com.normelia.saas.model.CashBean;
import com.normelia.saas.model.WithdrawBean;
import com.normelia.saas.present.WithdrawP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.WithdrawV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Optional;

public class WithdrawActivity extends LoginedActivity<WithdrawP> implements WithdrawV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;//标题栏
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvBalance)
    AppCompatTextView tvBalance;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvRule)
    AppCompatTextView tvRule;
    @BindView(R.id.tvFreezeAmountStr)
    AppCompatTextView tvFreezeAmountStr;
    @BindView(R.id.tvTaxDesc)
    AppCompatTextView tvTaxDesc;
    @BindView(R.id.tvTaxLink)
    AppCompatTextView tvTaxLink;
    @BindView(R.id.recyclerViewChannel)
    RecyclerView recyclerViewChannel;
    /**
     * 提现记录适配器
     */
    private BaseQuickAdapter<WithdrawBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * Payout channel list. A tap on a channel's icon or name leaves exactly that item with
     * isSelected 1, and submit uses the first item flagged 1.
     */
    private BaseQuickAdapter<WithdrawBean.ChannelsBean, BaseViewHolder> adapterChannel;
    /**
     * Latest balance response. It is null until the first non-null onSuccess, and each click case
     * checks it before use.
     */
    private WithdrawBean withdrawBean;
    /**
     * Read from the "WalletType" intent extra (default 0) and passed unchanged to every GetBalance
     * and Cash call.
     */
    private int WalletType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });

        WalletType = getIntent().getIntExtra("WalletType", 0);
        adapter = new BaseQuickAdapter<WithdrawBean.RecordsBean, BaseViewHolder>(R.layout.item_withdraw) {
            @Override
            protected void convert(BaseViewHolder holder, WithdrawBean.RecordsBean data) {
                holder.setText(R.id.tvDate, data.getAddTime());
                holder.setText(R.id.tvState, data.getState());
                holder.setText(R.id.tvAmount, data.getAmountStr());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

        adapterChannel = new BaseQuickAdapter<WithdrawBean.ChannelsBean, BaseViewHolder>(R.layout.item_withdraw_channel) {
            @Override
            protected void convert(BaseViewHolder holder, WithdrawBean.ChannelsBean data) {
                holder.setText(R.id.tvChannelName, data.getChannelName());
                holder.setText(R.id.tvContent, data.getContent());
                // isSelected 0 draws the grey check, and any other value draws red.
                holder.setImageResource(R.id.imgCheck, data.getIsSelected() == 0 ? R.mipmap.check_grey : R.mipmap.check_red);
            }
        };
        // Only these three child views raise onItemChildClick; taps elsewhere in a row do nothing.
        adapterChannel.addChildClickViewIds(R.id.imgCheck, R.id.tvChannelName, R.id.tvContent);
        adapterChannel.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WithdrawBean.ChannelsBean data = (WithdrawBean.ChannelsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The icon and the name select: every flag is reset to 0, the tapped one is
                    // set to 1 and the list is redrawn. Tapping the channel already selected skips
                    // this, so a choice cannot be undone by tapping again.
                    case R.id.imgCheck:
                    case R.id.tvChannelName:
                        if (1 != data.getIsSelected()) {
                            adapterChannel.getData().stream().forEach(d -> d.setIsSelected(0));
                            data.setIsSelected(1);
                            adapterChannel.notifyDataSetChanged();
                        }
                        break;
                    // The content text opens an account picker instead of selecting. Both pickers
                    // use the same request code, so onActivityResult tells their results apart by
                    // resultCode.
                    case R.id.tvContent:
                        // 渠道类型 3 为支付宝
                        if (3 == data.getChannelType()) {
                            Router.newIntent(context).to(AliListActivity.class)
                                    .putString("title", "更换支付宝")
                                    .requestCode(AppConstant.INTENT_NORMAL_REQUEST).launch();
                        } else {
                            Router.newIntent(context).to(BankListActivity.class)
                                    .putString("title", "更换银行卡")
                                    .requestCode(AppConstant.INTENT_NORMAL_REQUEST)
                                    .launch();
                        }
                        break;
                }
            }
        });

        recyclerViewChannel.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerViewChannel.setAdapter(adapterChannel);

        //列表刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // One call reloads balance, channels and records; onSuccess or onError stops the
                // spinner.
                getP().GetBalance(WalletType);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more is off and onLoadMore is empty; the record list arrives whole with every
        // balance response.
        refreshLayout.setEnableLoadMore(false);

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception in this filter is caught and ignored.
                try {
                    String temp = s.toString();
                    // A leading "." empties the field. That setText runs this watcher again with
                    // empty text, which disables submit.
                    if (temp.startsWith(".")) {
                        etAmount.setText("");
                    }
                    // Submit is enabled only while the trimmed text passes isDoubleNumber.
                    btnSubmit.setEnabled(StringUtil.isDoubleNumber(s.toString().trim()));
                    int pos = temp.indexOf(".");//小数点的位置
                    // No dot (pos -1) or a dot at index 0 means there are no decimals to trim.
                    if (pos <= 0) return;
                    // 返回.后面字符串的长度 可以验证小数位数
                    if (temp.length() - pos - 1 > 2) {
                        s.delete(pos + 1 + 2, pos + 1 + 3);//删除第三位小数
                    }
                } catch (Exception e) {
                }
            }
        });

        // Shows a count of zero until the first response arrives.
        setSummaryInfo(0);

        getP().GetBalance(WalletType);

    }

    @Override
    public WithdrawP newP() {
        return new WithdrawP();
    }

    @OnClick({R.id.tvAll, R.id.btnSubmit, R.id.tvTaxLink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
                // Fills in the full balance via fen2Yuan and moves the cursor to the end. The text
                // watcher then checks it and enables submit.
                if (null != withdrawBean) {
                    etAmount.setText(StringUtil.fen2Yuan(withdrawBean.getBalance()));
                    etAmount.setSelection(etAmount.getText().toString().trim().length());
                } else {
                    getP().GetBalance(WalletType);
                }
                break;
            case R.id.btnSubmit:
                // Checks in this order: a selected channel, a non-zero channel id, a non-empty
                // amount, a numeric amount, then the minimum and maximum. The first failure shows
                // a toast and stops.
                if (null != withdrawBean) {
                    Optional<WithdrawBean.ChannelsBean> optional = adapterChannel.getData().stream().filter(d -> 1 == d.getIsSelected()).findFirst();
                    if (null == optional || !optional.isPresent()) {
                        T.showShort(this.context, "请选择到账方式");
                        return;
                    }
                    WithdrawBean.ChannelsBean data = optional.get();
                    int payType = data.getChannelType();
                    int payBankId = data.getId();
                    // A selected channel with id 0 is rejected the same way as no selection.
                    if (0 == payBankId) {
                        T.showShort(this.context, "请选择到账方式");
                        return;
                    }
                    String amount = etAmount.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        T.showShort(this.context, "请输入提现金额");
                        return;
                    }
                    if (!StringUtil.isDoubleNumber(amount)) {
                        T.showShort(this.context, "请输入正确的提现金额");
                        return;
                    }
                    // The converted amount is compared with the response's limits, and those
                    // limits are shown back through fen2Yuan. Both bounds are inclusive: an amount
                    // equal to the minimum or the maximum passes.
                    int amountFen = StringUtil.yuan2fen(amount);
                    if (amountFen < withdrawBean.getMinCaskAmount()) {
                        T.showShort(this.context, "提现金额不小于" + StringUtil.fen2Yuan(withdrawBean.getMinCaskAmount()));
                        return;
                    }
                    if (amountFen > withdrawBean.getMaxCaskAmount()) {
                        T.showShort(this.context, "提现金额不大于" + StringUtil.fen2Yuan(withdrawBean.getMaxCaskAmount()));
                        return;
                    }
                    getP().Cash(payBankId, payType, WalletType, amountFen);
                } else {
                    // With no balance response yet, submit only requests it again.
                    getP().GetBalance(WalletType);
                }
                break;
            case R.id.tvTaxLink:
                // Opens only with a non-empty URL, which matches the visibility set in onSuccess.
                if (null != withdrawBean && !TextUtils.isEmpty(withdrawBean.getTaxCalUrl())) {
                    AppTools.startH5Activity(context, withdrawBean.getTaxCalUrl(), "个税计算器", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(WithdrawBean bean) {
        // The spinner stops even for a null bean. A null bean leaves withdrawBean and the screen
        // as they were.
        refreshLayout.finishRefresh();
        if (null == bean) return;
        withdrawBean = bean;

        tvBalance.setText("可提现余额" + "  ¥" + StringUtil.fen2Yuan(bean.getBalance()));
        tvRule.setText(bean.getRule());
        tvFreezeAmountStr.setText(bean.getFreezeAmountStr());

        tvTaxDesc.setText(bean.getTaxDesc());
        tvTaxDesc.setVisibility(TextUtils.isEmpty(bean.getTaxDesc()) ? View.GONE : View.VISIBLE);

        tvTaxLink.setVisibility(TextUtils.isEmpty(bean.getTaxCalUrl()) ? View.GONE : View.VISIBLE);

        // A null list becomes an empty one, so old channels and records are cleared. The server's
        // isSelected values replace any earlier local choice.
        if (null != bean.getChannels()) {
            adapterChannel.setList(bean.getChannels());
        } else {
            adapterChannel.setList(new ArrayList<>());
        }

        if (null != bean.getRecords()) {
            adapter.setList(bean.getRecords());
        } else {
            adapter.setList(new ArrayList<>());
        }
        // The count reflects the records just set.
        setSummaryInfo(adapter.getData().size());
    }

    @Override
    public void onWithdrawSuccess(String msg, CashBean bean) {
        // With no sign URL the withdrawal is finished, so the activity shows msg and closes.
        // Otherwise it stays open and sends the URL to the in-app H5 page when type is 1, or to
        // callExWebClient for any other type.
        if (TextUtils.isEmpty(bean.getSignUrl())) {
            T.showShort(context, msg);
            finish();
        } else {
            if (1 == bean.getType()) {
                AppTools.startH5Activity(context, bean.getSignUrl(), "");
            } else {
                AppTools.callExWebClient(context, bean.getSignUrl());
            }
        }

    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        T.showShort(this.context, msg);
    }

    /**
     * 设置交易统计相关信息
     */
    private void setSummaryInfo(int recordCount) {
        // The count goes into an HTML string with the number in a red font, and fromHtml turns it
        // into styled text.
        tvCount.setText(AppTools.fromHtml(String.format(
                String.format(
                        "提现明细共<font color=\"#ff0000\"> %s </font>条",
                        recordCount
                )
        )));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // INTENT_NORMAL_RESULT from any child reloads everything, whatever the requestCode.
        if (AppConstant.INTENT_NORMAL_RESULT == resultCode) {
            getP().GetBalance(WalletType);
        } else if (AppConstant.INTENT_BANK_RESULT == resultCode) {
            // From the bank picker, a positive "Id" extra means reload. Otherwise the returned
            // bankCard patches the first channel whose type is not 3: its id, and its text as
            // "BankName(CardNo)". No server call is made.
            if (null != data) {
                int sn = data.getIntExtra("Id", 0);
                if (sn > 0) {
                    getP().GetBalance(WalletType);
                } else {
                    BankCardBean card = data.getParcelableExtra("bankCard");
                    Optional<WithdrawBean.ChannelsBean> optional = adapterChannel.getData().stream().filter(d -> 3 != d.getChannelType()).findFirst();
                    if (null != optional && optional.isPresent()) {
                        WithdrawBean.ChannelsBean data1 = optional.get();
                        data1.setId(card.getId());
                        data1.setContent(String.format("%s(%s)", card.getBankName(), card.getBankCardNo()));
                        adapterChannel.notifyDataSetChanged();
                    }
                }
            }
        } else if (AppConstant.INTENT_ALI_RESULT == resultCode) {
            if (null != data) {
                int sn = data.getIntExtra("Id", 0);
                if (sn > 0) {
                    getP().GetBalance(WalletType);
                } else {
                    AliBean ali = data.getParcelableExtra("aliBean");
                    Optional<WithdrawBean.ChannelsBean> optional = adapterChannel.getData().stream().filter(d -> 3 == d.getChannelType()).findFirst();
                    if (null != optional && optional.isPresent()) {
                        WithdrawBean.ChannelsBean data1 = optional.get();
                        data1.setId(ali.getId());
                        data1.setContent(ali.getAccount());
                        adapterChannel.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

}
