package co.touchlab.ir;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;

import co.touchlab.appdebug.proto.Appdebug;
import co.touchlab.ir.process.UploadManagerService;
import co.touchlab.ir.util.IOUtils;
import co.touchlab.ir.util.InternalLog;
import co.touchlab.ir.util.IssueReportUtils;
import co.touchlab.ir.util.PackageUtils;
import co.touchlab.ir.util.Prefs;
import co.touchlab.ir.util.ThrowableUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Static entry point for saving attachment files and building issue reports. The saved files wait
 * in the "irfiles" directory until the next report moves them into that report's own directory.
 */
public class IssueReporter
{
    /**
     * The minimum time between two unforced stale-file sweeps, so that frequent saves do not list
     * and sort the directory every time.
     */
    public static final int CHECK_STALE_FILES_INTERVAL = 10000; //In milliseconds
    /**
     * Files older than 90 seconds (90000 ms) are deleted on the next sweep, whatever the size
     * budget allows.
     */
    public static final int MAX_FILE_AGE = 1000 * 90; //In milliseconds
    /**
     * One reusable 2048-byte copy buffer per thread, so concurrent copies never share a buffer.
     */
    private static ThreadLocal<byte[]> bufferTL = new ThreadLocal<byte[]>();
    private static Boolean betaMode;
    private static String deviceId;
    private static long lastFileCheck = 0;

    /**
     * Loads the id from Prefs once and caches it. Synchronized so that the first callers do not
     * race on the cache.
     */
    private static synchronized String getDeviceId(Context c)
    {
        if(deviceId == null)
        {
            deviceId = Prefs.getDeviceId(c);
        }
        return deviceId;
    }

    /**
     * Get dev mode
     */
    public static Prefs.Mode getMode(Context c)
    {
        return Prefs.getMode(c);
    }

    /**
     * Get version status
     */
    public static Prefs.VersionStatus getVersionStatus(Context c)
    {
        return Prefs.getVersionStatus(c);
    }

    /**
     * Streams all of the input into the output in buffer-sized chunks and returns the byte count.
     * The stream is flushed but not closed, so the caller keeps ownership of both streams.
     */
    private static long copy(InputStream in, OutputStream out, long fileLimit) throws IOException, FileTooBigException
    {
        long bytesCopied = 0;
        byte[] buffer = bufferTL.get();
        if (buffer == null)
        {
            buffer = new byte[2048];
            bufferTL.set(buffer);
        }
        int read;
        while ((read = in.read(buffer)) != -1)
        {
            bytesCopied += read;
            if (bytesCopied > fileLimit)
            {
                throw new FileTooBigException();
            }
            out.write(buffer, 0, read);
        }
        out.flush();
        return bytesCopied;
    }

    /**
     * Creates or truncates the file and copies the input into it. The output stream is closed even
     * when the copy throws, and the input stream is left open.
     */
    private static long copy(InputStream in, File file, long fileLimit) throws IOException, FileTooBigException
    {
        FileOutputStream fileOut = new FileOutputStream(file);
        long bytesCopied;
        try
        {
            bytesCopied = copy(in, fileOut, fileLimit);
        } finally
        {
            fileOut.close();
        }
        return bytesCopied;
    }

