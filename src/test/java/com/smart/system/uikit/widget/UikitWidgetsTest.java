package com.smart.system.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smart.system.infostream.widget.CustomCardView;
import com.smart.system.shimmer.ShimmerFrameLayout;
import com.smart.system.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The uikit rules the news cards, ad views and news pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class UikitWidgetsTest {

    @Test
    public void cardKeepsItsRatioFromEitherSideAndFrameObeysItsCaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomCardView card = new CustomCardView(activity);
        card.setHeightWidthRatio(0.5f);
        card.measure(exactly(600), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(600, card.getMeasuredWidth());
        assertEquals(300, card.getMeasuredHeight());
        card.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), exactly(200));
        assertEquals(400, card.getMeasuredWidth());
        assertEquals(200, card.getMeasuredHeight());
        card.setHeightWidthRatio(0);
        card.measure(exactly(600), exactly(90));
        assertEquals(90, card.getMeasuredHeight());

        CustomFrameLayout frame = new CustomFrameLayout(activity);
        frame.setMaxHeight(100);
        frame.measure(exactly(600), exactly(300));
        assertEquals(600, frame.getMeasuredWidth());
        assertEquals(100, frame.getMeasuredHeight());
    }

    @Test
    public void errorViewShimmersWhileLoadingAndRetriesOnTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        CommonErrorView errorView = new CommonErrorView(activity);
        page.addView(errorView);
        ShimmerFrameLayout shimmer = errorView.findViewById(R.id.shimmerCntr);
        TextView message = errorView.findViewById(R.id.errMessage);

        errorView.showLoadingPage();
        assertTrue(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(View.GONE, message.getVisibility());

        List<String> retries = new ArrayList<>();
        errorView.showLoadErrorPage(v -> retries.add("retry"));
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(activity.getString(R.string.uikit_load_error), message.getText().toString());
        errorView.performClick();
        assertEquals(List.of("retry"), retries);

        errorView.hideSelf();
        assertEquals(View.GONE, errorView.getVisibility());
        // loading again after a hide: the shimmer survives the page being detached and attached
        errorView.showLoadingPage();
        page.removeView(errorView);
        page.addView(errorView);
        assertTrue(shimmer.isShimmerStarted());
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }
}
