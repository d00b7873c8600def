package app.files;

import com.dorviria.app.VLApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the files the downloader's blobs (purchase histories and error reports) are written to
 * before EventsStorage uploads them.
 */
public class FileNameHelper {
    private static final String DOWNLOADER_DIR = "downloader";
    private static final String ERROR_MARK = ".error";

    private static FileNameHelper instance;

    private FileNameHelper() {
    }

    public static synchronized FileNameHelper getInstance() {
        if (instance == null) {
            instance = new FileNameHelper();
        }
        return instance;
    }

    public String getDownloaderDirName() {
        return DOWNLOADER_DIR;
    }

    /**
     * @param blobName the blob's base name (the service name)
     * @param isError  true for an error report, uploaded apart from the data
     * @return a new file in the downloader directory of the cache
     */
    public File getBlobFile(String blobName, boolean isError) {
        File dir = new File(VLApplication.getInstance().getCacheDir(), DOWNLOADER_DIR);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss.SSS", Locale.ENGLISH).format(new Date());
        String name = blobName.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + time + (isError ? ERROR_MARK : "") + ".json";
        return new File(dir, name);
    }

    public static boolean isErrorFile(String fileName) {
        return fileName.contains(ERROR_MARK + ".json");
    }
}
