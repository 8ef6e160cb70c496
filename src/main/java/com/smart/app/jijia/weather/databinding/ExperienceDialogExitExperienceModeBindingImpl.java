/*
 * Binds the exit-experience dialog and routes its two buttons to the dialog variable. The
 * constructor locates the views, builds dispatchers with ids 1 and 2, and requests a full rebind.
 * The first pass then attaches confirm to id 1 and cancel to id 2. setDialog stores the dialog and
 * sets bit 0x1, and onClick reads mDialog at click time, so later swaps need no listener change.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickDispatcher;

public class ExperienceDialogExitExperienceModeBindingImpl extends ExperienceDialogExitExperienceModeBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 and 4. The buttons in slots 1 and 2 and the root in slot 0 come
        // from layout tags.
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.experience_exit_customized_content, 3);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.experience_exit_common_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ExperienceDialogExitExperienceModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus four children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExperienceDialogExitExperienceModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel is slot 2 and confirm is slot 1, in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.experienceExitCancel.setTag(null);
        this.experienceExitConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickDispatcher(this, 1);
        mCallback2 = new callback.ClickDispatcher(this, 2);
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
            setDialog((com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Example: the flags are 0x2 after construction, and setDialog makes them 0x3, so the
            // next pass attaches listeners. A later setDialog gives 0x1 and attaches nothing.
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
            // Copied and cleared under the lock, so concurrent setter bits carry into the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Cancel gets mCallback2 (id 2, onCancelClick) and confirm gets mCallback1 (id 1,
            // onConfirmClick).
            this.experienceExitCancel.setOnClickListener(mCallback2);
            this.experienceExitConfirm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // dialog
                com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // With a null dialog, cancel does nothing instead of throwing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onCancelClick();
                }
                break;
            }
            case 1: {
                // dialog
                com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // Same guard for confirm, which calls onConfirmClick.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
