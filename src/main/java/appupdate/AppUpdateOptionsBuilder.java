/*
 * Tracks which required properties were set in a two-bit mask, and refuses to build until both are
 * present.
 */
package appupdate;

final class AppUpdateOptionsBuilder extends AppUpdateOptions.AppUpdateOptionsBuilderBase {
	private int appUpdateType;
	private boolean allowAssetPackDeletion;
	// bit 1: appUpdateType set, bit 2: allowAssetPackDeletion set
	private byte initBits;

	@Override
	public final AppUpdateOptions build() {
		// A mask of 3 means both properties are set. Otherwise the message names each missing one;
		// for example, a mask of 2 gives "Missing required properties: appUpdateType".
		if (this.initBits != 3) {
			StringBuilder stringBuilder = new StringBuilder();
			if ((this.initBits & 1) == 0) {
				stringBuilder.append(" appUpdateType");
			}
			if ((this.initBits & 2) == 0) {
				stringBuilder.append(" allowAssetPackDeletion");
			}
			throw new IllegalStateException("Missing required properties:" + stringBuilder.toString());
		}
		return new AppUpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion, null);
	}

	@Override
	public final AppUpdateOptions.AppUpdateOptionsBuilderBase setAllowAssetPackDeletion(boolean allowDeletion) {
		this.allowAssetPackDeletion = allowDeletion;
		// Setting a property again only replaces its value, because its bit is already on.
		this.initBits = (byte) (this.initBits | 2);
		return this;
	}

	public final AppUpdateOptions.AppUpdateOptionsBuilderBase setAppUpdateType(int appUpdateType) {
		this.appUpdateType = appUpdateType;
		this.initBits = (byte) (this.initBits | 1);
		return this;
	}
}
