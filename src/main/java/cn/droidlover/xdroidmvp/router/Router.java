/*
 * Fluent wrapper that collects a target class and extras into one Intent and starts it from the
 * source activity. Each setter changes that Intent and returns the same Router, so calls chain;
 * launch() can run more than once on the same intent.
 */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds and starts an intent: Router.newIntent(activity).to(X.class).putString(..).launch().
 */
public class Router {

    private final Activity from;
    private final Intent intent = new Intent();
    /**
     * -1 means no result is wanted; any code of zero or more makes launch() use
     * startActivityForResult.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public Router putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * With a request code set, launch() starts the activity for a result.
     */
    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
