/*
 * Connects the exit-confirmation dialog layout to an ExitAppDialog callback. The constructor
 * collects the root, two buttons and an ad container, and creates one numbered ClickDispatcher per
 * button. The first bind pass attaches those dispatchers as click listeners. Each click reaches
 * onClick with the dispatcher's number and goes to whatever callback is stored at that moment.
 * Dirty bits are read and written under the instance lock: setCallback sets 0x1, invalidateAll
 * sets 0x2, and only 0x2 makes executeBindings attach listeners.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangtu.largeFontWeather.R;

import app.dialog.popup.ExitAppDialog;

import callback.ClickDispatcher;

public class DialogExitApplicationBindingImpl extends DialogExitApplicationBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ad container is listed by id, at slot 3 of the bindings array. The buttons in
        // slots 1 and 2 and the root in slot 0 are not in this map, so mapBindings finds them
        // without an id entry.
        sViewsWithIds.put(R.id.exit_ad_container, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mOldDirtyFlags;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public DialogExitApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the array mapBindings fills, and it has to cover the highest slot
        // used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogExitApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
        );
        // initialize
        this.btnCancel.setTag(null);
        this.btnSelect.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners: id 2 cancels the dialog, id 1 confirms the exit
        mOldDirtyFlags = new ClickDispatcher(this, 2);
        // mCallback56 carries number 1 and mOldDirtyFlags number 2. These numbers must match the
        // case labels in onClick, or a click reaches the wrong action or none.
        mCallback56 = new ClickDispatcher(this, 1);
        // This must run after both dispatchers exist, because the pass it schedules reads them to
        // set the listeners. It also replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted, cast to ExitAppDialog, so an object of another type
        // throws ClassCastException. Any other id returns false.
        if (23 == variableId) {
            setCallback((ExitAppDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable ExitAppDialog Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // Bit 0x1 is set, but executeBindings acts only on 0x2, so this rebind leaves the
            // listeners as they are. The new callback still takes effect because onClick reads
            // mCallback on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Example: after setCallback(d), tapping the button holding dispatcher 1 calls
        // d.onConfirmExit(). If no callback was ever set, the tap does nothing. A number other
        // than 1 or 2 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                ExitAppDialog callback = mCallback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onConfirmExit();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                ExitAppDialog callback = mCallback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.cancel();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction or setCallback until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 overwrites a pending 0x1 bit instead of adding to it. No work is lost,
            // since 0x1 triggers nothing in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, as the constructor passed a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A flag set by another thread
            // during the pass therefore survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only when 0x2 is present. Example: a pass after setCallback alone sees
        // flags 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mOldDirtyFlags);
            this.btnSelect.setOnClickListener(mCallback56);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
