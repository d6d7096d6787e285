/*
 * An Android service that uploads stored issue reports and asks a server for the app's status.
 * Each start command may launch a status-check thread, when the intent carries name/value pairs,
 * and then tries to launch an upload thread. Each thread starts only while its field is null, so
 * at most one of each runs at a time. The upload thread keeps the five oldest report entries and
 * deletes the rest. For each kept report it checks it with the server, zips it, posts the zip, and
 * then stops the service. The status thread sends device and package details, stores the returned
 * mode and version status in Prefs, and broadcasts any download id.
 */
package co.touchlab.ir.process;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import co.touchlab.appdebug.proto.Appdebug;
import co.touchlab.ir.IssueParam;
import co.touchlab.ir.MemLog;
import co.touchlab.ir.util.IOUtils;
import co.touchlab.ir.util.InternalLog;
import co.touchlab.ir.util.IssueReportUtils;
import co.touchlab.ir.util.NetUtils;
import co.touchlab.ir.util.PackageUtils;
import co.touchlab.ir.util.Prefs;
import co.touchlab.ir.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class UploadManagerService extends Service
{

	/**
	 * Extra key under which callMe puts the report directory's absolute path.
	 */
	public static final String ISSUE_REPORT_DIRECTORY_KEY = "ISSUE_REPORT_DIRECTORY_KEY";
	/**
	 * Extra key for the flat name,value,name,value array built by callMeCheck and read in
	 * onStartCommand.
	 */
	public static final String CHECK_STATUS_PARAMS_KEY = "CHECK_STATUS_KEY";
	public static final String DOWNLOAD_LINK_KEY = "DOWNLOAD_LINK";

	/**
	 * Path segments appended after the host: one for zip uploads, one for the other server calls.
	 */
	public static final String UPLOAD_PATH = "/irupload";
	public static final String SERVLET_PATH = "/ir";

	/**
	 * Broadcast action sent by CheckStatusThread when the server returns a download id, carried
	 * under DOWNLOAD_LINK_KEY.
	 */
	public static final String BROADCAST_INTENT_VALUE = "co.touchlab.ir.NEW_VERSION_AVAILABLE";

	private final IBinder mBinder = new UploadManagerService.LocalBinder();

	/**
	 * Non-null while the matching thread runs; the start methods use this to avoid launching a
	 * second one.
	 */
	private UploadIssueReportThread uploadThread;
	private CheckStatusThread checkStatusThread;

	@Override
	public IBinder onBind(Intent intent)
	{
		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		super.onStartCommand(intent, flags, startId);
		try
		{

			String[] params = null;
			// The intent can be null when the system restarts the service, so the params stay null
			// and only the upload runs.
			if (intent != null)
				params = intent.getStringArrayExtra(CHECK_STATUS_PARAMS_KEY);
			if (params != null)
				startCheckStatus(params);
			startUpload();
		}
		catch (Exception e)
		{
			InternalLog.logExecption(e);
		}

		// 1 equals Service.START_STICKY, so the system may restart the service after killing it,
		// which is why a null intent is handled above.
		return 1;
	}

	/**
	 * Synchronized like startUpload and cleanUp, so checking and setting the thread field happen
	 * as one step.
	 */
	private synchronized void startCheckStatus(String[] paramsStringArray)
	{
		if (checkStatusThread == null)
		{
			checkStatusThread = new CheckStatusThread(paramsStringArray);
			checkStatusThread.start();
		}
	}

	private synchronized void startUpload()
	{
		if (uploadThread == null)
		{
			uploadThread = new UploadIssueReportThread();
			uploadThread.start();
		}
	}

	/**
	 * Only the upload field is reset here; CheckStatusThread clears its own field at the end of
	 * its run.
	 */
	private synchronized void cleanUp()
	{
		uploadThread = null;
	}

	public class LocalBinder extends Binder
	{
		public UploadManagerService getService()
		{
			return UploadManagerService.this;
		}
	}

	private class UploadIssueReportThread extends Thread
	{
		@Override
		public void start()
		{
			InternalLog.log("starting");
			super.start();
		}

		@Override
		public void run()
		{
			try
			{
				final File[] dirIssueReports = IssueReportUtils.findAllIssueReports(UploadManagerService.this);
				List<File> allIssueReports = new ArrayList<File>(dirIssueReports.length);
				// Sorts in ascending lastModified order, oldest first. With seven entries, the
				// first five are kept and the two newest are removed.
				Arrays.sort(dirIssueReports, new Comparator<File>()
				{
					@Override
					public int compare(File o1, File o2)
					{
						long first = o1.lastModified();
						long second = o2.lastModified();
						return first < second ? -1 : (first == second ? 0 : 1);
					}
				});

				// only upload 5 reports
				for (File dirIssueReport : dirIssueReports)
				{
					if (allIssueReports.size() < 5)
						allIssueReports.add(dirIssueReport);
					else
						removeReport(dirIssueReport);
				}

				InternalLog.log("Uploading " + allIssueReports.size() + " issue reports");

				for (File issueReportDirectory : allIssueReports)
				{
					sendFiles(issueReportDirectory);
				}

			}
			catch (Exception e)
			{
				InternalLog.logExecption(e);
			}
			finally
			{
				// Runs even after an exception. cleanUp comes after stopSelf so that a later start
				// command can launch a fresh upload thread.
				UploadManagerService.this.stopSelf();
				InternalLog.log("Stopped UploadManagerService");
				cleanUp();
			}
		}

		/**
		 * An entry can be a zip left over from an earlier run or a report directory that has not
		 * been zipped yet.
		 */
		private void removeReport(File dirIssueReport)
		{
			if (dirIssueReport.isFile())
				dirIssueReport.delete();
			else if (dirIssueReport.isDirectory())
				cleanReportDirectory(dirIssueReport);
		}

		/**
		 * Returns false when offline or when the upload keeps failing, and true when the report is
		 * uploaded or discarded as invalid; run ignores the result.
		 */
		private boolean sendFiles(File issueReportDirectory)
		{

			boolean finishedOk = true;

			boolean shouldSend = NetUtils.isOnline(UploadManagerService.this);
			if (!shouldSend)
				return false;

			boolean keepGoing = true;
			int errorsInSuccession = 0;
			try
			{
				if (issueReportDirectory.isDirectory())
				{
					boolean issueReportOk = true;
					// The "ir" file holds the serialized IssueReportTO that the server checks
					// before any upload.
					File alpha = new File(issueReportDirectory, "ir");
					if (!alpha.exists())
						issueReportOk = false;
					else
					{
						Appdebug.IssueReportTO irto = null;
						try
						{
							FileInputStream irStream = new FileInputStream(alpha);
							irto = Appdebug.IssueReportTO.parseFrom(irStream);
							irStream.close();
							if (irto == null)
							{
								issueReportOk = false;
							}
						}
						catch (IOException e)
						{
							InternalLog.logExecption(e);
							issueReportOk = false;
						}

						if (issueReportOk)
						{
							// The server's success flag decides whether the report is uploaded; a
							// parse or network failure here reaches the outer catch instead.
							InputStream is = callServerWithPayload("checkReportOk", irto.toByteArray());
							Appdebug.IssueReportResponseTO returnX = Appdebug.IssueReportResponseTO.parseFrom(is);
							issueReportOk = returnX.getSuccess();
						}
					}

					// A missing, unreadable or rejected report is deleted without uploading, and
					// true is returned.
					if (!issueReportOk)
					{
						InternalLog.log("Upload not OK.  Dumping directory.");
						cleanReportDirectory(issueReportDirectory);
						return true;
					}

					// The zip sits beside the directory, so reports/abc becomes reports/abc.zip
					// and the directory is removed. A zip found on a later run skips straight to
					// the loop below.
					File dirToUpload = new File(issueReportDirectory.getParent(), issueReportDirectory.getName() + ".zip");
					ZipUtils.createZipFileFromDirectory(issueReportDirectory, dirToUpload);
					cleanReportDirectory(issueReportDirectory);
					issueReportDirectory = dirToUpload;
				}

				// Each failed attempt sleeps 3 s and raises the counter. The sixth failure in a
				// row pushes it to 6, which is above 5, so the loop stops after about 18 s of
				// waiting.
				while (keepGoing)
				{
					if (!issueReportDirectory.exists())
					{
						InternalLog.log("File DOESN'T exist!!!!");
						keepGoing = false;
					}
					else
					{
						InternalLog.log("Uploading Data File: " + issueReportDirectory.getName() + "/"
								+ issueReportDirectory.getName());

						// Connectivity is checked before every attempt; going offline returns
						// false and leaves the zip for a later run.
						shouldSend = NetUtils.isOnline(UploadManagerService.this);
						if (!shouldSend)
							return false;
						boolean sent = uploadFile(issueReportDirectory);

						if (sent)
						{
							// The zip is deleted only after a successful upload.
							issueReportDirectory.delete();
							if (errorsInSuccession > 0)
							{
								errorsInSuccession--;
							}
							keepGoing = false;

						}
						else
						{
							Thread.sleep(3000);
							errorsInSuccession++;
						}
						if (errorsInSuccession > 5)
						{
							InternalLog.log("Too many errors");
							keepGoing = false;
							finishedOk = false;
						}
					}

				}
			}
			catch (Exception e)
			{
				finishedOk = false;
				InternalLog.log("failed writing zip file", e);
			}

			return finishedOk;
		}

		/**
		 * Removes the direct children and then the directory itself.
		 */
		private void cleanReportDirectory(File issueReportDirectory)
		{
			// delete the report's files, then the directory itself
			File[] files = issueReportDirectory.listFiles();
			for (File file : files)
			{
				file.delete();
			}
			issueReportDirectory.delete();
		}

		public boolean uploadFile(File file)
				throws IOException
		{

			// send the file, named after the zip without its extension
			String txId = file.getName().substring(0, file.getName().length() - ".zip".length());

			// A read failure here escapes to sendFiles, whose catch returns false without
			// retrying; only upload failures below are retried.
			byte[] data = IOUtils.loadIntoByteArray(file);
			try
			{
				uploadReportToServer(txId, data);
			}
			catch (IOException e)
			{
				InternalLog.logExecption(e);
				return false;
			}
			return true;
		}
	}

	private class CheckStatusThread extends Thread
	{
		private String[] paramsStringArray;

		private CheckStatusThread(String[] paramsStringArray)
		{
			this.paramsStringArray = paramsStringArray;
		}

		public void run()
		{
			// Falls back to Active if the stored mode can't be read, so the check is still
			// attempted.
			Prefs.Mode mode = Prefs.Mode.Active;
			try
			{
				mode = Prefs.getMode(UploadManagerService.this);
			}
			catch (Exception e)
			{
				InternalLog.logExecption(e);
			}
			try
			{

				if (mode != Prefs.Mode.None)
				{
					List<IssueParam> params = null;
					if (paramsStringArray != null && paramsStringArray.length > 0)
					{
						// Reads the array in pairs, so ["a","1","b","2"] gives two params. An odd
						// length throws on the last read and is caught below.
						params = new ArrayList<IssueParam>(paramsStringArray.length / 2);
						for (int i = 0; i < paramsStringArray.length; )
						{
							String name = paramsStringArray[i++];
							String value = paramsStringArray[i++];
							params.add(new IssueParam(name, value));
						}
					}

					String downloadLink = runCheckStatus(UploadManagerService.this, params);
					if (downloadLink != null)
					{
						InternalLog.log("New version download: " + downloadLink);
						Intent broadIntent = new Intent(BROADCAST_INTENT_VALUE);
						broadIntent.putExtra(DOWNLOAD_LINK_KEY, downloadLink);
						UploadManagerService.this.sendBroadcast(broadIntent);
					}
				}
			}
			catch (Exception e)
			{
				InternalLog.logExecption(e);
			}
			// Cleared after the run so that a later start command can launch a new check.
			checkStatusThread = null;
		}
	}

	/**
	 * Posts to UPLOAD_PATH/transactionId. A status outside 200 to 299 throws an IOException, which
	 * uploadFile turns into a retry.
	 */
	public static void uploadReportToServer(String transactionId, byte[] dirToZip)
			throws IOException
	{
		StringBuilder fb = new StringBuilder();
		fb.append("https://reports.example");
		fb.append(UPLOAD_PATH).append("/").append(transactionId);

		String UPLOAD_URL = fb.toString();

		HttpPost method = new HttpPost(UPLOAD_URL);
		method.setEntity(dirToZip != null ? new ByteArrayEntity(dirToZip) : new StringEntity("Hello"));
		HttpResponse response = new DefaultHttpClient().execute(method);
		int status = response.getStatusLine().getStatusCode();
		if (status < 200 || status >= 300)
			throw new IOException("Upload returned status " + status);
	}

	/**
	 * Builds SERVLET_PATH/method followed by each URL-encoded param, so "checkAppStatus" with no
	 * params ends in /ir/checkAppStatus. The caller gets the raw response body, and the status
	 * code is not checked.
	 */
	public static InputStream callServerWithPayload(String method, byte[] payload, String... params)
			throws IOException
	{
		StringBuilder fb = new StringBuilder();
		fb.append("https://reports.example");
		fb.append(SERVLET_PATH).append("/").append(method);

		for (String param : params)
		{
			fb.append("/").append(URLEncoder.encode(param));
		}

		String uploadUrl = fb.toString();

		return postBytesToServer(payload, uploadUrl);
	}

	/**
	 * A null payload is replaced with a fixed text body; StringEntity's encoding exception is
	 * rethrown unchecked.
	 */
	private static InputStream postBytesToServer(byte[] payload, String uploadUrl)
			throws IOException
	{
		HttpPost method = new HttpPost(uploadUrl);
		try
		{
			if (payload != null)
			{
				method.setEntity(new ByteArrayEntity(payload));
			}
			else
			{
				method.setEntity(new StringEntity("Hello"));
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}

		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = httpClient.execute(method);
		return response.getEntity().getContent();
	}

	/**
	 * Returns the server's download id, or null when the mode is None, the field is absent or any
	 * step throws.
	 */
	private String runCheckStatus(Context context, List<IssueParam> params)
	{
		String downloadLink = null;
		try
		{
			Prefs.Mode mode = Prefs.getMode(context);
			if (mode != Prefs.Mode.None)
			{
				Appdebug.AppStatusCheckTO.Builder builder = Appdebug.AppStatusCheckTO.newBuilder();
				String packageName = context.getPackageName();
				PackageInfo packageInfo = PackageUtils.loadPackageInfo(context);
				builder.setPackageName(packageName).setVersion(packageInfo.versionCode);
				builder.setLanguage(Locale.getDefault().getDisplayLanguage());
				builder.setTimeZone(TimeZone.getDefault().getDisplayName());
				builder.setBuildProduct(Build.PRODUCT);
				builder.setBuildManu(Build.MANUFACTURER);
				builder.setBuildVersion(Build.VERSION.RELEASE);
				builder.setBuildSdk(Build.VERSION.SDK_INT);
				builder.setDeviceId(Prefs.getDeviceId(context));

				if (params != null)
				{
					for (IssueParam param : params)
					{
						builder.addIssueParams(Appdebug.IssueParam.newBuilder().setName(param.getName())
								.setValue(param.getValue()).build());
					}
				}

				InputStream is = callServerWithPayload("checkAppStatus", builder.build().toByteArray());
				Appdebug.AppStatusCheckReturnTO returnX = Appdebug.AppStatusCheckReturnTO.parseFrom(is);
				// Each field is optional. The mode is stored by its enum name, and MemLog is
				// disabled once the stored mode is no longer active.
				if (returnX.hasMode())
				{
					Prefs.setModeValue(context, returnX.getMode().name());
					if (!Prefs.isModeActive(context))
						MemLog.disableLog();
				}
				if (returnX.hasVersionStatus())
				{
					Prefs.setVersionStatusValue(context, returnX.getVersionStatus().name());
				}
				if (returnX.hasApkDownloadId())
				{
					downloadLink = returnX.getApkDownloadId();
				}
			}
		}
		catch (Exception e)
		{
			InternalLog.logExecption(e);
		}
		return downloadLink;
	}

	/**
	 * Starts the service; onStartCommand then launches the upload thread if none is running.
	 */
	public static void callMe(Context context, File issueReportDir)
	{

		Intent myServiceIntent = new Intent(context, UploadManagerService.class);
		myServiceIntent.putExtra(ISSUE_REPORT_DIRECTORY_KEY, issueReportDir.getAbsolutePath());
		context.startService(myServiceIntent);
	}

	/**
	 * Flattens params into name,value pairs, so two params give an array of length 4 for
	 * CheckStatusThread to pair back up.
	 */
	public static void callMeCheck(Context context, List<IssueParam> params)
	{

		String[] hardParams = new String[(params.size() * 2)];
		int pos = 0;
		for (IssueParam param : params)
		{
			hardParams[pos++] = param.getName();
			hardParams[pos++] = param.getValue();
		}

		Intent myServiceIntent = new Intent(context, UploadManagerService.class);
		myServiceIntent.putExtra(CHECK_STATUS_PARAMS_KEY, hardParams);
		context.startService(myServiceIntent);
	}
}
