/*
 * Holds typed, final references to the back and menu buttons, the header and the fragment
 * container of the main shopping layout, so callers use fields instead of view lookups. A caller
 * gets an instance from one of the static inflate methods and then reads the fields; each
 * reference is fixed once the constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorviria.R;

public abstract class ActivityMainShoppingBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ImageButton menuButton;

  public final LinearLayout header;

  public final FragmentContainerView shoppingFragmentContainer;

  protected ActivityMainShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton menuButton, LinearLayout header,
      FragmentContainerView shoppingFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.header = header;
    this.shoppingFragmentContainer = shoppingFragmentContainer;
  }

  /**
   * Uses the default binding component set for the process, which may be null.
   */
  public static ActivityMainShoppingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainShoppingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attach false, so the caller must place getRoot() in a window
    // or container itself.
    return ViewDataBinding.<ActivityMainShoppingBinding>inflateInternal(inflater, R.layout.activity_main_shopping, null, false, component);
  }
}
