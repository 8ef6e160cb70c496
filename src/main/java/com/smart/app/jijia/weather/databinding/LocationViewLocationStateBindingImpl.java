/*
 * Data-binding implementation for a layout whose single bound view is a TextView, passed to the
 * superclass as stateText. It declares no variables: setVariable returns true for any id without
 * storing anything, onFieldChange reports no change, and executeBindings only clears the dirty
 * flags. The flags make hasPendingBindings true after invalidateAll and false again after a
 * binding pass.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationViewLocationStateBindingImpl extends LocationViewLocationStateBinding  {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts includes=null ;
 @Nullable
 private static final SparseIntArray sViewsWithIds=null ;
 /**
  * Starts at -1, but the constructor's invalidateAll replaces it with 0x1, the only bit this class
  * sets.
  */
 private long dirtyFlags =-1L;

 public LocationViewLocationStateBindingImpl(@Nullable
 DataBindingComponent bindingComponent, @NonNull
 View[] roots){
// mapBindings collects one view from the root array, and slot 0 becomes stateText.
this(bindingComponent,roots ,mapBindings (bindingComponent,roots,1,includes,sViewsWithIds));
}
  private LocationViewLocationStateBindingImpl(DataBindingComponent bindingComponent,View[] roots,
 Object[] bindings){
super(bindingComponent, roots[0],0, (TextView)bindings[0] );
// Clears the tag mapBindings used to find this view, leaving the tag free for other code.
this.stateText. setTag(null);
setRootTag(roots);
invalidateAll();
}

 @Override
 public void invalidateAll(){
synchronized(this){
 dirtyFlags =0x1L;
}
requestRebind();
}

 @Override
 public boolean hasPendingBindings(){
synchronized(this){
 if(dirtyFlags !=0){
 return true;
 }
 return false;
}
}

 @Override
 public boolean setVariable(int variableId,@Nullable
 Object variable){
 boolean variableSet=true;
return variableSet;
}

  @Override
 protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
return false;
}

 @Override
 protected void executeBindings(){
synchronized(this){
 this.dirtyFlags =0;
}
}
}
