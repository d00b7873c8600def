package appupdate;

import android.content.Context;
import java.io.File;

final class StorageSizeCalculator {
	// Total size in bytes of a file, or of everything below a directory.
	private static long directorySize(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long totalSize = 0;
		File[] listFiles = file.listFiles();
		if (listFiles == null) {
			return 0;
		}
		for (File child : listFiles) {
			totalSize += directorySize(child);
		}
		return totalSize;
	}

	private final Context context;

	StorageSizeCalculator(Context context) {
		this.context = context;
	}

	final long getAssetPacksSize() {
		return directorySize(new File(context.getFilesDir(), "assetpacks"));
	}
}
