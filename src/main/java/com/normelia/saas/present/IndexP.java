/*
 * Serves the home fragment with two signed requests. GetAppModule passes the module data to
 * IndexFragment. GetWinning, when the server returns data, opens a full-screen dialog showing its
 * image, which can link to a web page.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normelia.saas.R;
import com.normelia.saas.model.AppModuleBean;
import com.normelia.saas.model.LuckWinBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.IndexFragment;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.HashMap;
import java.util.Map;

public class IndexP extends XPresent<IndexFragment> {
    public void GetAppModule(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetAppModule(map)
                .compose(XApi.<BaseEntity<AppModuleBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AppModuleBean>>getScheduler())
                .compose(getV().<BaseEntity<AppModuleBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AppModuleBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<AppModuleBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The same error mapping as the other presenters: the server message for
                        // error codes, the default text otherwise.
                        String errorMsg = "网络不给力";
                        if (!isNetWorkError && (e instanceof ErrorResponseCodeException)){
                            ErrorResponseCodeException err = (ErrorResponseCodeException)e;
                            errorMsg = ""+err.getMsg();
                        }
                        getV().onError(errorMsg);
                    }
                });
    }

    public void GetWinning(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetWinning(map)
                .compose(XApi.<BaseEntity<LuckWinBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<LuckWinBean>>getScheduler())
                .compose(getV().<BaseEntity<LuckWinBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<LuckWinBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<LuckWinBean> t) throws Exception {
                        // With null data no dialog appears and the view is not notified.
                        if(t.getData()!=null){
                            showLaunchDialog(t.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures of this request reach no view callback, so the user sees
                        // nothing when it fails.
                        if (!isNetWorkError && (e instanceof ErrorResponseCodeException)){
                            ErrorResponseCodeException err = (ErrorResponseCodeException)e;
                            err.getMsg();
                        }
                    }
                });
    }

    private void showLaunchDialog(LuckWinBean bean){
        CustomDialog
                .show(new OnBindView<CustomDialog>(R.layout.dialog_launch) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        AppCompatImageView imgCover = v.findViewById(R.id.imgCover);
                        // The same background color is used as the placeholder while loading and
                        // in place of the image if loading fails.
                        Glide.with(getV()).load(AppTools.getImgUrl(bean.getImageUrl())).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(imgCover);
                        imgCover.setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // The web page opens only when a non-empty URL is present; the
                                // dialog closes on the tap either way.
                                if(!TextUtils.isEmpty(bean.getUrl())){
                                    AppTools.startH5Activity(getV().getActivity(),bean.getUrl(),bean.getTitle(),true);
                                }
                                dialog.dismiss();
                            }
                        });
                        // The close control dismisses the dialog without opening anything.
                        v.findViewById(R.id.imgClose).setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMaskColor(Color.parseColor("#AA000000"));
    }
}
