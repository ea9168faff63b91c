/*
 * Keeps a single static WaitDialog that show opens and cancel dismisses, so show must run before
 * cancel.
 */
package com.normelia.saas.net;

import com.kongzue.dialogx.dialogs.WaitDialog;

@Deprecated
public class ProgressDialog {

    private static WaitDialog waitDialog;

    public static void show(boolean cancelable, String message) {
        waitDialog = WaitDialog.show("获取数据中。。").setCancelable(true);
    }

    public static void cancel() {
        waitDialog.doDismiss();
    }
}
