/*
 * Describes an update request as an update type plus an asset-pack-deletion flag, created through
 * a builder whose defaults disallow deletion.
 */
package appupdate;

public abstract class AppUpdateOptions {
	public abstract boolean allowAssetPackDeletion();

	public abstract int appUpdateType();

	public static AppUpdateOptions defaultOptions(int appUpdateType) {
		return newBuilder(appUpdateType).build();
	}


	public static AppUpdateOptionsBuilderBase newBuilder(int appUpdateType) {
		// Both required properties are set here, so building right away succeeds.
		return new AppUpdateOptionsBuilder().setAppUpdateType(appUpdateType).setAllowAssetPackDeletion(false);
	}

	public abstract static class AppUpdateOptionsBuilderBase {
		public abstract AppUpdateOptionsBuilderBase setAllowAssetPackDeletion(boolean allowDeletion);

		public abstract AppUpdateOptions build();
	}
}
