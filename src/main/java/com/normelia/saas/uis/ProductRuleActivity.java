/*
 * Displays the product rule (supply price, pay way, period, first and other amounts, close date)
 * for one product type picked from a list. initData requests the enums through the presenter, and
 * onEnumSuccess fills posTypes, makes the first entry current and requests that type's rule.
 * onSuccess writes the returned rule into the text views. Tapping the type name hands posTypes to
 * the presenter's showPosType, and onPosTypeSelect switches the current type and requests its
 * rule. posTypes and PosType are the state these callbacks share.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;

import com.normelia.saas.R;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;
import com.normelia.saas.present.ProductRuleP;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ProductRuleV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ProductRuleActivity extends LoginedActivity<ProductRuleP> implements ProductRuleV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvSupplyPrice)
    AppCompatTextView tvSupplyPrice;
    @BindView(R.id.tvPayWay)
    AppCompatTextView tvPayWay;
    @BindView(R.id.tvPeriod)
    AppCompatTextView tvPeriod;
    @BindView(R.id.tvFirstAmount)
    AppCompatTextView tvFirstAmount;
    @BindView(R.id.tvOtherAmount)
    AppCompatTextView tvOtherAmount;

    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;

    @BindView(R.id.linPeriod)
    LinearLayoutCompat linPeriod;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_rule;
    }

    /**
     * Holds the types from the latest enum response. The same list object is handed to
     * showPosType, so the picker sees whatever it holds at tap time, which is empty before the
     * enums arrive.
     */
    private List<EnumBean.KVBean> posTypes = new ArrayList<>();
    /**
     * Current type; null until a non-empty enum response arrives.
     */
    private EnumBean.KVBean PosType;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        tvPosTypeName.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getP().showPosType(posTypes);
            }
        });

        // Only the enum request starts here, because a rule request needs a type id, and that id
        // first comes from onEnumSuccess.
        getP().GetEnum();
    }

    @Override
    public ProductRuleP newP() {
        return new ProductRuleP();
    }

    @Override
    public void onSuccess(ProductConfigBean.RuleBean Bean) {
        if (null != Bean) {
            tvSupplyPrice.setText(Bean.getSupplyPriceStr());
            tvPayWay.setText(Bean.getPayWayStr());
            // Appending "" turns the period value into a String before it is displayed.
            tvPeriod.setText(Bean.getPeriod() + "");
            tvFirstAmount.setText(Bean.getFirstAmountStr());
            tvOtherAmount.setText(Bean.getOtherAmountStr());
            tvCloseDate.setText(Bean.getCloseDate());

            // The period row is shown only when the pay way code is 2; any other code hides it.
            linPeriod.setVisibility(2 == Bean.getPayWay() ? View.VISIBLE : View.GONE);
        } else {
            tvSupplyPrice.setText("");
            tvPayWay.setText("");
            tvPeriod.setText("");
            tvFirstAmount.setText("");
            tvOtherAmount.setText("");
            tvCloseDate.setText("");

        }
    }

    @Override
    public void onError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onEnumSuccess(EnumBean Bean) {
        // Cleared before the null checks, so a null or empty response leaves no types and sends no
        // rule request.
        posTypes.clear();
        if (null != Bean && null != Bean.getPosType()) {
            posTypes.addAll(Bean.getPosType());

            if (!posTypes.isEmpty()) {
                // The first entry becomes the default; with types [A, B], A's rule is requested
                // and A's name is shown.
                PosType = posTypes.get(0);
                getP().GetProductRule(PosType.getId());
                tvPosTypeName.setText(PosType.getName());
            }
        }
    }


    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        // This is a reference comparison: re-picking the same object does nothing, while an equal
        // but distinct object reloads.
        if (PosType != kvBean) {
            // Blanks the old values first so the previous type's rule is not shown while the new
            // one loads.
            onSuccess(null);
            PosType = kvBean;
            tvPosTypeName.setText(kvBean.getName());
            getP().GetProductRule(PosType.getId());
        }
    }

}
