/*
 * Holds final references to the views of the service credentials layout: title texts, parameter
 * list and containers, error label, progress area, validate and manual-mode buttons, notes,
 * rewards, image and waiting text. A caller gets an instance from a static inflate method and
 * reads the fields instead of looking views up; each reference is set once in the constructor from
 * the mapped view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorviria.R;

public abstract class ActivityServiceCredentialsBinding extends ViewDataBinding {
  public final Button manualModeButton;

  public final ListView paramList;

  public final TextView paramsErrorLabel;

  /**
   * The progress area is a LinearLayout, not a ProgressBar view.
   */
  public final LinearLayout paramsProgressBar;

  public final Button paramsValidateButton;

  public final TextView scraperListSubTitle;

  public final TextView scraperListTitle;

  public final TextView scraperNotes;

  public final LinearLayout scraperParams;

  public final LinearLayout scraperParamsScrollable;

  public final TextView scraperRewards;

  public final ImageView shoppingImage;

  public final TextView waitingText;

  /**
   * Field order here follows the parameter list, not slot numbers; the subclass passes the
   * matching slot for each parameter.
   */
  protected ActivityServiceCredentialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button manualModeButton, ListView paramList, TextView paramsErrorLabel,
      LinearLayout paramsProgressBar, Button paramsValidateButton, TextView scraperListSubTitle,
      TextView scraperListTitle, TextView scraperNotes, LinearLayout scraperParams,
      LinearLayout scraperParamsScrollable, TextView scraperRewards, ImageView shoppingImage,
      TextView waitingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualModeButton = manualModeButton;
    this.paramList = paramList;
    this.paramsErrorLabel = paramsErrorLabel;
    this.paramsProgressBar = paramsProgressBar;
    this.paramsValidateButton = paramsValidateButton;
    this.scraperListSubTitle = scraperListSubTitle;
    this.scraperListTitle = scraperListTitle;
    this.scraperNotes = scraperNotes;
    this.scraperParams = scraperParams;
    this.scraperParamsScrollable = scraperParamsScrollable;
    this.scraperRewards = scraperRewards;
    this.shoppingImage = shoppingImage;
    this.waitingText = waitingText;
  }

  /**
   * Falls back to the default binding component set for the process.
   */
  public static ActivityServiceCredentialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceCredentialsBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated detached from any parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityServiceCredentialsBinding>inflateInternal(inflater, R.layout.activity_service_credentials, null, false, component);
  }
}
