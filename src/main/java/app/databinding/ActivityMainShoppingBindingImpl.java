/*
 * Fills the main shopping binding by mapping the inflated view tree into numbered slots and
 * casting each slot to its field type. No variables or observable fields exist here, so the dirty
 * flag only records that a rebind was requested, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.R;

public class ActivityMainShoppingBindingImpl extends ActivityMainShoppingBinding {
  /**
   * Maps a view id to its slot in the bindings array; for example R.id.back goes to slot 2, which
   * becomes backButton.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so pending bindings are reported even before the first markDirty.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.btn_menu, 3);
    sViewsWithIds.put(R.id.shopping_fragment_container, 4);
  }

  public ActivityMainShoppingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: slot 0 for the root plus one for each of the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityMainShoppingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[2], (android.widget.ImageButton) bindings[3], (android.widget.LinearLayout) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag, then stores this binding on the root so it can later be found from
    // the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
      }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
          mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
      }
  }

  public void markDirty() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
      }
    requestRebind();
}
}
