/*
 * Shows store images in a two-column grid that can be pulled to refresh. StoreP.GetList runs once
 * on start and again on each refresh, and its result comes back through onSuccess or onError,
 * which fill the adapter or show a message and then end the refresh animation. Tapping a cell
 * opens a dialog with a larger copy of that image. Tapping the cell's save button asks for image
 * permission and then saves that cell's displayed image to DCIM.
 */
package com.normelia.saas.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 相关店铺
 */
public class StoreActivity extends XActivity<StoreP> implements StoreV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Each item is an image path string; AppTools.getImgUrl turns it into the URL that is loaded.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();

        // The left title button closes the screen.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        //适配器初始化
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recommend_store_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imgCover = helper.getView(R.id.imgCover);
                // Corners are rounded by 25 pixels; bgColor fills the cell while loading and when
                // the load fails.
                Glide.with(StoreActivity.this.context)
                        .load(AppTools.getImgUrl(item))
                        .apply(RequestOptions
                                .bitmapTransform(new RoundedCorners(25))
                                .error(R.color.bgColor)
                                .placeholder(R.color.bgColor))
                        .into(imgCover);
            }
        };

        //列表项点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is the same path the cell loaded, so the dialog reloads that image at
                // full size with the same options.
                String item = (String) adapter.getData().get(position);
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.recommend_dialog_img) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        AppCompatImageView imgCover = v.findViewById(R.id.imgCover);
                        Glide.with(StoreActivity.this.context)
                                .load(AppTools.getImgUrl(item))
                                .apply(RequestOptions
                                        .bitmapTransform(new RoundedCorners(25))
                                        .error(R.color.bgColor)
                                        .placeholder(R.color.bgColor))
                                .into(imgCover);

                        // Tapping the enlarged image closes the dialog.
                        imgCover.setOnClickListener(new BGAOnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(Color.parseColor("#AA000000"));
            }
        });

        //列表点击事件
        adapter.addChildClickViewIds(R.id.btnSave);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The image is read from the cell's current view, so whatever that view shows, the
                // loaded picture or the bgColor placeholder, is what gets saved.
                ImageView imgCover = (ImageView) adapter.getViewByPosition(position, R.id.imgCover);

                getRxPermissions(PermissionKit.UsageType.IMG_SAVE)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the permission request was
                                // granted; the save is skipped.
                                if (!all) {
                                    T.showShort(context, "部分授权");
                                    return;
                                }

                                BitmapUtils.saveToDCIM(BitmapUtils.coverToBitmap(imgCover)
                                        , "", context);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                String tips = "授权拒绝";
                                // never means permanently denied; the settings page is opened and
                                // the message asks the user to enable the permission by hand.
                                if (never) {
                                    XXPermissions.startPermissionActivity(context, permissions);
                                    tips = "授权拒绝，请手动开启权限";
                                }

                                T.showShort(context, tips);
                            }
                        });
            }
        });


        //列表初始化及适配器设置
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        //刷新列表的监听器
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // Load-more is disabled below, so only onRefresh reaches the presenter.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh refetches the whole list; onSuccess or onError ends the refresh
                // animation.
                getP().GetList();
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Paging is off: the presenter returns the full list in one call.
        refreshLayout.setEnableLoadMore(false);

        //先从后台拿到数据并处理
        getP().GetList();
    }

    @Override
    public StoreP newP() {
        return new StoreP();
    }

    /**
     * setList replaces all items with the new list rather than appending, so a refresh never
     * duplicates entries.
     */
    @Override
    public void onSuccess(List<String> list) {
        //设置查询到的数据
        adapter.setList(list);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(String message) {
        // false marks the refresh as failed; the old list stays on screen and the message is
        // shown.
        refreshLayout.finishRefresh(false);
        T.showShort(context, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_store;
    }
}
