// Stand-in for com.android.databinding:viewbinding 9.5.0 (not served here), which ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/** A binding that holds a layout's root view. */
public interface ViewBinding {
    View getRoot();
}
