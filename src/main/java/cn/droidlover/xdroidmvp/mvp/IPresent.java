package cn.droidlover.xdroidmvp.mvp;

/**
 * A presenter, attached to its view by XActivity / XFragment and detached when the view goes.
 */
public interface IPresent<V extends IView> {

    void attachV(V view);

    void detachV();
}
