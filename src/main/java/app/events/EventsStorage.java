/*
 * Appends JSON strings as lines to a file in a cache "work-dir", rolls finished work files into
 * gzip copies in "waiting-to-send", and uploads those copies to Firebase Storage, with a second
 * path that writes blob files and uploads gzip files from a downloader directory to another
 * bucket. Public calls only post work to one HandlerThread, so writes, moves and upload passes run
 * one at a time in the order they were posted. NTP availability decides file naming: with an NTP
 * provider, files are named by NTP time; without one, a "no_ntp_" file named by elapsed realtime
 * is used and is held in work-dir until NTP time exists. A successful upload deletes the local
 * file, and any path whose delete fails is remembered so later passes delete it rather than upload
 * it again.
 */
package app.events;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.files.FileNameHelper;
import session.UserSession;
import app.support.GZipFile;
import app.support.Logger2;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.dorviria.Consts;
import com.dorviria.app.VLApplication;
import com.dorviria.heartbeat.time.NtpSnapshot;
import com.dorviria.service.NetworkManager;
import com.dorviria.service.VLService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public class EventsStorage {
   /**
    * Remote folder pattern filled with the Firebase uid, the session uid and the upload prefix;
    * the file name is appended after the trailing underscore.
    */
   private static final String userDataPathFormat = Consts.IS_DEV ? "/user_data_dev/%s/%s/%s_" : "/user_data/%s/%s/%s_";

   /**
    * Single background thread that runs every posted storage task serially.
    */
   private final EventsStorage.EventsWorkerThread worker;
   /**
    * Bytes written to the current work file since it was opened; openWriter resets it to 0 and
    * writeEvent compares it against the roll-over limit.
    */
   private int bytesWritten = 0;
   /**
    * Stream to the current work file, or null when no file is open; closeWriter sets it back to
    * null so the next write opens a new file.
    */
   private FileOutputStream writer = null;
   /**
    * Lazily created singleton, guarded by the synchronized getInstance.
    */
   private static EventsStorage instance;
   /**
    * Absolute paths whose delete failed; upload passes delete these instead of uploading them.
    * Synchronized because upload listeners may add to it off the worker thread.
    */
   private final Set<String> failedDeletePaths = Collections.synchronizedSet(new HashSet<>());
   /**
    * Number of failed uploads from both upload paths, incremented under lock.
    */
   private int failureCount = 0;
   /**
    * Guards only failureCount increments.
    */
   private final Object lock = new Object();
   /**
    * True while the open work file is a "no_ntp_" file; writeEvent uses it to switch to an
    * NTP-named file once a provider appears.
    */
   private boolean noNtpMode;


   /**
    * Receives true or false once a posted operation finishes or gives up; for uploads it reports
    * whether the uploads were started, not whether they completed.
    */
   public interface ResultCallback {
      void onResult(boolean success);
   }

   /**
    * The worker must exist before init starts it and builds its handler.
    */
   private EventsStorage() {
      this.worker = new EventsStorage.EventsWorkerThread("VL_Events_Handler");
      this.init();
   }

   /**
    * Called from an upload task's failure listener; counts the failure and reports it with the
    * session uid, and leaves the file in place so a later pass retries it.
    */
   private void onUploadFailed(File file, String userUploadPath, String userId, Exception exception) {
      synchronized (lock) {
         failureCount++;
      }
      FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
      Logger2.warnWithException("VLEventsStorage", "Fail to upload file " + file.getName() + " to " + userUploadPath + ", exception", exception);
      firebaseCrashlytics.log("Fail to upload file " + file.getName() + " to " + userUploadPath);
      firebaseCrashlytics.setUserId(userId);
      firebaseCrashlytics.recordException(exception);
   }

   /**
    * Called from an upload task's success listener; the local gzip is removed, or its path is
    * recorded in failedDeletePaths if the delete fails.
    */
   private void onUploadSuccess(File successFile, UploadTask.TaskSnapshot taskSnapshot) {
      Logger2.info("VLEventsStorage", "Success upload file " + successFile.getName());
      deleteFile(successFile);
   }

   /**
    * Formats in the default time zone at second precision, so two times within the same second
    * give the same string, which is also the file name stem used for work files.
    */
   public static String formatTime(long timeMs, Locale locale) {
      Calendar c = Calendar.getInstance();
      c.setTimeInMillis(timeMs);
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
      return dateFormat.format(c.getTime());
   }

   private void init() {
      Logger2.info("VLEventsStorage", "Init");

      createDirectories();
      // start must come before initHandler: HandlerThread.getLooper returns null if the thread has
      // not started, which would leave the handler unusable.
      this.worker.start();// start the working thread
      this.worker.initHandler();

      // Work files left from an earlier run are rolled into waiting-to-send as the first queued
      // task.
      moveFiles(); //and move if there ae any waiting files
   }


   /**
    * The "Now" wrappers are the bodies of posted runnables and run on the worker thread.
    */
   private void saveEventNow(String jsonString, EventsStorage.ResultCallback callback) {
      this.writeEvent(jsonString, callback);
   }

   private void dumpNoNtpEventsNow(ArrayList<String> noNTPEvents) {
      this.writeNoNtpEvents(noNTPEvents);
   }

   private void uploadFilesNow(EventsStorage.ResultCallback callback) {
      this.uploadFiles(callback);
   }

   private void writeBlobNow(String blobName, String blobData, boolean isSales, EventsStorage.ResultCallback callback) {
      this.writeBlob(blobName, blobData, isSales, callback);
   }

   /**
    * Returns at once; the move runs later on the worker thread after any tasks already queued.
    */
   public void moveFiles() {
      Logger2.info("VLEventsStorage", "Move files");
      this.worker.post(this::moveWorkFilesToSend);
   }

   /**
    * Add json string to a file on device storage
    * If due to an error we fail to write the callback gets false
    * @param jsonString - json string to write
    * @param callback - gets true if success
    */
   public synchronized void saveEvent(String jsonString, EventsStorage.ResultCallback callback) {
      Logger2.info("VLEventsStorage", "saveEvent");
      // The synchronized keyword only guards the post; the write itself runs later on the worker,
      // and the callback is invoked from there.
      this.worker.post(() -> this.saveEventNow(jsonString, callback));
   }

   /**
    * The callback fires on the worker thread once the checks and upload starts are done, before
    * the uploads themselves finish.
    */
   public void uploadFilesAsync(EventsStorage.ResultCallback callback) {
      Logger2.info("VLEventsStorage", "uploadFiles");
      this.worker.post(() -> this.uploadFilesNow(callback));
   }

   /**
    * isSales arrives as writeBlob's isParseable and is passed on to FileNameHelper to choose the
    * blob file.
    */
   public void writeBlobAsync(String blobName, String blobData, boolean isSales, EventsStorage.ResultCallback callback) {
      this.worker.post(() -> this.writeBlobNow(blobName, blobData, isSales, callback));
   }

   /**
    * The list is read later on the worker thread, so the caller should not change it after
    * posting.
    */
   public synchronized void dumpNoNtpEvents(ArrayList<String> noNTPEvents) {
      Logger2.info("VLEventsStorage", "dumpNoNTPEvents");
      this.worker.post(() -> this.dumpNoNtpEventsNow(noNTPEvents));
   }

   /**
    * Read without the lock, so the value may lag an increment made on another thread.
    */
   public int getFailureCount() {
      return failureCount;
   }

   /**
    * Writes the whole list as one gzip file, one event per line, named by device clock time to
    * millisecond precision, then moves it into waiting-to-send where uploadFiles sends it like any
    * other file.
    */
   private synchronized void writeNoNtpEvents(ArrayList<String> noNTPEvents) {
      Logger2.info("VLEventsStorage", "Writing events with NO NTP (len " + noNTPEvents.size() + ")");
      File noNtpDir = new File(VLApplication.getInstance().getCacheDir(), "no-ntp");
      noNtpDir.mkdirs();
      Date date = Calendar.getInstance().getTime();
      String dateString = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(date);
      try {
         // Built first in the separate "no-ntp" directory, so uploadFiles never sees a partly
         // written file in waiting-to-send.
         File noNtpFile = new File(VLApplication.getInstance().getCacheDir(), "no-ntp" + File.separator + "no_ntp_" + dateString + ".gz");
         try (GZIPOutputStream gzip = new GZIPOutputStream(new FileOutputStream(noNtpFile))) {
            for (String event : noNTPEvents) {
               gzip.write(String.format("%s\n", event).getBytes());
            }
            gzip.flush();
            gzip.close();
         }
         // Returns false on failure, which is not checked; the file then stays in "no-ntp".
         noNtpFile.renameTo(new File(VLApplication.getInstance().getCacheDir(), "waiting-to-send" + File.separator + "no_ntp_" + dateString + ".gz"));
      } catch (IOException writeException) {
         Logger2.errorWithThrowable("VLEventsStorage", "Fail to write events without NTP", writeException);
      }

   }

   /**
    * Files which are left over after the service stops are moved and zipped to be send later
    * They wait in "waiting-to-send" dir
    */
   private synchronized void moveWorkFilesToSend() {
      // The open work file is closed first so it is complete before it is gzipped; the next
      // writeEvent then opens a fresh file because writer is null.
      this.closeWriter();
      String workingDirPath = String.valueOf(VLApplication.getInstance().getCacheDir());
      File workingDir = new File(workingDirPath, "work-dir");
      File[] unsentFiles = workingDir.listFiles();
      // listFiles gives null when work-dir is missing or unreadable, in which case nothing is
      // moved.
      if (unsentFiles == null) {
         return;
      }
      for (final File completeFile : unsentFiles) {
         // Empty files hold no events, so they are deleted rather than uploaded.
         if (completeFile.length() == 0L) {
            Logger2.info("VLEventsStorage", "Deleting empty file - " + completeFile.getName());
            completeFile.delete();
         } else {

            Logger2.debug("VLEventsStorage", "moving file " + completeFile.getName() + " to waiting-to-send directory, file length: " + completeFile.length());
            String zipPath = workingDirPath + File.separator + "waiting-to-send" + File.separator;
            ensureDirectory("waiting-to-send");
            boolean success;
            // A "no_ntp_" file is named by elapsed realtime, which is not wall-clock time, so it
            // is renamed with the current NTP time plus "_created_no_ntp" and moved only when NTP
            // exists; otherwise it stays for a later call.
            if (completeFile.getName().startsWith("no_ntp_")) {
               NtpSnapshot NTPTimeTracker = null;
               try {
                  NTPTimeTracker = VLService.getInstance().getMonitor().getSnapshot();
               } catch (NullPointerException ignored) {
               }

               // A null snapshot (service or monitor not available) and the "No" provider both
               // mean there is no NTP time yet.
               if (NTPTimeTracker != null && !"No".equals(NTPTimeTracker.getProvider())) {
                  zipPath = zipPath + formatTime(NTPTimeTracker.getTime(), Locale.ENGLISH) + "_created_no_ntp.txt.gz";
               } else {
                  Logger2.info("VLEventsStorage", "No NTP time yet... not moving " + completeFile.getName());
                  continue;
               }
            } else {
               // NTP-named work files keep their name plus ".gz", e.g. a file named by time T with
               // ".txt" becomes T.txt.gz, which parseFileTime can read back for the age check.
               zipPath = zipPath + completeFile.getName() + ".gz";
            }
            // Any removal of the source file happens inside GZipFile; this method only logs the
            // result.
            success = GZipFile.gzipFile(completeFile, zipPath);
            if (success) {
               Logger2.debug("VLEventsStorage", "File moved and zip successfully");
            } else {
               Logger2.debug("VLEventsStorage", "Fail to move and zip file");
            }
         }
      }

   }

   /**
    * Add json string to a file on device storage
    * If due to an error we fail to write the callback gets false
    * @param jsonString - json string to write
    * @param callback - gets true if success
    */
   private synchronized void writeEvent(String jsonString, EventsStorage.ResultCallback callback) {
      // Log output is cut to the first 512 characters so large events do not flood the log.
      if(jsonString.length() > 512){
         Logger2.debugLocal("VLEventsStorage","Json string ["+ jsonString.substring(0, 512) +"...] added to cache table.");
      } else {
         Logger2.debugLocal("VLEventsStorage","Json string ["+ jsonString +"] added to cache table.");
      }
      try {

         // 8388608 is 8 × 1024 × 1024 bytes. The check runs before writing, so a file can end past
         // the limit by one event; moving closes the writer, so the next step opens a new file.
         if (this.getBytesWritten() > 8388608) {
            Logger2.info("VLEventsStorage", "File size exceeded 8388608, creating a new file");
            this.moveWorkFilesToSend();
         }
         // A null service or monitor throws NullPointerException here, which the catch below
         // reports as a plain false result.
         NtpSnapshot NTPTimeTracker = VLService.getInstance().getMonitor().getSnapshot();

         // A new file is opened when none is open, or when the open file is a no-NTP file and NTP
         // has since become available, so events written after NTP arrives go into an NTP-named
         // file.
         if (this.writer == null || (this.noNtpMode && !"No".equals(NTPTimeTracker.getProvider()))) {

            Logger2.debug("VLEventsStorage", "Creating new mWriter, start new buffer writer");
            this.openWriter();
            // openWriter leaves writer null when the working file could not be created, because
            // getWorkingFile already closed the old writer.
            if (this.writer == null) {
               Logger2.error("VLEventsStorage", "Failed to create mWriter");
               throw new Exception("Failed to create mWriter");
            }
         }

         // Only after writeLine succeeds is true reported; the line is not flushed here, the
         // stream being flushed when it is closed.
         this.writeLine(jsonString);
         callback.onResult(true);
         return;
      } catch (IOException | NullPointerException writeException) {
        callback.onResult(false);
         return;
      }catch (Exception e){
         FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
         Logger2.info("VLEventsStorage", "Failed to write event generic exception");
         firebaseCrashlytics.log("Failed to write event generic exception");
         firebaseCrashlytics.setUserId(UserSession.getInstance().getUser().uid);
         firebaseCrashlytics.recordException(e);
         callback.onResult(false);
      }
   }

   /**
    * Upload the files waiting in the "waiting-to-send" directory.
    * Since the no-ntp files are concatenated they will be sent as normal files.
    */
   private synchronized void uploadFiles(EventsStorage.ResultCallback callback) {
      // Gates run in order: Wi-Fi, running service with a time monitor, an NTP provider, then the
      // user ids; any failing gate reports false and nothing is uploaded.
      if (!NetworkManager.getInstance().isWifiConnected()) {
         Logger2.info("VLEventsStorage", "Wifi not connected, try sending data later...");
         callback.onResult(false);
      } else {
         VLService service = VLService.getInstance();
         // A missing service or monitor is checked here so the snapshot call below cannot throw.
         if(service == null || service.getMonitor() == null){
            if(service == null) {
               Logger2.debug("VLEventsStorage", "VLService is down, not uploading files");
            }
            else {
               Logger2.debug("VLEventsStorage", "NTP time tracker not initiated, not uploading files");
            }
            callback.onResult(false);
         }
         else {
            NtpSnapshot NTPTimeTracker = service.getMonitor().getSnapshot();
            // NTP time is needed for the upload-time metadata and for the age check on each file.
            if ("No".equals(NTPTimeTracker.getProvider())) {
               Logger2.info("VLEventsStorage", "No NTP provider yet... try sending data later...");
               callback.onResult(false);
            } else {
               // Downloader files are uploaded in the same pass with no callback, so their outcome
               // does not affect this callback's result.
               this.uploadDownloaderData(null);
               File sendDir = new File(VLApplication.getInstance().getCacheDir(), "waiting-to-send");
               String uid = UserSession.getInstance().getUser().uid;
               // An empty session uid would leave an empty segment in the remote path.
               if ("".equals(uid)) {

                  Logger2.warn("VLEventsStorage", "User id is not initialized, not uploading file");
                  if (callback != null) {
                     callback.onResult(false);
                  }
               } else {
                  String firebaseId;
                  try {
                     FirebaseUser user = FirebaseDbHandler.getInstance().getCurrentUser();
                     if (user == null) {

                        Logger2.warn("VLEventsStorage", "No firebase user, not uploading files");
                        callback.onResult(false);
                        return;
                     }
                     firebaseId = user.getUid();
                  } catch (Exception e) {
                     Logger2.warn("VLEventsStorage", "Can't get firebase id (" + e.getMessage());
                     callback.onResult(false);
                     return;
                  }

                  // The three %s slots are the Firebase uid, the session uid and the upload
                  // prefix; each file name is appended to the result.
                  String userUploadPath = String.format(userDataPathFormat, firebaseId, uid, Consts.UPLOAD_FILE_PREFIX);
                  StorageReference mStorage = FirebaseStorage.getInstance().getReference();
                  boolean success = true;
                  // A null listing (missing directory) reports false; an empty directory reports
                  // true with nothing uploaded.
                  final File[] uploadFiles = sendDir.listFiles();
                  if (uploadFiles == null) {
                     callback.onResult(false);
                     return;
                  }
                  // One NTP time is used for every file in this pass, both as metadata and as the
                  // reference for the age check.
                  long time = NTPTimeTracker.getTime();
                  StorageMetadata metadata = (new StorageMetadata.Builder()).setCustomMetadata("android-upload-time", formatTime(time, Locale.ENGLISH)).build();
                  for (final File file : uploadFiles) {
                     // A file whose earlier delete failed has already been uploaded, so it is
                     // deleted again instead of being sent twice.
                     if (this.failedDeletePaths.contains(file.getAbsolutePath())) {
                        this.deleteFile(file);
                     } else {
                        String fileName = file.getName();
                        // Gives 0 for names that do not start with a timestamp, such as "no_ntp_"
                        // files, which therefore are never aged out.
                        long fileTimeMs = this.parseFileTime(fileName);
                        // 604800000 ms is 7 × 24 × 3600 × 1000, seven days. A file named by a time
                        // eight days before the current NTP time is deleted without upload.
                        if (fileTimeMs != 0L && time - fileTimeMs > 604800000L) {
                           deleteFile(file);
                        } else {
                           Uri uri = Uri.fromFile(file);

                           try {
                              // putFile starts the upload and returns immediately; the listeners
                              // run later and decide whether the file is deleted or counted as a
                              // failure.
                              mStorage.child(userUploadPath + fileName).putFile(uri, metadata).addOnFailureListener(taskexception -> {
                                 this.onUploadFailed(file, userUploadPath, uid, taskexception);
                              }).addOnSuccessListener(taskSnapshot -> {
                                 this.onUploadSuccess(file, taskSnapshot);
                              });
                           } catch (Exception uploadException) {
                              Logger2.warn("VLEventsStorage", "Exception trying to upload:" + uploadException.getMessage());
                              success = false;
                           }
                        }
                     }
                  }

                  // success is false only if starting some upload threw synchronously; failures
                  // that arrive later go through onUploadFailed instead.
                  callback.onResult(success);
               }
            }
         }
      }
   }

   /**
    * Writes screenStr once, wrapped as {"codeVersion":..., "data":...} on one line, so screenStr
    * must already be valid JSON for the result to parse.
    */
   private void writeBlob(String blobName, String screenStr, boolean isParseable, EventsStorage.ResultCallback callback) {

      boolean success = false;
      // FileNameHelper picks the file from the blob name and the flag; the stream opened on it
      // replaces any earlier content.
      File writeFile = FileNameHelper.getInstance().getBlobFile(blobName, isParseable);
      FileOutputStream writer = null;
      try {
         writer = new FileOutputStream(writeFile);
         writer.write(String.format("%s\n", "{\"codeVersion\":\"" + Consts.CODE_VERSION + "\", \"data\":" + screenStr + "}").getBytes());
         success = true;
      } catch (FileNotFoundException notFoundEx) {
         notFoundEx.printStackTrace();
      } catch (IOException writeEx) {
         Logger2.warn("VLEventsStorage",String.format("Exception adding to blob:%s",writeEx.getMessage()));
         writeEx.printStackTrace();
      } finally {
         if (writer != null) {
            try {
               writer.close();
            } catch (IOException closeEx) {
               closeEx.printStackTrace();
            }
         }

      }

      // The gzip copy is written beside the plain file with ".gz" added, and only when the write
      // succeeded.
      if (success) {
         GZipFile.gzipFile(writeFile, writeFile.getAbsolutePath() + ".gz");
      } else {
         Logger2.warn("VLEventsStorage", "Failed to write file...");
      }

      // The callback is passed on, so the result reported is that of the downloader upload pass,
      // whether or not the blob was written.
      this.uploadDownloaderData(callback);
   }

   /**
    * mkdirs returns false when a directory already exists, so "created: false" in the log is
    * normal on later runs.
    */
   private void createDirectories() {
      File sendDir = new File(VLApplication.getInstance().getCacheDir(), "waiting-to-send");
      boolean created = sendDir.mkdirs();
      File workingDir = new File(VLApplication.getInstance().getCacheDir(), "work-dir");

      boolean createdWorking = workingDir.mkdirs();
      Logger2.info("VLEventsStorage", "Work directory created: " + createdWorking + ", send directory created: " + created);

   }

   /**
    * Called from writeEvent when a new work file is needed; getWorkingFile also rolls the old
    * file, so the caller's writer is null at this point.
    */
   private synchronized void openWriter() throws FileNotFoundException {
      File writingFile = getWorkingFile();

      // The byte count restarts only when a stream is actually opened on the new file.
      if (writingFile.exists()) {
         this.bytesWritten = 0;//new file, reset count

         this.writer = new FileOutputStream(writingFile);
      }
      else {
         FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
         Logger2.error("VLEventsStorage", "Fail to retrieve working file");
         fc.log("Failed to create working file");
         fc.setUserId(UserSession.getInstance().getUser().uid);
         fc.recordException(new Throwable("startWriter failed"));
      }
   }

   /**
    * Uploads every gzip file in the downloader directory to a separate storage bucket; a null
    * callback means the caller does not need the result.
    */
   private void uploadDownloaderData(EventsStorage.ResultCallback callback) {
      StorageReference storageDb;


      Logger2.info("VLEventsStorage", "Start uploadDownloaderDataToStorage");
      FirebaseUser fireUser;
      String firebaseId;
      try {
         fireUser = FirebaseDbHandler.getInstance().getCurrentUser();
         if (fireUser != null) {

            firebaseId = fireUser.getUid();
         } else {
            if (callback != null) {
               callback.onResult(false);
            }

            return;
         }
      } catch (Exception userException) {
         Logger2.error("VLEventsStorage", "Can't get firebase id (" + userException.getMessage());
         if (callback != null) {
            callback.onResult(false);
         }

         return;
      }

      String pathPrefix;
      // The directory name comes from FileNameHelper and is resolved under the app cache directory
      // below.
      String downloaderDir = FileNameHelper.getInstance().getDownloaderDirName();
      pathPrefix = UserSession.getInstance().getUser().uid;
      if ("".equals(pathPrefix)) {

         Logger2.warn("VLEventsStorage", "User id is not initialized, not uploading file");
         if (callback != null) {
            callback.onResult(false);
         }

      } else {
         // A different bucket from the one uploadFiles uses.
         storageDb = FirebaseStorage.getInstance("gs://downloader-bucket.example").getReference();
         File downloaderDirFile = new File(VLApplication.getInstance().getCacheDir(), downloaderDir);
         File[] dirFiles = downloaderDirFile.listFiles();
         if (dirFiles == null) {

            if (callback != null) {
               callback.onResult(false);
            }

            return;
         }

         Logger2.info("VLEventsStorage", "Starting to upload " + dirFiles.length + " downloader files");
         boolean success = true;

         for (final File file : dirFiles) {
            // Only ".gz" files are uploaded; any other file in this directory is deleted without
            // upload.
            if (!file.getName().endsWith(".gz")) {
               Logger2.info("VLEventsStorage", "File is not gzip (" + file.getName() + "), deleting file");
               this.deleteFile(file);
            } else if (this.failedDeletePaths.contains(file.getAbsolutePath())) {
               this.deleteFile(file);
            } else {
               String fileName = file.getName();
               // Unlike uploadFiles, this path stamps remote names with the device clock, not NTP
               // time.
               String timeStr = formatTime(System.currentTimeMillis(), Locale.ENGLISH);
               // Error files go under "/user_errors", all other files under "/user_takeout"; the
               // slots are the Firebase uid, the session uid and the time stamp.
               String remotePathFormat = FileNameHelper.isErrorFile(fileName) ? "/user_errors/%s/%s/%s_" : "/user_takeout/%s/%s/%s_";
               String remotePath = String.format(remotePathFormat, firebaseId, pathPrefix, timeStr);
               Uri uri = Uri.fromFile(file);

               try {
                  storageDb.child(remotePath + fileName).putFile(uri).addOnFailureListener((taskException) -> {
                     this.onDownloaderUploadFailed(file, pathPrefix, taskException);
                  }).addOnSuccessListener((taskSnapshot) -> {
                     this.onDownloaderUploadSuccess(file, taskSnapshot);
                  });
               } catch (Exception uploadException) {
                  Logger2.error("VLEventsStorage", "Exception trying to downloader upload:" + uploadException.getMessage());
                  success = false;
               }
            }
         }

         // As in uploadFiles, true means every upload was started, not that every upload finished.
         if (callback != null) {
            callback.onResult(success);
         }
      }
   }

   /**
    * userId here is the session uid passed in as pathPrefix.
    */
   private void onDownloaderUploadFailed(File file, String userId, Exception taskException) {
      synchronized (lock) {
         failureCount++;
      }
      FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
      Logger2.warnWithException("VLEventsStorage","Fail to upload downloader file " + file.getName() + ", exception", taskException);
      firebaseCrashlytics.log("Failed to upload downloader file " + file.getName());
      firebaseCrashlytics.setUserId(userId);
      firebaseCrashlytics.recordException(taskException);
   }

   /**
    * The success is logged with the forced flag, then the local file is deleted.
    */
   private void onDownloaderUploadSuccess(File successFile, UploadTask.TaskSnapshot taskSnapshot) {
      Logger2.infoForced("VLEventsStorage","Success upload downloader file " + successFile.getName(), true);
      deleteFile(successFile);
   }

   /**
    * Appends a newline, so each event becomes one line; the byte count from getBytes includes it,
    * e.g. "{}" adds 3 bytes.
    */
   private void writeLine(String string) throws IOException {
      byte[] bytes = String.format("%s\n", string).getBytes();

      this.writer.write(bytes);
      // Tracks bytes since the file was opened, which drives the 8 MiB roll-over in writeEvent.
      this.bytesWritten = this.bytesWritten + bytes.length;
      Logger2.info("VLEventsStorage", "Write OK");
   }

   /**
    * Flushes and closes the open stream; safe to call when none is open.
    */
   private void closeWriter() {
      if (this.writer != null) {
         Logger2.info("VLEventsStorage", "start closing mWriter ");

         try {
            this.writer.flush();
            this.writer.close();
            // Set to null only after a successful close; if close throws, the field keeps the old
            // stream.
            this.writer = null;
            Logger2.info("VLEventsStorage", "finish closing mWriter");
         } catch (IOException closeException) {
            Logger2.errorWithThrowable("VLEventsStorage", "Failed to close mWriter", closeException);
         }

      }
   }

   /**
    * Resolves the name under the app cache directory and creates it with any parents if missing.
    */
   public static void ensureDirectory(String dirName) { //make sure directory w the name exists (if it does not, create it)
      File dir = new File(VLApplication.getInstance().getCacheDir(), dirName);
      if (!dir.exists()) {
         Logger2.info("VLEventsStorage", "Create dir success: " + dir.mkdirs());
      }

   }

   /**
    * Returns the File even when creation failed; callers check exists() to tell the outcome.
    */
   private File createFile(String path) {
      File writingFile = new File(VLApplication.getInstance().getCacheDir(), path);

      boolean created;
      try {
         // createNewFile returns false when the file already exists, which still counts as usable
         // here.
         created = writingFile.createNewFile();
         Logger2.debug("VLEventsStorage", "New file created? " + created);
      } catch (IOException createException) {
         Logger2.errorWithThrowable("VLEventsStorage", "Fail to create working file", createException);
      }

      Logger2.debug("VLEventsStorage", "File exists? " + writingFile.exists());

      return writingFile;
   }

   /**
    * Chooses the name for the next work file, sets noNtpMode to match, rolls existing work files,
    * then creates the file.
    */
   private File getWorkingFile() {
      String workingDirName = "work-dir";
      String filePath = workingDirName + File.separator;
      ensureDirectory(workingDirName);

      NtpSnapshot NTPTimeTracker = null;
      try {
         NTPTimeTracker = VLService.getInstance().getMonitor().getSnapshot();
      } catch (NullPointerException ignored) {
      }

      // With NTP the file is "work-dir/<NTP time>.txt"; the name later becomes the upload name and
      // the source of the seven-day age check.
      if (NTPTimeTracker != null && !"No".equals(NTPTimeTracker.getProvider())) {    //there is NTP, write in normal files
         filePath = filePath + formatTime(NTPTimeTracker.getTime(), Locale.ENGLISH) + ".txt";
         this.noNtpMode = false;
      } else {    //no NTP yet, write in one file

         // elapsedRealtime counts milliseconds since boot, so the name is only unique, not a
         // calendar time; moveWorkFilesToSend renames it once NTP is known.
         filePath = filePath + "no_ntp_" + SystemClock.elapsedRealtime() + ".txt";
         this.noNtpMode = true;
      }

      // Must run before createFile: it closes the current writer and gzips leftover files, and the
      // new empty file created after it is not touched by this pass.
      this.moveWorkFilesToSend(); //FIRST, TRY TO MOVE AND ZIP ALL UN-FINISHED FILES
      File writingFile = this.createFile(filePath);
      // If the first attempt failed, the cache directories may have been removed, so they are
      // recreated and creation is tried once more.
      if (!writingFile.exists()) {
         //IF COULD NOT CREATE FILE, MAKE SURE THE DIRECTORIES EXIST
         this.createDirectories();
         writingFile = this.createFile(filePath);
      }

      return writingFile;

   }

   /**
    * Used for uploaded files, aged-out files and non-gzip downloader files alike.
    */
   private void deleteFile(File successFile) {
      FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
      Logger2.info("VLEventsStorage", "Deleting file " + successFile.getAbsolutePath());

      try {
         boolean deleted = successFile.delete();
         if (deleted) {
            int fileCount = this.countWaitingFiles();
            Logger2.debug("VLEventsStorage", "File delete (" + fileCount + " left)");
         } else {
            Logger2.warn("VLEventsStorage", "Fail to delete file " + successFile.getAbsolutePath());
            // The path is remembered so the next upload pass deletes the file rather than upload
            // it again.
            failedDeletePaths.add(successFile.getAbsolutePath());

            firebaseCrashlytics.log("fail to delete file " + successFile.getAbsolutePath());
            firebaseCrashlytics.setUserId(UserSession.getInstance().getUser().uid);
            firebaseCrashlytics.recordException(new Throwable("Fail to delete file"));
         }
      } catch (Exception deleteException) {
         Logger2.errorWithThrowable("VLEventsStorage","Fail to delete " + successFile.getAbsolutePath(), deleteException);
         failedDeletePaths.add(successFile.getAbsolutePath());

         firebaseCrashlytics.log("fail to delete file exception" + successFile.getAbsolutePath());
         firebaseCrashlytics.setUserId(UserSession.getInstance().getUser().uid);
         firebaseCrashlytics.recordException(deleteException);
      }

   }

   private int getBytesWritten() {
      return this.bytesWritten;
   }

   /**
    * Synchronized so only one instance, and so only one worker thread, is ever created.
    */
   public static synchronized EventsStorage getInstance() {
      if (instance == null) {
         Logger2.debug("VLEventsStorage", "Creating new LogsHandler");
         instance = new EventsStorage();
      }

      return instance;
   }

   /**
    * Gives -1 if listing throws, 0 if the directory cannot be listed, otherwise the number of
    * entries in waiting-to-send.
    */
   public synchronized int countWaitingFiles() {
      int fileCount = -1;

      try {
         File[] dirFiles = (new File(VLApplication.getInstance().getCacheDir(), "waiting-to-send")).listFiles();
         if (dirFiles == null) {
            fileCount = 0;
         } else {
            fileCount = dirFiles.length;
         }
      } catch (Exception listException) {
         Logger2.errorWithThrowable("VLEventsStorage", "Cant get number of files waiting to be send", listException);
      }

      Logger2.debug("VLEventsStorage", "Number of files in waiting directory " + fileCount);
      return fileCount;
   }

   /**
    * Reads a time from the start of a file name in the same pattern formatTime writes; trailing
    * text such as ".txt.gz" is ignored.
    */
   private long parseFileTime(String fileName) {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
      try {
         // parse(String) needs the leading part to match, so "no_ntp_" names and other non-time
         // names throw and give 0.
         Date parsedDate = formatter.parse(fileName);
         return parsedDate != null ? parsedDate.getTime() : 0;
      } catch (ParseException e) {
         return 0;
      }
   }


   /**
    * Inner class of the storage instance; post only works after initHandler has been called on a
    * started thread.
    */
   public class EventsWorkerThread extends HandlerThread {
      private Handler handler;

      public EventsWorkerThread(String handlerName) {
         super(handlerName);
      }

      /**
       * Queues the runnable on this thread's looper; tasks run one after another in posting order.
       */
      public void post(Runnable runnable) {
         this.handler.post(runnable);
      }

      /**
       * getLooper blocks until the started thread has prepared its looper, so the handler is bound
       * to this thread.
       */
      public void initHandler() {
         this.handler = new Handler(this.getLooper());
      }
   }
}