    /**
     * Cleans the stale and unused files from the temporary directory.
     */
    private static void cleanStaleFiles(final Context c, boolean force)
    {
        File filesDir = findIrFilesDir(c);
        long now = System.currentTimeMillis();
        if (now - lastFileCheck > CHECK_STALE_FILES_INTERVAL || force)
        {
            // The check time is updated before the sweep, so a sweep that throws still counts
            // toward the interval.
            lastFileCheck = now;
            File[] files = filesDir.listFiles();
            Arrays.sort(files, new Comparator<File>()
            {
                @Override
                public int compare(File f1, File f2)
                {
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            long runningTotal = 0;
            long maxFileSizeTotal = Prefs.getAppSettings(c).getTotalFilesSize();
            for (File file : files)
            {
                long fileAge = now - file.lastModified();
                // The total also counts files deleted for age, so an old large file can push newer
                // small files over the budget.
                runningTotal += file.length();
                if (fileAge > MAX_FILE_AGE || (runningTotal > maxFileSizeTotal))
                {
                    file.delete();
                }
            }
        }
    }

    /**
     * Saves a file to be sent with the next {@link #sendMemLoggerReport(android.content.Context, String, Throwable, IssueParam...)} call. The IR already saves
     * all the logs done through the {@link co.touchlab.ir.MemLog} class so do not use this method to save logs but to choose
     * what resources you want to save and send when an exception is thrown. Files must not be bigger than the maximum allowed
     * for their type in the app settings.
     *
     * @param filename Filename. May include extension. Application module must name the files. The system do not guarantees uniqueness.
     * @param mime     MIME type of the file saved. Used as extension.
     */
    public static synchronized void saveFile(Context c, InputStream inp, String filename, String mime, boolean addTimestamp)
    {
        try
        {
            if (Prefs.isModeActive(c))
            {
                File filesDir = findIrFilesDir(c);
                long currentTimeMillis = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(filename);
                sb.append(".").append(addTimestamp ? currentTimeMillis : 0);
                sb.append(".").append(mime);
                // The per-type size limit is looked up by the mime string, which is also used as
                // the file extension.
                long fileTypeMaxSize = Prefs.getAppSettings(c).getFileTypeMaxSize(mime);
                File saveFileObj = new File(filesDir, sb.toString());
                try
                {
                    copy(inp, saveFileObj, fileTypeMaxSize);
                } catch (FileTooBigException e)
                {
                    MemLog.e("saveFile:FileTooBigException", "Reached max file size for file:" + filename + " with a limit of " + fileTypeMaxSize + "bytes.", e);
                    saveFileObj.delete();
                }

                // An unforced sweep runs after each save, so the new file itself can be deleted at
                // once if it pushes the total over the budget.
                cleanStaleFiles(c, false);
            }
        } catch (Exception e)
        {
            InternalLog.logExecption(e);
        }
    }

    /**
     * Saves a file to be sent with the next {@link #sendMemLoggerReport(android.content.Context, String, Throwable, IssueParam...)} call. The IR already saves
     * all the logs done through the {@link co.touchlab.ir.MemLog} class so do not use this method to save logs but to choose
     * what resources you want to save and send when an exception is thrown. Files must not be bigger than the maximum allowed
     * for their type in the app settings.
     *
     * @param filename Filename. May include extension. Application module must name the files. The system do not guarantees uniqueness.
     * @param content  File content.
     * @param mime     MIME type of the file saved. Used as extension.
     */
    public static void saveFile(Context c, String content, String filename, String mime, boolean addTimestamp)
    {
        // The string is encoded with the platform default charset.
        saveFile(c, new ByteArrayInputStream(content.getBytes()), filename, mime, addTimestamp);
    }

    /**
     * Saves a json file. Appends json extension.
     *
     * @param content Content of the json file.
     * @see #saveFile(android.content.Context, java.io.InputStream, String, String, boolean)
     */
    public static void saveJson(Context c, String content, String filename, boolean addTimestamp)
    {
        saveFile(c, content, filename, "json", addTimestamp);
    }

    /**
     * Saves a xml file. Appends xml extension.
     *
     * @param content Content of the xml file.
     * @see #saveFile(android.content.Context, java.io.InputStream, String, String, boolean)
     */
    public static void saveXml(Context c, String content, String filename, boolean addTimestamp)
    {
        saveFile(c, content, filename, "xml", addTimestamp);
    }

    /**
     * Saves a text file. Appends txt extension.
     *
     * @param content Content of the text file.
     */
    public static void saveTxt(Context c, String content, String filename, boolean addTimestamp)
    {
        saveFile(c, content, filename, "txt", addTimestamp);
    }

    /**
     * Saves a database file. Appends db extension.
     *
     * @param dbName Name of the database as it was provided to the sql helper.
     */
    public static boolean saveDatabase(Context c, String dbName, boolean addTimestamp)
    {
        FileInputStream inp = null;
        try
        {
            File databasePath = c.getDatabasePath(dbName);
            inp = new FileInputStream(databasePath);
            saveFile(c, inp, dbName, "db", addTimestamp);
        } catch (Exception e)
        {
            InternalLog.logExecption(e);
            return false;
        }
        finally
        {
            try
            {
                // The stream is null when the FileInputStream constructor threw, so there is
                // nothing to close.
                if(inp != null)
                    inp.close();
            } catch (Exception e)
            {
                InternalLog.logExecption(e);
                return false;
            }
        }
        return true;
    }

    /**
     * Saves a screenshot of the window being represented by the {@code activity}. To activate the drawing cache
     * follow the instructions on the
     * <a href="http://developer.android.com/reference/android/view/View.html#getDrawingCache">official android documentation</a>.
     *
     * @param filename           Filename. Will get .png or .jpg as extension depending on the value of {@code png}.
     *                           The system do not guarantees uniqueness.
     * @param png                if {@code true} the image is saved in png format, otherwise is saved
     *                           in jpeg format.
     * @see #saveViewScreenshot(android.content.Context, String, boolean, boolean, android.view.View)
     */
    public static void saveScreenshot(Activity activity, String filename, boolean png, boolean addTimestamp)
    {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        View viewContent = decorView.findViewById(android.R.id.content);
        saveViewScreenshot(activity, filename, png, addTimestamp, viewContent);
    }

    /**
     * Saves a {@code view} screenshot. To activate the drawing cache follow the instructions on the
     * <a href="http://developer.android.com/reference/android/view/View.html#getDrawingCache">official android documentation</a>.
     *
     * @param filename           Filename. Will get .png or .jpg as extension depending on the value of {@code png}.
     *                           The system do not guarantees uniqueness.
     * @param png                if {@code true} the image is saved in png format, otherwise is saved
     *                           in jpeg format.
     */
    public static void saveViewScreenshot(Context c, String filename, boolean png, boolean addTimestamp, View viewContent)
    {
        Bitmap b;
        // A cache that the caller already enabled is reused and left in place. Otherwise a cache
        // is built only for this capture and destroyed afterward, so the view is left as it was
        // found.
        if (viewContent.isDrawingCacheEnabled())
        {
            b = viewContent.getDrawingCache();
            saveBitmap(c, b, filename, png, addTimestamp);
        } else
        {
            viewContent.buildDrawingCache();
            b = viewContent.getDrawingCache();
            saveBitmap(c, b, filename, png, addTimestamp);
            viewContent.destroyDrawingCache();
        }
    }

    /**
     * Writes the bitmap to a temporary file in the cache directory and saves it as an IR file.
     */
    public static void saveBitmap(Context c, Bitmap bitmap, String filename, boolean png, boolean addTimestamp)
    {
        // The bitmap is first compressed to a millisecond-named temporary file in the cache
        // directory, then copied through saveFile so it gets the same naming, size limit and
        // cleanup rules. PNG is saved at quality 100 and JPEG at quality 90.
        try
        {
            File imageFile = new File(c.getCacheDir(), Long.toString(System.currentTimeMillis()) + (png ? ".png" : ".jpg"));
            FileOutputStream imgOut = new FileOutputStream(imageFile);
            if (png)
            {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, imgOut);
            } else
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, imgOut);
            }
            imgOut.close();
            FileInputStream imageInput = new FileInputStream(imageFile);
            saveFile(c, imageInput, filename, png ? "png" : "jpg", addTimestamp);
            imageInput.close();
            // The temporary file is removed only on success. If anything throws earlier, it stays
            // in the cache directory.
            imageFile.delete();
        } catch (Exception e)
        {
            InternalLog.logExecption(e);
        }
    }

