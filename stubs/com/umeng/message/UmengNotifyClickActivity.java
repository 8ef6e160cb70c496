// Stand-in for the Umeng push SDK (com.umeng.message): the activity its phone-maker channels open.
// The app looks this class up by name to tell whether the push SDK is present.
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}
