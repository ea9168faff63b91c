package cn.droidlover.xdroidmvp.event;

/**
 * Events posted on the bus (BusProvider.getBus()).
 */
public interface IBus {

    abstract static class AbsEvent {
        public abstract int getTag();
    }
}
