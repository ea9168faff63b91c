package cn.droidlover.xdroidmvp.mvp;

/**
 * Presenter base. The view is attached by XActivity / XFragment in getP().
 */
public class XPresent<V extends IView> implements IPresent<V> {

    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
