package com.smart.system.infostream.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.search.SearchHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box: an input with a search button. The words given with setWords are shown in turn
 * as the hint; searching with an empty input searches the hint word shown, and with no hint word
 * it only asks the user to type something. With a position id (setSearchBoxPosId) the box is an
 * entry: a tap opens the search home page with the hint word and the other words as related
 * words.
 */
public class SearchBoxView4 extends LinearLayout {

    private static final long HINT_SWITCH_INTERVAL = 4000L;
    private static final String DEFAULT_HINT = "搜索感兴趣的内容";

    public interface OnEventListener {
        /** A search of word, never empty, was asked for. */
        void onSearch(String word);
    }

    private final EditText mEditText;
    private final ImageView mIvIcon;
    private final TextView mBtnSearch;
    @Nullable
    private OnEventListener mOnEventListener;
    @Nullable
    private String mSearchBoxPosId;
    private final List<String> mWords = new ArrayList<>();
    private int mWordIndex;

    private final Runnable mSwitchHintRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWords.size() > 1) {
                mWordIndex = (mWordIndex + 1) % mWords.size();
                mEditText.setHint(mWords.get(mWordIndex));
                postDelayed(this, HINT_SWITCH_INTERVAL);
            }
        }
    };

    public SearchBoxView4(@NonNull Context context) {
        this(context, null);
    }

    public SearchBoxView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBoxView4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padH = ViewUtils2.dp2px(context, 10);
        int padV = ViewUtils2.dp2px(context, 4);
        setPadding(padH, padV, padH, padV);

        mIvIcon = new ImageView(context);
        mIvIcon.setImageResource(android.R.drawable.ic_menu_search);
        int iconSize = ViewUtils2.dp2px(context, 20);
        addView(mIvIcon, new LayoutParams(iconSize, iconSize));

        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setBackground(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setHint(DEFAULT_HINT);
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                return true;
            }
            return false;
        });
        addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mBtnSearch = new TextView(context);
        mBtnSearch.setText("搜索");
        mBtnSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBtnSearch.setTextColor(0xFF1E7BFF);
        mBtnSearch.setPadding(padH, padV, 0, padV);
        mBtnSearch.setOnClickListener(v -> search());
        addView(mBtnSearch);

        setStyle(0xFF222222, 0xFFF2F2F2, 0xFF999999);
    }

    /**
     * @param textColor  colour of the input and the hint
     * @param bgColor    colour of the rounded box
     * @param iconColor  colour of the search icon
     */
    public void setStyle(int textColor, int bgColor, int iconColor) {
        mEditText.setTextColor(textColor);
        mEditText.setHintTextColor(textColor);
        mIvIcon.setColorFilter(iconColor);
        ViewUtils2.setGradientDrawable(this, ViewUtils2.dp2px(getContext(), 18), bgColor, 0, bgColor);
    }

    /**
     * Makes the box an entry to the search home page, opened with from = posId.
     */
    public void setSearchBoxPosId(String posId) {
        mSearchBoxPosId = posId;
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);
        mEditText.setOnClickListener(v -> openSearchHome());
        mBtnSearch.setOnClickListener(v -> openSearchHome());
        setOnClickListener(v -> openSearchHome());
    }

    /** The hint words, shown in turn; null or empty shows the default hint. */
    public void setWords(@Nullable List<String> words) {
        removeCallbacks(mSwitchHintRunnable);
        mWords.clear();
        if (words != null) {
            for (String word : words) {
                if (!TextUtils.isEmpty(word)) {
                    mWords.add(word);
                }
            }
        }
        mWordIndex = 0;
        mEditText.setHint(mWords.isEmpty() ? DEFAULT_HINT : mWords.get(0));
        if (mWords.size() > 1 && isAttachedToWindow()) {
            postDelayed(mSwitchHintRunnable, HINT_SWITCH_INTERVAL);
        }
    }

    @Nullable
    private String getCurWord() {
        return mWords.isEmpty() ? null : mWords.get(mWordIndex);
    }

    private void openSearchHome() {
        String curWord = getCurWord();
        SearchHomeActivity.start(getContext(), curWord, curWord, new ArrayList<>(mWords), false, mSearchBoxPosId);
    }

    public void setEditText(@Nullable String text) {
        mEditText.setText(text);
        if (text != null) {
            mEditText.setSelection(text.length());
        }
    }

    public void setSelectAllOnFocus(boolean selectAllOnFocus) {
        mEditText.setSelectAllOnFocus(selectAllOnFocus);
    }

    /** Focuses the input and brings up the keyboard. */
    public void requestEditFocus() {
        mEditText.requestFocus();
        mEditText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void setOnEventListener(@Nullable OnEventListener listener) {
        mOnEventListener = listener;
    }

    private void search() {
        String word = mEditText.getText() != null ? mEditText.getText().toString().trim() : "";
        if (TextUtils.isEmpty(word)) {
            word = getCurWord();
        }
        if (TextUtils.isEmpty(word)) {
            Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnEventListener != null) {
            mOnEventListener.onSearch(word);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWords.size() > 1) {
            removeCallbacks(mSwitchHintRunnable);
            postDelayed(mSwitchHintRunnable, HINT_SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mSwitchHintRunnable);
    }
}
