/*
 * Data-binding implementation for the about-us screen: it formats the version into a TextView and
 * wires a back button that finishes the bound activity. Setters record dirty bits under a lock and
 * request a rebind. executeBindings later copies and clears those bits and applies only the parts
 * they mark. The bits are 0x1 for version, 0x2 for activity and 0x4 for a full invalidation, which
 * also installs the click listener.
 */
package com.smart.app.jijia.weather.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.smart.app.jijia.weather.mine.AboutUsActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import callback.ClickDispatcher;

public class MineActivityAboutUsBindingImpl extends MineActivityAboutUsBinding implements ClickDispatcher.ClickHandler {

 @Nullable
 private static final ViewDataBinding.IncludedLayouts includes=null ;
 /**
  * Maps six layout ids to binding slots 3 to 8; the constructor reads slots 0 and 1 as the root
  * and the back button, out of nine slots in all.
  */
 @Nullable
 private static final SparseIntArray sViewsWithIds;
 static {
sViewsWithIds=new SparseIntArray();
sViewsWithIds.put(R.id.mine_about_tv_app_launcher,3 );
sViewsWithIds.put(R.id.app_title,4 );
sViewsWithIds.put(R.id.A0,5 );
sViewsWithIds.put(R.id.A1,6 );
sViewsWithIds.put(R.id.A2,7 );
sViewsWithIds.put(R.id.A3,8 );
}
// views
@NonNull
 private final RelativeLayout rootLayout;
 @NonNull
 private final ImageButton backButton;
 /**
  * A ClickDispatcher that calls back onClick here with source id 1; it is created once and
  * attached to the back button in executeBindings.
  */
 @Nullable
 private final View.OnClickListener backListener;
 private long dirtyFlags =-1L;

 public MineActivityAboutUsBindingImpl(@Nullable
 DataBindingComponent bindingComponent, @NonNull
 View root){
this(bindingComponent,root ,mapBindings (bindingComponent,root,9,includes,sViewsWithIds));
}
  private MineActivityAboutUsBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Casts slots 5 to 8 to RelativeLayout, slots 4 and 2 to TextView and slot 3 to ImageView, so
// changing those view classes in the layout makes this constructor throw.
super(bindingComponent, root,0, (RelativeLayout)bindings[5] , (RelativeLayout)bindings[6] , (RelativeLayout)bindings[7] , (RelativeLayout)bindings[8] , (TextView)bindings[4] , (TextView)bindings[2] , (ImageView)bindings[3] );
this.versionText. setTag(null);
this.rootLayout =(RelativeLayout)bindings[0];
this.rootLayout. setTag(null);
this.backButton =(ImageButton)bindings[1];
this.backButton. setTag(null);
setRootTag(root);
// listeners
backListener=new ClickDispatcher(this, 1);
// Sets only 0x4, so the first binding pass formats the version text (0x4 falls in mask 0x5) and
// installs the back listener.
invalidateAll();
}

 @Override
 public void invalidateAll(){
synchronized(this){
 dirtyFlags =0x4L;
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
 // Ids 11 and 23 route to setVersion and setActivity; any other id returns false so the caller
 // knows it was not handled.
 if(11 ==variableId){
setVersion((String)variable);
}
else if(23 ==variableId){
setActivity((AboutUsActivity)variable);
}
else {
variableSet=false;
}
return variableSet;
}

 @Override
 public void setVersion(@Nullable
 String version){
// Marks bit 0x1 so the next pass reformats the version text, and notifies observers of property
// 11.
this.version =version;
synchronized(this){
dirtyFlags |=0x1L;
}
                        notifyPropertyChanged(11);
super.requestRebind();
}
 @Override
 public void setActivity(@Nullable
 AboutUsActivity activity){
// Marks bit 0x2, but executeBindings tests no mask containing it; the activity is read only when
// the back button is clicked.
this.activity =activity;
synchronized(this){
dirtyFlags |=0x2L;
}
                    notifyPropertyChanged(23);
super.requestRebind();
}

  @Override
 protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
return false;
}

 @Override
 protected void executeBindings(){
// Copies and clears the flags inside the lock, so a setter running during the pass marks a new
// rebind rather than being lost.
long dirtyFlags=0;
synchronized(this){
 dirtyFlags=this.dirtyFlags ;
 this.dirtyFlags =0;

}
 String version=this.version ;
 String versionTvInflate1=null;
// Mask 0x5 covers a version change (0x1) and a full invalidation (0x4). For example, after
// setVersion alone the flags are 0x1, so the text is reformatted while the listener, guarded by
// 0x4, is left as it is.
if ((dirtyFlags&0x5L)!=0) {
// Inserts version into the mine_current_version string resource as a format argument.
versionTvInflate1=versionText.getResources (). getString (R.string.mine_current_version, version);
}
if ((dirtyFlags&0x5L)!=0) {
TextViewBindingAdapter.setText (this.versionText, versionTvInflate1);
}
if ((dirtyFlags&0x4L)!=0) {
this.backButton.setOnClickListener (backListener);
}
}
 // callback impls
 @Override
 public final void onClick(int sourceId,View callbackArg1){
// Reads the current activity at click time, so a later setActivity takes effect without a rebind;
// with no activity set, the click does nothing. sourceId is not checked; this class creates only
// the one dispatcher, with id 1.
Activity activity=this.activity ;
boolean activityNonNull=false;
if(activity!=null){
activityNonNull=true;
}
if(activityNonNull){
 activity.finish ();
}
}
}
