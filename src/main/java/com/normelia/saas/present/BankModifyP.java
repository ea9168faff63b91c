/*
 * Drives a bank-card edit screen: it fetches the real name, the area tree and the bank list,
 * uploads images, sends an SMS code and submits the card binding. Each call builds a parameter map
 * with UserId and a Sign, runs it through the same Rx chain, and hands the result to
 * BankModifyActivity through a matching on...Success callback or through onError. Two address
 * pickers, agent and bank, run identical logic but keep separate picker instances and separate
 * city and district caches. Neither interferes with the other. A picker or bank menu opens only
 * when the list passed in is non-empty; otherwise the method starts a fetch and no dialog opens on
 * that call.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.os.Handler;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.model.RealNameBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.BankModifyActivity;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.ymht.library.picker.address.AddressPicker;
import com.ymht.library.picker.address.OnAddressPickerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class BankModifyP extends XPresent<BankModifyActivity> {
    //选择地址弹窗
    private AddressPicker addressPickerAgent,addressPickerBank;
    /**
     * Cities of the province last opened in the agent picker, filled by onCityStart and indexed by
     * onDistrictStart, so the district step depends on the city step having run first.
     */
    private List<AreaBean.CitysBean> citiesBeansAgent = new ArrayList<>();
    private List<AreaBean.CitysBean.AreasBean> areasBeansAgent = new ArrayList<>();

    /**
     * Same caches for the bank picker, kept apart so the two pickers can be open with different
     * provinces without overwriting each other.
     */
    private List<AreaBean.CitysBean> citiesBeansBank = new ArrayList<>();
    private List<AreaBean.CitysBean.AreasBean> areasBeansBank = new ArrayList<>();

    //初始化地址弹窗
    public AddressPicker initAddressDialog(){
        // Street level is turned off here, which is why onStreetStart is left empty in both
        // listeners; district level is toggled per call instead.
        AddressPicker addressDialog = new AddressPicker(getV());
        addressDialog.setOpenStreet(false);
        addressDialog.setIndicatorColor(Color.parseColor("#D01C1B"));
        addressDialog.setTabSelectedColor(Color.parseColor("#D01C1B"));
        addressDialog.setTabUnselectedColor(Color.parseColor("#111111"));
        return addressDialog;
    }
    //显示选择地址弹框
    public void showAddressDialogAgent(List<AreaBean> allLists,boolean isCityOnly){
        // With no area data yet, this only requests it; the list arrives through the view's
        // onAreaSuccess and nothing is shown now.
        if(allLists==null || allLists.isEmpty()){
            GetAreas();
        }
        else {
            if(addressPickerAgent==null){
                addressPickerAgent = initAddressDialog();
            }

            // In city-only mode the district step is disabled, so selection stops after the city
            // and onDistrictStart is not needed.
            addressPickerAgent.setOpenDistrict(!isCityOnly);
            // The listener is replaced on every call so its callbacks capture the current allLists
            // and isCityOnly rather than those of an earlier opening.
            addressPickerAgent.setOnAddressPickerListener(new OnAddressPickerListener() {
                @Override
                public void onProvinceStart() {
                    // Province names are listed in allLists order, so the index the picker later
                    // reports maps straight back into allLists.
                    List<String> collect = allLists.stream().map( m->m.getProviceName()).collect(Collectors.toList());
                    addressPickerAgent.provinceSuccess((ArrayList<String>) collect);
                }

                @Override
                public void onCityStart(int index) {
                    // The name is read at the index and then matched again by name; if two
                    // provinces share a name, the first one's cities are used.
                    String pName = allLists.get(index).getProviceName();
                    //查询当前获取到的省市区列表
                    Optional<AreaBean> first = allLists.stream().filter(f->f.getProviceName().equals(pName)).findFirst();
                    if(first.isPresent()){
                        // Clearing before adding keeps only the chosen province's cities, so a
                        // district index always refers to the latest city list.
                        citiesBeansAgent.clear();
                        citiesBeansAgent.addAll(first.get().getCitys());
                        // The names are collected before posting, so the delayed task delivers
                        // this snapshot even if the cache changes in the meantime.
                        List<String> collect = citiesBeansAgent.stream().map( m->m.getCityName()).collect(Collectors.toList());
                        //延时赋值
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 200 ms later on the looper of the thread that created the
                                // Handler.
                                addressPickerAgent.citySuccess((ArrayList<String>) collect);
                            }
                        },200);
                    }
                }

                @Override
                public void onDistrictStart(int index) {
                    // The index comes from the picker's city tab and is valid only against the
                    // list that onCityStart stored, e.g. index 2 is the third city of the province
                    // last opened.
                    AreaBean.CitysBean cityBean = citiesBeansAgent.get(index);
                    //查询当前获取到的省市区列表
                    areasBeansAgent.clear();
                    areasBeansAgent.addAll(cityBean.getAreas());
                    List<String> collect = areasBeansAgent.stream().map( m->m.getAreaName()).collect(Collectors.toList());
                    //延时赋值
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressPickerAgent.districtSuccess((ArrayList<String>) collect);
                        }
                    },200);
                }

                @Override
                public void onEnsure(int provinceIndex, String provinceName, String cityName, String districtName, String streetName) {
                    //选择完成
                    CityBean cityBean = new CityBean();
                    // The picker's names are copied into a CityBean; the view receives isCityOnly
                    // as well, so it can tell which mode produced the selection.
                    cityBean.setProvince(provinceName);
                    cityBean.setCity(cityName);
                    cityBean.setArea(districtName);
                    getV().onAreaSelect(cityBean,isCityOnly);
                    addressPickerAgent.dismiss();
                }

                @Override
                public void onStreetStart(int index) {

                }
            });

            // Shown only after the listener is attached, so the first onProvinceStart already sees
            // the current data.
            addressPickerAgent.show();
        }
    }
    //显示选择地址弹框
    public void showAddressDialogBank(List<AreaBean> allLists,boolean isCityOnly){
        if(allLists==null || allLists.isEmpty()){
            GetAreas();
        }
        else {
            // Bank-side picker, handled exactly like the agent picker but with its own instance
            // and caches.
            if(addressPickerBank==null){
                addressPickerBank = initAddressDialog();
            }

            addressPickerBank.setOpenDistrict(!isCityOnly);
            addressPickerBank.setOnAddressPickerListener(new OnAddressPickerListener() {
                @Override
                public void onProvinceStart() {
                    List<String> collect = allLists.stream().map( m->m.getProviceName()).collect(Collectors.toList());
                    addressPickerBank.provinceSuccess((ArrayList<String>) collect);
                }

                @Override
                public void onCityStart(int index) {
                    // As in the agent picker, a repeated province name resolves to its first
                    // entry.
                    String pName = allLists.get(index).getProviceName();
                    //查询当前获取到的省市区列表
                    Optional<AreaBean> first = allLists.stream().filter(f->f.getProviceName().equals(pName)).findFirst();
                    if(first.isPresent()){
                        citiesBeansBank.clear();
                        citiesBeansBank.addAll(first.get().getCitys());
                        List<String> collect = citiesBeansBank.stream().map( m->m.getCityName()).collect(Collectors.toList());
                        //延时赋值
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addressPickerBank.citySuccess((ArrayList<String>) collect);
                            }
                        },200);
                    }
                }

                @Override
                public void onDistrictStart(int index) {
                    // Relies on citiesBeansBank having been filled by this picker's own
                    // onCityStart.
                    AreaBean.CitysBean cityBean = citiesBeansBank.get(index);
                    //查询当前获取到的省市区列表
                    areasBeansBank.clear();
                    areasBeansBank.addAll(cityBean.getAreas());
                    List<String> collect = areasBeansBank.stream().map( m->m.getAreaName()).collect(Collectors.toList());
                    //延时赋值
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressPickerBank.districtSuccess((ArrayList<String>) collect);
                        }
                    },200);
                }

                @Override
                public void onEnsure(int provinceIndex, String provinceName, String cityName, String districtName, String streetName) {
                    //选择完成
                    CityBean cityBean = new CityBean();
                    cityBean.setProvince(provinceName);
                    cityBean.setCity(cityName);
                    cityBean.setArea(districtName);
                    // Reports through the same view callback as the agent picker.
                    getV().onAreaSelect(cityBean,isCityOnly);
                    addressPickerBank.dismiss();
                }

                @Override
                public void onStreetStart(int index) {

                }
            });

            addressPickerBank.show();
        }
    }

    //取真姓名
    public void GetRealName(){
        Map<String,Object> m = new HashMap<>();
        // getSignToken receives the map while it holds only UserId, together with the login token,
        // so the signature is computed over that field alone.
        m.put("UserId",AppTools.getLoginBean().getUserId());
        m.put("Sign",AppTools.getSignToken(m,AppTools.getLoginBean().getToken()));
        // XApi's API and scheduler transformers are applied, then bindToLifecycle ties the request
        // to the activity's lifecycle; the same chain is used by every request below.
        Api.getService().GetRealName(m)
                .compose(XApi.<BaseEntity<RealNameBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<RealNameBean>>getScheduler())
                .compose(getV().<BaseEntity<RealNameBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<RealNameBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<RealNameBean> t) throws Exception {
                        getV().onRealNameSuccess(t.getData());
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e,isNetWorkError));
                    }
                });
    }
    //获取地址列表
    public void GetAreas() {
        // Fetches the province, city and area tree whose result feeds the two address pickers.
        Map<String, Object> m = new HashMap<>();
        m.put("UserId", AppTools.getLoginBean().getUserId());
        m.put("Sign", AppTools.getSignToken(m, AppTools.getLoginBean().getToken()));
        Api.getService().GetAreas(m)
                .compose(XApi.<BaseEntity<List<AreaBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AreaBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AreaBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AreaBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AreaBean>> t) throws Exception {
                        getV().onAreaSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }


    /**
     * Fetches the bank list that showBankDialog needs; the view gets it through onBankSuccess.
     */
    public void GetBanks() {
        Map<String, Object> m = new HashMap<>();
        m.put("UserId", AppTools.getLoginBean().getUserId());
        m.put("Sign", AppTools.getSignToken(m, AppTools.getLoginBean().getToken()));
        Api.getService().GetBanks(m)
                .compose(XApi.<BaseEntity<List<BankBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<BankBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<BankBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<BankBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<BankBean>> t) throws Exception {
                        getV().onBankSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }
    /**
     * The caller's map is modified in place: UserId and Sign are added to it, so card fields must
     * be put in before this call to be present when the signature is computed.
     */
    public void BindBankCard(Map<String,Object> m) {
        m.put("UserId", AppTools.getLoginBean().getUserId());
        m.put("Sign", AppTools.getSignToken(m, AppTools.getLoginBean().getToken()));
        Api.getService().BindBankCard(m)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(),"提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // The server message is prefixed with an empty string, so a null message
                        // becomes the text "null"; the same map that was sent is passed back to
                        // the view.
                        getV().onUpdateSuccess(""+t.getMsg(),m);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }

    //显示银行的弹框
    public void showBankDialog(List<BankBean> banks){
        // An empty or null list only triggers GetBanks; the menu is not shown on this call.
        if(banks==null || banks.isEmpty()){
            GetBanks();
        }
        else {
            // Menu entries are the bank names in list order.
            List<String> collect = banks.stream().map(m -> m.getBankName()).collect(Collectors.toList());
            PopMenu.build()
                    .setMenuList((List) collect)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                        @Override
                        public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                            // The bank is found by its displayed text, not by index, so with
                            // duplicate names the first matching bank is always chosen.
                            Optional<BankBean> first = banks.stream().filter(f -> f.getBankName().equals(text.toString())).findFirst();
                            if (first.isPresent()) {
                                getV().onBankSelect(first.get());
                            }
                            return false;
                        }
                    })
                    .show();
        }
    }

    //上传图片
    public void UploadImage(int position,String base64Str){
        Map<String,Object> m = new HashMap<>();
        m.put("UserId",AppTools.getLoginBean().getUserId());
        m.put("Sign",AppTools.getSignToken(m,AppTools.getLoginBean().getToken()));
        // The image string is added to the map after the Sign entry, and the position is only
        // echoed back through onUploadImageSuccess to tell the view which slot the returned data
        // belongs to.
        m.put("Image",base64Str);
        Api.getService().UploadImage(m)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(),"处理中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onUploadImageSuccess(position,t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }

    //发送验证码
    public void SendPhoneCode(){
        // This variant sends only UserId and Sign, with no phone number in the request.
        Map<String, Object> m = new HashMap<>();
        m.put("UserId", AppTools.getLoginBean().getUserId());
        m.put("Sign", AppTools.getSignToken(m, AppTools.getLoginBean().getToken()));
        Api.getService().SendPhoneCode(m)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(),"获取验证码..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onSendPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });

    }
}
