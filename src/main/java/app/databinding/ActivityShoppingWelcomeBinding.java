/*
 * Holds final references to the views of the shopping welcome layout: title, subtitle, text, money
 * and points labels, the service card list and the welcome button. Callers get an instance from a
 * static inflate method and use the fields instead of view lookups; each is set once in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.R;

public abstract class ActivityShoppingWelcomeBinding extends ViewDataBinding {
  public final RecyclerView serviceCardList;

  public final Button welcomeButton;

  public final TextView welcomeMoney;

  public final TextView welcomePoints;

  public final TextView welcomeSubTitle;

  public final TextView welcomeText;

  public final TextView welcomeTitle;

  /**
   * Parameters run in field order; the subclass maps slots onto them.
   */
  protected ActivityShoppingWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView serviceCardList, Button welcomeButton,
      TextView welcomeMoney, TextView welcomePoints, TextView welcomeSubTitle,
      TextView welcomeText, TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceCardList = serviceCardList;
    this.welcomeButton = welcomeButton;
    this.welcomeMoney = welcomeMoney;
    this.welcomePoints = welcomePoints;
    this.welcomeSubTitle = welcomeSubTitle;
    this.welcomeText = welcomeText;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * Uses the default binding component set for the process.
   */
  public static ActivityShoppingWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingWelcomeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityShoppingWelcomeBinding>inflateInternal(inflater, R.layout.activity_shopping_welcome, null, false, component);
  }
}
