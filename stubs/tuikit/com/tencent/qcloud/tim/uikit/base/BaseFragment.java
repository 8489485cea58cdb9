// Stand-in for TUIKit's BaseFragment (a platform Fragment: the app adds its subclasses through Activity.getFragmentManager()).
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
