// Stand-in for the fluwx plugin's WeChat entry activity.
package com.jarvan.fluwx.wxapi;

import android.app.Activity;

public class FluwxWXEntryActivity extends Activity {
}
