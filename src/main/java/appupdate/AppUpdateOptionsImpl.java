/*
 * Immutable value class behind AppUpdateOptions, with equality and hashing over both properties.
 */
package appupdate;

final class AppUpdateOptionsImpl extends AppUpdateOptions {
	private final int appUpdateType;
	private final boolean allowAssetPackDeletion;

	AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion, AppUpdateOptionsHelper helper) {
		this.appUpdateType = appUpdateType;
		this.allowAssetPackDeletion = allowAssetPackDeletion;
	}

	public final boolean allowAssetPackDeletion() {
		return this.allowAssetPackDeletion;
	}

	public final int appUpdateType() {
		return this.appUpdateType;
	}

	/**
	 * Compares through the other object's accessors, so it can equal a different AppUpdateOptions
	 * subclass with the same type and flag.
	 */
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AppUpdateOptions)) {
			return false;
		}
		AppUpdateOptions other = (AppUpdateOptions) obj;
		if (this.appUpdateType == other.appUpdateType()) {
			if (this.allowAssetPackDeletion == other.allowAssetPackDeletion()) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		// Mixes the type with the multiplier 1000003 and XORs in 1231 or 1237 for the flag, the
		// same values Boolean.hashCode uses. Options that are equal always hash the same.
		return 1000003 * (this.appUpdateType ^ 1000003) ^ (this.allowAssetPackDeletion ? 1231 : 1237);
	}

	public final String toString() {
		int type = this.appUpdateType;
		boolean allowDeletion = this.allowAssetPackDeletion;
		return new StringBuilder(73).append("AppUpdateOptions{appUpdateType=").append(type).append(", allowAssetPackDeletion=").append(allowDeletion).append("}").toString();
	}
}
