/*
 * Static Android helpers grouped by topic: hiding an activity's soft keyboard, reading the screen
 * width in pixels, and converting dp to whole pixels.
 */
package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class Kits {

    public static class KeyBoard {

        /**
         * Hides the soft keyboard of the activity's window.
         */
        public static void hideKeyboard(Activity activity) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static class Densities {

        public static int getDisplayWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    public static class Dimens {

        public static int dpToPxInt(Context context, float dp) {
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
