/*
 * Screen that creates an agent, or edits one when the intent carries an AgentId above zero.
 * initData sets up the title bar and picks the mode. It then asks the presenter for the area list,
 * and in edit mode also for the agent's details. The presenter answers through the AgentAddSimpleV
 * callbacks, which fill the form, store the areas or chosen city, show errors, or close the screen
 * on success. The create button runs toCreate, which validates the form and sends one map to Add
 * or UpdateUser depending on AgentId.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.normelia.saas.R;
import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.present.AgentAddSimpleP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.ClearableEditText;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentAddSimpleV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentAddSimpleActivity extends LoginedActivity<AgentAddSimpleP>
        implements AgentAddSimpleV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAgentName)
    ClearableEditText etAgentName;
    @BindView(R.id.etAgentPhone)
    ClearableEditText etAgentPhone;

    @BindView(R.id.etSafePhone)
    ClearableEditText etSafePhone;
    @BindView(R.id.tvAgentAddress)
    AppCompatTextView tvAgentAddress;
    @BindView(R.id.tvUserInitPasswordDesc)
    AppCompatTextView tvUserInitPasswordDesc;

    @BindView(R.id.etAddress)
    ClearableEditText etAddress;
    @BindView(R.id.etEmail)
    ClearableEditText etEmail;
    @BindView(R.id.etSalesman)
    ClearableEditText etSalesman;

    @BindView(R.id.btnCreate)
    AppCompatButton btnCreate;

    /**
     * Chosen province, city and area. It stays null until it is loaded in edit mode or picked in
     * the address dialog, and toCreate refuses to submit while it is null.
     */
    private CityBean agentCity;

    /**
     * The same list instance is kept for the whole screen. onAreaSuccess refills it in place, and
     * the address click passes it to the dialog, so a click before the areas arrive hands over an
     * empty list.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    /**
     * Read from the intent once in initData, and 0 when the extra is absent.
     */
    private int AgentId;//>0表示编辑

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });


        AgentId = getIntent().getIntExtra("AgentId", 0);

        if (AgentId > 0) { //>0表示编辑
            titleBar.setTitle("修改信息");
            btnCreate.setText("确认修改");

            // In edit mode the account field becomes read-only and hides its clear icon.
            etAgentPhone.setClearDrawableVisible(false);
            etAgentPhone.setEnabled(false);

            // The agent is fetched only in edit mode, and the answer arrives in onInfoSuccess.
            getP().GetAgentInfo(AgentId);
        } else {
            titleBar.setTitle(getIntent().getStringExtra("title"));

        }

        tvUserInitPasswordDesc.setText(AppTools.getTemplateBean().UserInitPasswordDesc);

        // Areas are requested in both modes.
        getP().GetAreas();
    }

    @Override
    public AgentAddSimpleP newP() {
        return new AgentAddSimpleP();
    }

    @Override
    public void onInfoSuccess(AgentInfoBean obj) {
        // A null result leaves the form empty and agentCity unset, so a submit will stop at the
        // address check.
        if (obj != null) {
            // The loaded location goes into agentCity, so an edit can be submitted without opening
            // the picker again.
            agentCity = new CityBean();
            agentCity.setProvince(obj.getProvince());
            agentCity.setCity(obj.getCity());
            agentCity.setArea(obj.getArea());

            etAgentName.setText(obj.getRealName());
            etAgentPhone.setText(obj.getAccount());
            tvAgentAddress.setText(obj.getProvince() + obj.getCity() + obj.getArea());
            etAddress.setText(obj.getAddress());
            etEmail.setText(obj.getEmail());
            etSalesman.setText(obj.getSalesman());
        }
    }

    @Override
    public void onAreaSuccess(List<AreaBean> obj) {
        if (obj == null) {
            return;
        }

        areaBeans.clear();
        areaBeans.addAll(obj);
    }

    @Override
    public void onAreaSelect(CityBean cityBean, boolean flag) {
        // Only a false flag is accepted, and this screen's address click opens the dialog with
        // false. Any other call leaves agentCity and the label unchanged.
        if (!flag) {
            agentCity = cityBean;

            tvAgentAddress.setText(cityBean.getProvince() + " " + cityBean.getCity() + " " + cityBean.getArea());
        }
    }

    @Override
    public void onAddSuccess(String rs) {
        // rs is shown as given, and then the screen closes.
        T.showShort(context, rs);

        finish();//添加成功后返回
    }

    @Override
    public void onError(String err) {
        T.showShort(context, err);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_add_simple;
    }

    @OnClick({R.id.tvAgentAddress, R.id.btnCreate})
    public void onViewClicked(View view) {
        // Only the two ids bound for clicks reach here. Any other id falls through with no action.
        switch (view.getId()) {
            case R.id.tvAgentAddress:
                getP().showAddressDialogAgent(areaBeans, false);
                break;
            case R.id.btnCreate:
                toCreate();
                break;
        }
    }

    private void toCreate() {
        String name = etAgentName.getText().toString().trim();
        String phone = etAgentPhone.getText().toString().trim();
        String safePhone = etSafePhone.getText().toString().trim();


        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String salesman = etSalesman.getText().toString().trim();

        // Checks run in this order and stop at the first failure, each with its own toast: name,
        // account, safe phone empty, safe phone format, area, detail address. Email and salesman
        // are optional. For example, an empty name reports only the name message, even when every
        // other field is empty too.
        if (TextUtils.isEmpty(name)) {
            T.showShort(context, "请输入代理商名称");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            T.showShort(context, "请输入代理商登录账号");
            return;
        }

        if (TextUtils.isEmpty(safePhone)) {
            T.showShort(context, "请输入安全手机号");
            return;
        }

        if (!StringUtil.isMobileNO(safePhone)) {
            T.showShort(context, "请输入11位安全手机号");
            return;
        }

        if (agentCity == null) {
            T.showShort(context, "请选择代理商地址");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            T.showShort(context, "请输入代理商详细地址");
            return;
        }

        Map<String, Object> data = new HashMap<>();
        // AgentId starts at 0 here and is overwritten below in edit mode, so the key is always
        // present.
        data.put("AgentId", 0);
        data.put("RealName", name); //名称
        data.put("Account", phone); //账号
        data.put("SafePhone", safePhone); //安全手机号
        data.put("Province", agentCity.getProvince());
        data.put("City", agentCity.getCity());
        data.put("Area", agentCity.getArea());
        data.put("Address", address);
        // Salesman and email are always sent, as empty strings when left blank.
        data.put("Salesman", "" + salesman);
        data.put("Email", "" + email);

        // Both calls get the same map; only the AgentId value and the presenter method differ.
        if (AgentId > 0) {
            data.put("AgentId", AgentId);
            getP().UpdateUser(data);
        } else {
            getP().Add(data);
        }
    }

}
