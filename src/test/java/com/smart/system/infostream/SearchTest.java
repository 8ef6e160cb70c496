package com.smart.system.infostream;

import static com.smart.system.infostream.NewsFeedTest.find;
import static com.smart.system.infostream.NewsFeedTest.texts;
import static com.smart.system.infostream.NewsFeedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.smart.system.infostream.search.SearchHomeActivity;
import com.smart.system.infostream.search.SearchResultActivity;
import com.smart.system.infostream.search.detail.SearchDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void theTypedWordsFindNewsWhoseTextOpens() throws Exception {
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        firstEditText(root).setText("降温");
        find(root, "搜索").performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View list = result.getWindow().getDecorView();
        waitFor(() -> find(list, "降温后如何科学保暖") != null);
        String shown = texts(list);
        assertTrue(shown, shown.contains("冷空气南下，多地气温将下降5至8℃"));
        assertTrue(shown, !shown.contains("手机省电设置指南，续航多撑半天"));

        // a result opens in the app's own text page, with its text
        ((View) find(list, "降温后如何科学保暖").getParent()).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), detail.getComponent().getClassName());
        SearchDetailActivity page = Robolectric.buildActivity(SearchDetailActivity.class, detail).setup().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("降温后如何科学保暖"));
        assertTrue(texts(page.getWindow().getDecorView()).split("\n").length > 1);

        // the result page's back arrow leaves it
        result.findViewById(R.id.btn_back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void anEmptySearchAsksForWordsAndSearchesNothing() throws Exception {
        SearchHomeActivity home = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        firstEditText(root).setText("  ");
        find(root, "搜索").performClick();

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
