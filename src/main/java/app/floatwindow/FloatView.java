/*
 * Draggable floating icon placed by a WindowManager. A touch either moves the window or counts as
 * a tap that fires the close listener. setParams must be called before a drag, because move events
 * write x and y into those params and pass them to updateViewLayout. A press released within 100
 * ms hands the icon view to OnCloseListener.
 */
package app.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smart.system.advertisement.R;

public class FloatView extends FrameLayout {
    private final WindowManager windowManager;
    private final ImageView iconView;

    private long downTime;
    private long upTime;

    private float downX;
    private float downY;

    private boolean isClick;

    private OnCloseListener closeListener;

    private WindowManager.LayoutParams params;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_layout, this);
        iconView = findViewById(R.id.float_view);
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-relative and are used to place the window, while getX/getY
        // are relative to this view.
        int rawX = (int)event.getRawX();
        int rawY = (int)event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                // Moving more than 3 px along either axis counts as a drag, so a purely horizontal or
                // vertical drag also moves the window.
                if (Math.abs(downX - moveX) > 3 || Math.abs(downY - moveY) > 3) {
                    // Subtracting the in-view touch offset keeps the same point of the icon under
                    // the finger. For example, touching at (20,30) inside the view with the finger
                    // at raw (500,800) puts the window origin at (480,770).
                    params.x = (int)(rawX - downX);
                    params.y = (int)(rawY - downY);

                    windowManager.updateViewLayout(this, params);

                    // Returning false during a drag skips the tap check below for this event.
                    return false;
                }

                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();

                // Only press duration is checked here, not distance: 100 ms or less counts as a
                // tap.
                if (upTime - downTime > 100) {
                    isClick = false;
                } else {
                    isClick = true;
                }
            // ACTION_UP falls through to default, which only breaks.
            default:
                break;
        }

        // isClick is reset at once, so each tap fires the listener a single time.
        if (isClick) {
            isClick = false;
            if (closeListener != null) {
                closeListener.onClose(iconView);
            }
        }

        return true;
    }

    public interface OnCloseListener {
        void onClose(View view);
    }
}