    /**
     * Returns the directory where the system saves the files.
     *
     * @param c Application context.
     * @return File directory.
     */
    private static File findIrFilesDir(Context c)
    {
        // The directory is created on demand, so every caller gets a path even on first use.
        File filesDir = new File(c.getFilesDir(), "irfiles");
        if (!filesDir.exists())
        {
            filesDir.mkdirs();
        }
        return filesDir;
    }

    /**
     * Returns an empty list when params is null, so callers can pass the list on without a null
     * check.
     */
    private static ArrayList<IssueParam> buildParamList(IssueParam[] params)
    {
        ArrayList<IssueParam> paramsList;
        if (params == null)
            paramsList = new ArrayList<IssueParam>(0);
        else
        {
            paramsList = new ArrayList<IssueParam>(params.length);
            for (IssueParam key : params)
            {
                paramsList.add(key);
            }
        }
        return paramsList;
    }

    /**
     * Checks for unuploaded issue reports. This operation is done in a separate thread so you can call this method
     * from the UI thread without fear.
     *
     * @param params Ids for the issue report.
     */
    public synchronized static void checkStatus(Context c, IssueParam... params)
    {
        checkStatus(c, buildParamList(params));
    }

    public synchronized static void checkStatus(Context c, List<IssueParam> params)
    {
        UploadManagerService.callMeCheck(c, params);
    }

