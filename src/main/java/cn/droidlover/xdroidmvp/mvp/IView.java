package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

/**
 * The hooks every screen (XActivity / XFragment) supplies. P is its presenter type.
 */
public interface IView<P> {

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();

    boolean useEventBus();

    void bindEvent();
}
