/*
 * Builds the service credentials binding by mapping each view with an id in the table into a
 * numbered slot and passing the slots, cast to their types, to the parent constructor. With no
 * variables or observable fields, the dirty flag only tracks whether a rebind was requested;
 * invalidateAll and markDirty set it and schedule a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.R;

public class ActivityServiceCredentialsBindingImpl extends ActivityServiceCredentialsBinding {
  /**
   * Slot table: for example R.id.paramsValidate maps to slot 10, which is passed on as
   * paramsValidateButton.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at start, so hasPendingBindings is true before any rebind runs.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scraper_list_title, 1);
    sViewsWithIds.put(R.id.scraper_params, 2);
    sViewsWithIds.put(R.id.shopping_image, 3);
    sViewsWithIds.put(R.id.scraper_params_scrollable, 4);
    sViewsWithIds.put(R.id.paramListView, 5);
    sViewsWithIds.put(R.id.scraper_list_sub_title, 6);
    sViewsWithIds.put(R.id.scraper_notes, 7);
    sViewsWithIds.put(R.id.scraper_rewards, 8);
    sViewsWithIds.put(R.id.paramsLabelError, 9);
    sViewsWithIds.put(R.id.paramsValidate, 10);
    sViewsWithIds.put(R.id.paramsProgressBar, 11);
    sViewsWithIds.put(R.id.waitingText, 12);
    sViewsWithIds.put(R.id.manual_mode, 13);
  }

  public ActivityServiceCredentialsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Fourteen slots: slot 0 holds the root, slots 1 to 13 the listed ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityServiceCredentialsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parameter order, not slot numbers: slot 13, the manual-mode button, comes
    // first in the parameter list.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[13], (android.widget.ListView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.LinearLayout) bindings[11], (android.widget.Button) bindings[10], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[12]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // No variables are held, so nothing is stored and any id gives true.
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
