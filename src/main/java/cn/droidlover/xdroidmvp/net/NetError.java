package cn.droidlover.xdroidmvp.net;

/**
 * A network failure, as handed to NetProvider.handleError.
 */
public class NetError extends Exception {
}
