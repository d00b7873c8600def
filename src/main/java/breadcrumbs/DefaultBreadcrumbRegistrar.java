package breadcrumbs;

import logging.Logger;

/**
 * Default implementation that prevents any breadcrumbs from being registered.
 */
public class DefaultBreadcrumbRegistrar implements BreadcrumbRegistrar {

  @Override
  public void registerHandler(BreadcrumbSink listener) {
      Logger.getLogger().log("Could not register handler for breadcrumbs events.");
  }
}
