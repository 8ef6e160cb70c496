package app.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.stream.Collectors;

import customview.CustomViewManager;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    /** The float shown over a page follows the user's drag and goes when the user presses Home. */
    @Test
    public void theFloatWindowGoesOnTheHomeKey() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CustomViewManager.getInstance().showCustomView(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, floatViews().size());
        View floatView = floatViews().get(0);
        assertTrue(floatView.isAttachedToWindow());

        long now = SystemClock.uptimeMillis();
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 60, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView.getLayoutParams();
        assertEquals(45, params.x);
        assertEquals(55, params.y);

        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(floatViews().isEmpty());
    }

    private static List<View> floatViews() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        return shadow.getViews().stream().filter(v -> v instanceof FloatView).collect(Collectors.toList());
    }
}
