/*
 * Contract through which a BreadcrumbSink is handed over to receive breadcrumb text.
 */
package breadcrumbs;

public interface BreadcrumbRegistrar {
  public void registerHandler(BreadcrumbSink listener);
}
