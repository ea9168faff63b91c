package cn.droidlover.xdroidmvp.net;

/**
 * Handler a NetProvider may supply (NetProvider.configHandler).
 */
public interface RequestHandler {
}
