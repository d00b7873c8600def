/*
 * Empty type that appears only as the last parameter of the options implementation's constructor.
 */
package appupdate;

public final class AppUpdateOptionsHelper {
}
