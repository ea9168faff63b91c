/*
 * Presenter for the agent form screen. It drives two cascading address pickers, one for the
 * agent's own region and one for a bank region. It also shows a bank selection popup and sends
 * signed network requests, and it hands every result back to the AgentAddActivity view through its
 * callbacks. Each request puts the logged-in user id into a parameter map, signs the map with the
 * login token, adds the result as Sign, and subscribes on an Rx chain whose success and failure
 * both end in a call on getV(). The show methods fetch their data instead of opening when given a
 * null or empty list, so the view calls them again once onAreaSuccess or onBankSuccess has
 * delivered data. Each picker's callbacks share a city list and a district list that have to be
 * filled in province, city, district order.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.os.Handler;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentAddActivity;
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

@Deprecated
public class AgentAddP extends XPresent<AgentAddActivity> {

    /**
     * Created on the first showAddressDialogAgent call and reused after that. Only its district
     * flag and its listener are replaced on later calls.
     */
    private AddressPicker addressPickerAgent;
    /**
     * A separate instance used only by showAddressDialogBank, so the bank picker never shares the
     * agent picker's listener or cached lists.
     */
    private AddressPicker addressPickerBank;
    /**
     * Cities of the province last opened in the agent picker. onDistrictStart indexes into this
     * list, so onCityStart must have filled it first.
     */
    private List<AreaBean.CitysBean> citiesBeansAgent = new ArrayList<>();
    /**
     * Districts of the city last opened in the agent picker. The list is cleared and rebuilt on
     * every onDistrictStart.
     */
    private List<AreaBean.CitysBean.AreasBean> areasBeansAgent = new ArrayList<>();
    /**
     * Bank-picker counterparts of the two agent lists, kept apart so that using one picker never
     * changes the other's cascade state.
     */
    private List<AreaBean.CitysBean> citiesBeansBank = new ArrayList<>();
    private List<AreaBean.CitysBean.AreasBean> areasBeansBank = new ArrayList<>();


    /**
     * Builds a picker on the current view with the street level turned off, so at most province,
     * city and district levels are requested, using a fixed red and dark colour scheme.
     */
    public AddressPicker initAddressDialog() {
        AddressPicker addressPicker = new AddressPicker(getV());
        addressPicker.setOpenStreet(false);
        addressPicker.setIndicatorColor(Color.parseColor("#D01C1B"));
        addressPicker.setTabSelectedColor(Color.parseColor("#D01C1B"));
        addressPicker.setTabUnselectedColor(Color.parseColor("#111111"));
        return addressPicker;
    }

    /**
     * Opens the agent-region picker over allLists. A null or empty list only starts GetAreas and
     * returns without showing anything. onlyCity switches the district level off and is passed
     * back unchanged in onAreaSelect. The listener is set again on every call so that its
     * callbacks use this call's list and flag rather than an earlier one's.
     */
    public void showAddressDialogAgent(final List<AreaBean> allLists, boolean onlyCity) {
        if (allLists == null || allLists.isEmpty()) {
            GetAreas();
            return;
        }
        if (addressPickerAgent == null) {
            addressPickerAgent = initAddressDialog();
        }
        addressPickerAgent.setOpenDistrict(!onlyCity);
        addressPickerAgent.setOnAddressPickerListener(new OnAddressPickerListener() {
            // Province names are built in allLists order, so a tab position maps straight back to
            // an index in allLists.
            @Override
            public void onProvinceStart() {
                List<String> provinceList = allLists.stream().map(x -> x.getProviceName()).collect(Collectors.toList());
                addressPickerAgent.provinceSuccess((ArrayList<String>) provinceList);
            }

            // The province is resolved by name rather than by position: the name at
            // provincePosition is searched for again with findFirst. With duplicate names, e.g.
            // [A, B, A] and position 2, the cities of the first A (index 0) are loaded.
            @Override
            public void onCityStart(int provincePosition) {
                String name = allLists.get(provincePosition).getProviceName();
                Optional<AreaBean> optional = allLists.stream().filter(x -> x.getProviceName().equals(name)).findFirst();
                if (optional.isPresent()) {
                    citiesBeansAgent.clear();
                    citiesBeansAgent.addAll(optional.get().getCitys());
                    List<String> list = citiesBeansAgent.stream().map(z -> z.getCityName()).collect(Collectors.toList());
                    // The city names reach the picker 200 ms later through a Handler on the
                    // calling thread's looper. The runnable captures its own list, so later clears
                    // of citiesBeansAgent do not change what is delivered.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressPickerAgent.citySuccess((ArrayList<String>) list);
                        }
                    }, 200);
                }
            }

            // cityPosition indexes citiesBeansAgent as the last onCityStart left it, e.g. position
            // 1 picks the second city of that province. Before any onCityStart the list is empty
            // and get throws.
            @Override
            public void onDistrictStart(int cityPosition) {
                AreaBean.CitysBean citysBean = citiesBeansAgent.get(cityPosition);
                areasBeansAgent.clear();
                areasBeansAgent.addAll(citysBean.getAreas());
                List<String> list = areasBeansAgent.stream().map(z -> z.getAreaName()).collect(Collectors.toList());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPickerAgent.districtSuccess((ArrayList<String>) list);
                    }
                }, 200);
            }

            // No street data is ever supplied, because initAddressDialog turns the street level
            // off.
            @Override
            public void onStreetStart(int districtPosition) {

            }

            // Copies the chosen names into a CityBean and reports it with the onlyCity flag, then
            // closes the picker. streetPosition and streetName are not used.
            @Override
            public void onEnsure(int streetPosition, String provinceName, String cityName, String districtName, String streetName) {
                CityBean cityBean = new CityBean();
                cityBean.setProvince(provinceName);
                cityBean.setCity(cityName);
                cityBean.setArea(districtName);
                getV().onAreaSelect(cityBean, onlyCity);
                addressPickerAgent.dismiss();
            }
        });
        addressPickerAgent.show();
    }

    /**
     * Follows the same flow as showAddressDialogAgent, but uses addressPickerBank and the bank
     * lists. The result goes to the same onAreaSelect callback, so the view only gets the CityBean
     * and the onlyCity flag.
     */
    public void showAddressDialogBank(final List<AreaBean> allLists, boolean onlyCity) {
        if (allLists == null || allLists.isEmpty()) {
            GetAreas();
            return;
        }
        if (addressPickerBank == null) {
            addressPickerBank = initAddressDialog();
        }
        addressPickerBank.setOpenDistrict(!onlyCity);
        addressPickerBank.setOnAddressPickerListener(new OnAddressPickerListener() {
            @Override
            public void onProvinceStart() {
                List<String> provinceList = allLists.stream().map(x -> x.getProviceName()).collect(Collectors.toList());
                addressPickerBank.provinceSuccess((ArrayList<String>) provinceList);
            }

            @Override
            public void onCityStart(int provincePosition) {
                String name = allLists.get(provincePosition).getProviceName();
                Optional<AreaBean> optional = allLists.stream().filter(x -> x.getProviceName().equals(name)).findFirst();
                if (optional.isPresent()) {
                    citiesBeansBank.clear();
                    citiesBeansBank.addAll(optional.get().getCitys());
                    List<String> list = citiesBeansBank.stream().map(z -> z.getCityName()).collect(Collectors.toList());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressPickerBank.citySuccess((ArrayList<String>) list);
                        }
                    }, 200);
                }
            }

            // Relies on citiesBeansBank as filled by this picker's own onCityStart, never by the
            // agent picker.
            @Override
            public void onDistrictStart(int cityPosition) {
                AreaBean.CitysBean citysBean = citiesBeansBank.get(cityPosition);
                areasBeansBank.clear();
                areasBeansBank.addAll(citysBean.getAreas());
                List<String> list = areasBeansBank.stream().map(z -> z.getAreaName()).collect(Collectors.toList());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addressPickerBank.districtSuccess((ArrayList<String>) list);
                    }
                }, 200);
            }

            @Override
            public void onStreetStart(int districtPosition) {

            }

            @Override
            public void onEnsure(int streetPosition, String provinceName, String cityName, String districtName, String streetName) {
                CityBean cityBean = new CityBean();
                cityBean.setProvince(provinceName);
                cityBean.setCity(cityName);
                cityBean.setArea(districtName);
                getV().onAreaSelect(cityBean, onlyCity);
                addressPickerBank.dismiss();
            }
        });
        addressPickerBank.show();
    }


    /**
     * Loads one agent's details. The signature is computed over UserId and AgentId, together with
     * the login token, before Sign itself is added. The result goes to onInfoSuccess.
     */
    public void GetAgentInfo(int agentId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        parameters.put("AgentId", agentId);
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        // The response passes through the library's API transformer, then the scheduler
        // transformer, and is then bound to the view's lifecycle before subscribing.
        Api.getService().GetAgentInfo(parameters)
                .compose(XApi.<BaseEntity<AgentInfoBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AgentInfoBean>>getScheduler())
                .compose(getV().<BaseEntity<AgentInfoBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AgentInfoBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<AgentInfoBean> response) throws Exception {
                        getV().onInfoSuccess(response.getData());
                    }

                    // Only a server error-code failure, not a network failure, shows the
                    // exception's own message; the empty-string prefix turns a null message into
                    // the text "null". Every other failure shows the fixed fallback text.
                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }

    /**
     * Fetches the full province, city and district tree that both picker methods need. The result
     * goes to onAreaSuccess, and the view then has to call the show method again.
     */
    public void GetAreas() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().GetAreas(parameters)
                .compose(XApi.<BaseEntity<List<AreaBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AreaBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AreaBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AreaBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AreaBean>> response) throws Exception {
                        getV().onAreaSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }

    /**
     * Fetches the list shown by showBankDialog. Only UserId is signed, and the result goes to
     * onBankSuccess.
     */
    public void GetBanks() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().GetBanks(parameters)
                .compose(XApi.<BaseEntity<List<BankBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<BankBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<BankBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<BankBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<BankBean>> response) throws Exception {
                        getV().onBankSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }

    /**
     * Submits the add request with the caller's map, which is changed in place. UserId is put
     * first, overwriting any existing entry, and then Sign is put, computed over every entry
     * present at that moment. If the same map is passed again, the old Sign entry is still in it
     * when the next signature is computed.
     */
    public void Add(Map<String, Object> parameters) {
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().Add(parameters)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // The server's message is passed on, not its data; the empty-string prefix
                        // turns a null message into the text "null".
                        getV().onAddSuccess("" + response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }

    /**
     * Uses the same in-place map signing as Add, but against the UpdateUser endpoint. Success is
     * also reported through onAddSuccess, so the view handles both submissions alike.
     */
    public void UpdateUser(Map<String, Object> parameters) {
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().UpdateUser(parameters)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        getV().onAddSuccess("" + response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }


    /**
     * Shows bank names in a popup menu. A null or empty list only starts GetBanks and returns, so
     * the view calls this again after onBankSuccess.
     */
    public void showBankDialog(final List<BankBean> banks) {
        if (banks == null || banks.isEmpty()) {
            GetBanks();
            return;
        }
        List<CharSequence> list = banks.stream().map(x -> x.getBankName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // Matches the clicked text back to a bank by name, so with duplicate names the
                // first bank wins. The listener returns false in every case.
                Optional<BankBean> optional = banks.stream().filter(x -> x.getBankName().equals(text.toString())).findFirst();
                if (optional.isPresent()) {
                    getV().onBankSelect(optional.get());
                }
                return false;
            }
        }).show();
    }


    /**
     * Uploads one image and echoes position back in onUploadImageSuccess, so the view can tell
     * which slot the returned data belongs to. Image is put after Sign, so the signature covers
     * only UserId.
     */
    public void UploadImage(final int position, String image) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        parameters.put("Image", image);
        Api.getService().UploadImage(parameters)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "处理中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        getV().onUploadImageSuccess(position, response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNet) throws Exception {
                        String errMsg;
                        if (!isNet && error instanceof ErrorResponseCodeException) {
                            errMsg = "" + ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            errMsg = "网络不给力";
                        }
                        getV().onError(errMsg);
                    }
                });
    }


}
