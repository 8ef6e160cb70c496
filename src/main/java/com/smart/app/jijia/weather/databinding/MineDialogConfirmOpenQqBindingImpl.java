/*
 * Wires the two text buttons of a confirm dialog to a listener object. The constructor creates two
 * ClickDispatcher callbacks with ids 1 and 2 and marks the binding dirty, and the first
 * executeBindings attaches them to cancelText and confirmText. On a click,
 * _internalCallbackOnClick reads the current listener and calls cancel() or confirm(). Because the
 * listener is read at click time, setListener can change the target without re-attaching the click
 * listeners.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

import callback.ClickDispatcher;

public class MineDialogConfirmOpenQqBindingImpl extends MineDialogConfirmOpenQqBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the message TextView is found by id; slots 1 and 2 are located through the layout's
        // binding tags, which the constructor clears once the views are held.
        sViewsWithIds.put(R.id.mine_qq_tv_message, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public MineDialogConfirmOpenQqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root frame, the two button texts and the message view at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineDialogConfirmOpenQqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings pass can attach them; the
        // number given is the sourceId checked on click.
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the click listeners, so
                // only a full invalidation attaches them again.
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
            setListener((com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 marks the listener as changed, but executeBindings acts only on 0x2: the click
            // listeners stay in place and read mListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 23 is the same id that setVariable accepts for this listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }

    // Callback id 1 cancels the dialog, id 2 confirms it.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any sourceId other than 1 or 2 is ignored. Each branch copies mListener into a local
        // once, so a setListener(null) from another thread between the null check and the call
        // cannot raise a NullPointerException; with no listener set, the click is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                ConfirmOpenQqDialog listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.confirm();
                }
            }
        } else {
            // localize variables for thread safety
            ConfirmOpenQqDialog listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.cancel();
            }
        }
    }
}
