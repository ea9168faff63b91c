package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.PermissionKit;

import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates the layout and binds the ButterKnife views in onCreateView; bus events
 * and initData follow in onViewCreated. Bus subscriptions and view bindings live as long as the
 * view, so a page that a ViewPager rebuilds subscribes and initialises again.
 */
public abstract class XFragment<P extends IPresent> extends RxFragment implements IView<P> {

    protected Activity context;

    private P p;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useEventBus()) {
            bindEvent();
        }
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            // Raw fragments return null from newP and have no presenter.
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindEvent() {

    }

    public XXPermissions getRxPermissions(PermissionKit.UsageType usageType) {
        return XXPermissions.with(this).interceptor(PermissionKit.getPermissionInterceptor(usageType));
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (p != null) {
            p.detachV();
        }
        super.onDestroy();
    }
}
