/*
 * Subscribes to a stream of BaseEntity responses and routes each one to a subclass's onSuccess or
 * onFailure. On start it may show a wait dialog; onNext and onError both call onRequestEnd first,
 * which by default closes it. A response flagged to show a hint is held behind a message dialog
 * and dispatched only after the user taps OK. Failed responses become an
 * ErrorResponseCodeException, a token error also logs the user out, and connection, socket,
 * timeout, network and unknown-host errors reach onFailure with isNetWorkError set to true.
 */
package com.normelia.saas.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseEntity;

import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseFlowAble<T> extends ResourceSubscriber<BaseEntity<T>> {

    protected Context mContext;

    private String dialogHint;
    //是否弹窗显示登录信息过期
    private boolean toLogin = true;
    private boolean showToast = true;

    public BaseFlowAble(Context context) {
        this.mContext = context;
    }

    public BaseFlowAble(Context context, String dialogHint) {
        this.mContext = context;
        this.dialogHint = dialogHint;
    }

    public BaseFlowAble(Context context, boolean tologin) {
        this.mContext = context;
        this.toLogin = tologin;
    }

    public BaseFlowAble(Context context, String dialogHint, boolean tologin) {
        this(context, dialogHint);
        this.toLogin = tologin;
    }

    public BaseFlowAble(Context context, String dialogHint, boolean tologin, boolean showToast) {
        this(context, dialogHint, tologin);
        this.showToast = showToast;
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRequestStart();
    }


    @Override
    public void onNext(BaseEntity<T> value) {
        // Runs first, so the wait dialog is dismissed even when dispatch is deferred behind the
        // hint dialog.
        onRequestEnd();

        if (!value.isShowHint()) {
            toNext(value);
            return;
        }

        MessageDialog.show("提示", "" + value.getMsg(), "确定")
                .setOkButtonClickListener((dialog, v) -> {
            // Clears the message before dispatch, so a failure built from this response carries an
            // empty message rather than the text just shown.
            value.setMsg("");
            toNext(value);
            return false;
        });
    }

    private void toNext(BaseEntity<T> value) {
        if (value.isSuccess()) {
            // Exceptions thrown by onSuccess or onFailure are printed and swallowed, so they never
            // reach the subscriber's onError.
            try {
                onSuccess(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (value.isTokenError()) {  //登录信息失效
                    // Logout happens on every token error; toLogin only controls the notice and
                    // the move to the login screen, and onFailure still runs afterwards unless one
                    // of these calls throws.
                    AppTools.exitLogin(mContext);
                    if (toLogin) {
                        AppTools.show(mContext, "身份信息已过期，请重新登录");
                        AppTools.toLogin(mContext);
                    }
                }
                onFailure(new ErrorResponseCodeException(value.getCode(), value.getMsg()), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onError(Throwable t) {
        onRequestEnd();
        try {
            // Only these connection-level types set isNetWorkError to true; any other Throwable
            // reaches onFailure with false.
            if ((t instanceof ConnectException)
                    || (t instanceof SocketException)
                    || (t instanceof TimeoutException)
                    || (t instanceof SocketTimeoutException)
                    || (t instanceof NetworkErrorException)
                    || (t instanceof UnknownHostException)) {
                onFailure(t, true);
                if (null != mContext) {
                    XLog.error(t);
                }
            } else {
                onFailure(t, false);
                XLog.error(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(BaseEntity<T> resultInfo) throws Exception;

    protected abstract void onFailure(Throwable t, boolean isNetWorkError) throws Exception;

    protected boolean useCommonErrorHandler() {
        return true;
    }

    protected void onRequestStart() {
        showProgressDialog();
    }

    protected void onRequestEnd() {
        closeProgressDialog();
    }


    public void showProgressDialog() {
        try {
            // Constructors that omit dialogHint leave it null, so no dialog is shown, yet
            // closeProgressDialog still calls WaitDialog.dismiss unconditionally.
            if (!TextUtils.isEmpty(dialogHint)) {
                WaitDialog.show(dialogHint).setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeProgressDialog() {
        WaitDialog.dismiss();
    }

}
