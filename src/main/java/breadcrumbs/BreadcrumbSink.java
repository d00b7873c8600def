/*
 * Callback that receives each breadcrumb as a single plain text string.
 */
package breadcrumbs;

public interface BreadcrumbSink {
  public void onBreadcrumb(String text);
}