    /**
     * Sends a report of the exception passed as parameter with a limited set of the device info. If you want to record an
     * exception use this method.
     *
     * @param message       Message that describes the error
     * @param e             Exception to report
     * @param reportDetails Optional extra information to add to the report.
     */
    public synchronized static void sendMemLoggerReport(Context c, String message, Throwable e, IssueParam... reportDetails)
    {
        sendMemLoggerReport(c, message, e, buildParamList(reportDetails));
    }

    /**
     * No report is sent when the package info cannot be loaded. The stack trace and its hash are
     * filled in only when a throwable is given, and the current MemLog contents are always
     * attached as the log.
     */
    public synchronized static void sendMemLoggerReport(Context c, String message, Throwable e, List<IssueParam> reportDetails)
    {
        String packageName = c.getPackageName();
        PackageInfo packageInfo = PackageUtils.loadPackageInfo(c);
        if (packageInfo != null)
        {
            String stackTrace = null;
            String stackHash = null;
            if (e != null)
            {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                pw.close();
                stackTrace = sw.toString();
                stackHash = ThrowableUtils.hashThrowable(e);
            }
            sendIssueReport(c, packageName, packageInfo.versionCode, message, stackTrace, stackHash, MemLog.getInstance().toString(), reportDetails);
        }
    }

    /**
     * Sends an issue report. If you want to notify the ir server some state of your app send a report using this method.
     *
     * @param packageName Package name
     * @param version     Version code
     * @param description Description of the issue to report
     * @param stackTrace  Stack trace
     * @param logTrace    Log to send
     */
    public synchronized static void sendIssueReport(Context c, String packageName, Integer version, String description, String stackTrace, String stackHash, String logTrace, List<IssueParam> reportDetails)
    {
        try
        {
            cleanStaleFiles(c, true);
            if (Prefs.isModeActive(c))
            {
                // A random UUID is both the report id and the report directory name.
                UUID issueId = UUID.randomUUID();
                Appdebug.IssueReportTO.Builder builder = Appdebug.IssueReportTO.newBuilder();
                builder.setReportId(issueId.toString())
                        .setPackageName(packageName)
                        .setVersion(version);

                if (description != null) builder.setDescription(description);
                if (stackTrace != null) builder.setStackTrace(stackTrace);
                if (stackHash != null) builder.setStackHash(stackHash);
                if (logTrace != null)
                {
                    saveFile(c, new ByteArrayInputStream(logTrace.getBytes()), "log", "log", true);
                }
                builder.setLanguage(Locale.getDefault().getDisplayLanguage());
                builder.setTimeZone(TimeZone.getDefault().getDisplayName());
                builder.setBuildProduct(Build.PRODUCT);
                builder.setBuildManu(Build.MANUFACTURER);
                builder.setBuildVersion(Build.VERSION.RELEASE);
                builder.setBuildSdk(Build.VERSION.SDK_INT);
                builder.setDeviceId(getDeviceId(c));
                if (reportDetails != null)
                {
                    for (IssueParam key : reportDetails)
                    {
                        builder.addIssueParams(Appdebug.IssueParam.newBuilder()
                                .setName(key.getName()).setValue(key.getValue()).build());
                    }
                }
                File issueReportDir = IssueReportUtils.createIssueDirectory(c, issueId.toString());
                File irDataFile = IssueReportUtils.createIssueReportDataFile(issueReportDir);
                Appdebug.IssueReportTO irto = builder.build();
                // Move each file from the preferred folder to be processed by upload process
                File[] moveAllFiles = findIrFilesDir(c).listFiles();
                for (File moveAllFile : moveAllFiles)
                {
                    // The renameTo result is not checked. A file that fails to move stays behind
                    // and is swept or sent with a later report.
                    moveAllFile.renameTo(new File(issueReportDir, moveAllFile.getName()));
                }
                byte[] reportByteArray = irto.toByteArray();

                IOUtils.copy(reportByteArray, irDataFile);
                UploadManagerService.callMe(c, issueReportDir);
            }
        } catch (Exception e)
        {
            InternalLog.logExecption(e);
        }
    }

    private static class FileTooBigException extends Exception
    {
    }
}
