/*
 * Empty type that the component's constructor accepts as a parameter.
 */
package appupdate;

public final class AppUpdateModule {
}
