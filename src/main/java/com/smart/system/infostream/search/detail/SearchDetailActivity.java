package com.smart.system.infostream.search.detail;

// G-SKELETON
public class SearchDetailActivity extends com.smart.system.infostream.activity.BaseActivity {
}
