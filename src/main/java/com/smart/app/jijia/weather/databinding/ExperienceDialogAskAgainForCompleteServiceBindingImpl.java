/*
 * Binds the ask-again dialog, where three texts act as buttons that call the presenter. The
 * constructor locates the views, builds dispatchers with source ids 1, 2 and 3, and requests a
 * full rebind. That first pass attaches them: firstText leads to onAgree, secondText to onRefuse,
 * and thirdText to onExit. setPresenter only stores the presenter and sets bit 0x1; onClick reads
 * mPresenter when a text is tapped, and the dirty flags are shared under the object's lock.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.R;

import app.dialog.auth.AskAgainDialog;
import callback.ClickDispatcher;

public class ExperienceDialogAskAgainForCompleteServiceBindingImpl extends ExperienceDialogAskAgainForCompleteServiceBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 4 to 6. Slots 1 to 3 (the three texts) and slot 0 (root) come from
        // layout tags, hence the setTag(null) calls below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.autu_content, 5);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.experience_ask_content, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ExperienceDialogAskAgainForCompleteServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExperienceDialogAskAgainForCompleteServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow screen order. firstText is slot 1, secondText slot 3 and
        // thirdText slot 2; the ScrollView is 5, the ask content 6 and the title 4.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new callback.ClickDispatcher(this, 2);
        mCallback4 = new callback.ClickDispatcher(this, 1);
        mCallback5 = new callback.ClickDispatcher(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPresenter((AskAgainDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AskAgainDialog Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: the flags are 0x2 after construction, and setPresenter makes them 0x3, so
            // the next pass attaches listeners. A later call gives 0x1, and that pass attaches
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a bit set by a concurrent setter lands in
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. firstText gets id 1, secondText id 3 and
        // thirdText id 2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstText.setOnClickListener(mCallback4);
            this.secondText.setOnClickListener(mCallback5);
            this.thirdText.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from thirdText and calls onExit.
            case 2: {
                // presenter
                AskAgainDialog presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A null presenter leaves each click with no effect instead of throwing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onExit();
                }
                break;
            }
            // Id 1 comes from firstText and calls onAgree.
            case 1: {
                // presenter
                AskAgainDialog presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onAgree();
                }
                break;
            }
            // Id 3 comes from secondText and calls onRefuse.
            case 3: {
                // presenter
                AskAgainDialog presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onRefuse();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
