/*
 * Builds the welcome binding by mapping the inflated tree into eight slots, slot 0 for the root
 * and one per id in the table, and casting them to the parent's fields. No variables or observable
 * fields are bound, so rebinding only sets and clears the dirty flag, and executeBindings changes
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.R;

public class ActivityShoppingWelcomeBindingImpl extends ActivityShoppingWelcomeBinding {
  /**
   * Slot table: R.id.service_card_list goes to slot 5, which is cast to RecyclerView as
   * serviceCardList.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at first, so work reads as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.welcome_title, 1);
    sViewsWithIds.put(R.id.welcome_sub_title, 2);
    sViewsWithIds.put(R.id.welcome_text, 3);
    sViewsWithIds.put(R.id.welcome_money, 4);
    sViewsWithIds.put(R.id.service_card_list, 5);
    sViewsWithIds.put(R.id.welcome_points, 6);
    sViewsWithIds.put(R.id.welcome_button, 7);
  }

  public ActivityShoppingWelcomeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityShoppingWelcomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parameters: slot 5 (the list) comes first and slot 1 (the title) last.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.Button) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root tag is cleared, then replaced by this binding so the view can lead back to it.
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
        // Any set bit counts as pending; after executeBindings resets the flag to zero this
        // returns false.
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
