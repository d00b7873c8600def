package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.R;

import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes (what the data-binding compiler
 * generates): the root view of each layout carries the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINSHOPPING = 1;

  private static final int LAYOUT_ACTIVITYSERVICECREDENTIALS = 2;

  private static final int LAYOUT_ACTIVITYSHOPPINGMIGRATION = 3;

  private static final int LAYOUT_ACTIVITYSHOPPINGWELCOME = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_shopping, LAYOUT_ACTIVITYMAINSHOPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_credentials, LAYOUT_ACTIVITYSERVICECREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_migration, LAYOUT_ACTIVITYSHOPPINGMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_welcome, LAYOUT_ACTIVITYSHOPPINGWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMAINSHOPPING: {
          if ("layout/activity_main_shopping_0".equals(tag)) {
            return new ActivityMainShoppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_shopping is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSERVICECREDENTIALS: {
          if ("layout/activity_service_credentials_0".equals(tag)) {
            return new ActivityServiceCredentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_credentials is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSHOPPINGMIGRATION: {
          if ("layout/activity_shopping_migration_0".equals(tag)) {
            return new ActivityShoppingMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_migration is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSHOPPINGWELCOME: {
          if ("layout/activity_shopping_welcome_0".equals(tag)) {
            return new ActivityShoppingWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_welcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // none of the app's binding layouts has a <merge> root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_main_shopping_0", R.layout.activity_main_shopping);
      sKeys.put("layout/activity_service_credentials_0", R.layout.activity_service_credentials);
      sKeys.put("layout/activity_shopping_migration_0", R.layout.activity_shopping_migration);
      sKeys.put("layout/activity_shopping_welcome_0", R.layout.activity_shopping_welcome);
    }
  }
}
