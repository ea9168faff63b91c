/*
 * Builds permission-request interceptors that show a pop-up notification explaining why a
 * permission is needed while the system request runs. The enum overload picks a Chinese title and
 * message for each usage and passes them to the string overload, which creates the interceptor.
 * Every interceptor writes to and reads one static notification field, so launchPermissionRequest
 * must run before finishPermissionRequest for the matching notification to be dismissed.
 */
package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.kongzue.dialogx.dialogs.PopNotification;

import java.util.List;

public class PermissionKit {


    /**
     * This field is shared by all interceptors this class creates. A later launch overwrites it,
     * so the finish step dismisses only the most recently shown notification.
     */
    private static PopNotification popNotification ;

    public enum UsageType {
        /**
         * 拍照,  扫码
         */
        CAMERA,
        SCAN,
        /**
         * 图片 上传; 保存(图片/截屏)
         */
        IMG_UPLOAD,
        IMG_SAVE,
        CAMERA_IMG_UPLOAD,

        /**
         * 定位
         */
        LOCATION
    }



    /**
     * All six enum values have their own case, so the default text is reached only if a value is
     * added without a case. A null usageType throws NullPointerException at the switch.
     */
    public static OnPermissionInterceptor getPermissionInterceptor(UsageType usageType) {
        String title ;
        String message ;
        switch (usageType){
            case CAMERA:
                title = "相机权限说明";
                message = "请允许此应用访问相机，以便于拍摄图片";
                break;
            case SCAN:
                title = "相机权限说明";
                message = "请允许此应用访问相机，以便于扫描识别二维码";
                break;
            case LOCATION:
                title = "定位权限说明";
                message = "请允许此应用使用定位权限，以便于获取设备当前位置";
                break;
            case IMG_UPLOAD:
                title = "读取本地图片权限说明";
                message = "请允许此应用访问共享存储空间，以便于读取本地图片";
                break;
            case IMG_SAVE:
                title = "保存图片权限说明";
                message = "请允许此应用访问共享存储空间，以便于保存图片到相册";
                break;
            case CAMERA_IMG_UPLOAD:
                title = "选择图片权限说明";
                message = "请允许此应用访问相机及共享存储空间，以便于选择图片";
                break;
            default:
                title = "权限使用说明";
                message = "-";
                break;
        }

        return getPermissionInterceptor(title, message);
    }



    public static OnPermissionInterceptor getPermissionInterceptor(String title, String message) {
        OnPermissionInterceptor onPermissionInterceptor = new OnPermissionInterceptor() {

            // 授权申请
            @Override
            public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                OnPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                // The notification is shown after the default request is launched and kept on
                // screen through showAlways until the finish callback below.
                popNotification = PopNotification.build()
                        .setTitle(title)
                        .setMessage(message)
                        .show()
                        .showAlways();

            }
            // 授权结束
            @Override
            public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
                OnPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
                // The null check covers a finish call with no earlier launch, and the isShow check
                // avoids dismissing a notification that is already closed.
                if (null != popNotification && popNotification.isShow()){
                    popNotification.dismiss();
                }
            }
        };

        return onPermissionInterceptor;
    }

















}
