package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.PermissionKit;

import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base: sets the layout, binds the ButterKnife views, subscribes bus events, then calls
 * initData. The presenter is made on the first getP().
 */
public abstract class XActivity<P extends IPresent> extends RxAppCompatActivity implements IView<P> {

    protected Activity context;

    private P p;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Views stay bound until the activity is gone: subclasses still use them after super.onDestroy().
        ButterKnife.bind(this);
        if (useEventBus()) {
            bindEvent();
        }
        initData(savedInstanceState);
    }

    public P getP() {
        if (p == null) {
            p = newP();
            // Raw screens return null from newP and have no presenter.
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

    public XXPermissions getRxPermissions(String title, String message) {
        return XXPermissions.with(this).interceptor(PermissionKit.getPermissionInterceptor(title, message));
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        if (p != null) {
            p.detachV();
        }
        super.onDestroy();
    }
}
