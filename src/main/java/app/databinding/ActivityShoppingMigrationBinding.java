/*
 * Holds final references to the views of the shopping migration layout: header, shimmer container,
 * migration text, progress bar, services list, button text and delete button. A caller gets an
 * instance from a static inflate method and reads the fields in place of view lookups; each is set
 * once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.R;

public abstract class ActivityShoppingMigrationBinding extends ViewDataBinding {
  public final TextView buttonText;

  public final Button deleteButton;

  public final LinearLayout header;

  public final ListView migrateServicesList;

  public final TextView migrationText;

  public final ProgressBar progressBar;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout rather than a platform view.
   */
  public final ShimmerFrameLayout shimmerFrameLayout;

  protected ActivityShoppingMigrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonText, Button deleteButton, LinearLayout header,
      ListView migrateServicesList, TextView migrationText, ProgressBar progressBar,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.deleteButton = deleteButton;
    this.header = header;
    this.migrateServicesList = migrateServicesList;
    this.migrationText = migrationText;
    this.progressBar = progressBar;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Uses the default binding component for the process.
   */
  public static ActivityShoppingMigrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingMigrationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with a null parent and attach false; the caller adds getRoot() to a
    // window.
    return ViewDataBinding.<ActivityShoppingMigrationBinding>inflateInternal(inflater, R.layout.activity_shopping_migration, null, false, component);
  }
}
