/*
 * Presenter for the simpler agent form screen. It drives a single cascading address picker for the
 * agent's region and sends signed requests for agent details, the area tree, adding an agent and
 * updating a user, each ending in a callback on AgentAddSimpleActivity. Each request puts the
 * logged-in user id into a map, signs it with the login token, adds the result as Sign, and
 * subscribes through the library's transformer, scheduler and lifecycle binding. The picker's city
 * and district callbacks share two cached lists that must be filled in province, city, district
 * order. An empty area list makes the picker fetch areas instead of opening.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.os.Handler;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentAddSimpleActivity;
import com.normelia.saas.utils.AppTools;
import com.ymht.library.picker.address.AddressPicker;
import com.ymht.library.picker.address.OnAddressPickerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class AgentAddSimpleP extends XPresent<AgentAddSimpleActivity> {
    /**
     * Created on the first showAddressDialogAgent call and reused after that; each call replaces
     * its listener and district flag.
     */
    private AddressPicker addressPickerAgent;
    /**
     * Cities of the last province opened in the picker; onDistrictStart reads it by position, so
     * onCityStart must run first.
     */
    private List<AreaBean.CitysBean> citiesBeansAgent = new ArrayList<>();
    /**
     * Districts of the last city opened, rebuilt on each onDistrictStart.
     */
    private List<AreaBean.CitysBean.AreasBean> areasBeansAgent = new ArrayList<>();


    /**
     * Street level is off here, so the picker asks for at most province, city and district.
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
     * A null or empty allLists only calls GetAreas and returns, so the view must call again after
     * onAreaSuccess. The listener is rebuilt on each call to capture this call's allLists and
     * onlyCity. onlyCity both hides the district level and is passed back in onAreaSelect.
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
            @Override
            public void onProvinceStart() {
                List<String> provinceList = allLists.stream().map(x -> x.getProviceName()).collect(Collectors.toList());
                addressPickerAgent.provinceSuccess((ArrayList<String>) provinceList);
            }

            // The position is turned into a name and looked up again with findFirst. For [A, B, A]
            // and position 2, the cities of index 0 are loaded.
            @Override
            public void onCityStart(int provincePosition) {
                String name = allLists.get(provincePosition).getProviceName();
                Optional<AreaBean> optional = allLists.stream().filter(x -> x.getProviceName().equals(name)).findFirst();
                if (optional.isPresent()) {
                    citiesBeansAgent.clear();
                    citiesBeansAgent.addAll(optional.get().getCitys());
                    List<String> list = citiesBeansAgent.stream().map(z -> z.getCityName()).collect(Collectors.toList());
                    // Delivered 200 ms later on the calling thread's looper; the captured list is
                    // unaffected by later clears of the shared field.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressPickerAgent.citySuccess((ArrayList<String>) list);
                        }
                    }, 200);
                }
            }

            // Reads citiesBeansAgent as the last onCityStart left it. If no city list has been
            // loaded yet, get throws on the empty list.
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

            // Nothing to supply, since initAddressDialog turns the street level off.
            @Override
            public void onStreetStart(int districtPosition) {

            }

            // Only the province, city and district names go into the CityBean; street values are
            // ignored. The picker is then dismissed.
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
     * The signature covers UserId and AgentId, because Sign is put only after getSignToken has
     * read the map.
     */
    public void GetAgentInfo(int agentId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        parameters.put("AgentId", agentId);
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().GetAgentInfo(parameters)
                .compose(XApi.<BaseEntity<AgentInfoBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AgentInfoBean>>getScheduler())
                .compose(getV().<BaseEntity<AgentInfoBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AgentInfoBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<AgentInfoBean> response) throws Exception {
                        getV().onInfoSuccess(response.getData());
                    }

                    // Shows the exception's message only for a non-network
                    // ErrorResponseCodeException; a null message becomes the text "null". Anything
                    // else shows the fixed fallback text.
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
     * Fetches the area tree that showAddressDialogAgent needs; the view receives it through
     * onAreaSuccess.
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
     * Sends to the AppAdd endpoint. The caller's map gains UserId and Sign in place, and Sign is
     * computed over everything already in the map, including any Sign left from an earlier call
     * with the same map.
     */
    public void Add(Map<String, Object> parameters) {
        parameters.put("UserId", AppTools.getLoginBean().getUserId());
        String sign = AppTools.getSignToken(parameters, AppTools.getLoginBean().getToken());
        parameters.put("Sign", sign);
        Api.getService().AppAdd(parameters)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // Reports the server's message rather than its data; the empty-string
                        // prefix turns null into "null".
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
     * Same signing and in-place map changes as Add, against UpdateUser, and success also goes to
     * onAddSuccess.
     */
    @Deprecated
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
}
