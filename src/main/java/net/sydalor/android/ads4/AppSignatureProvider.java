/*
 * Produces a hash string for the installed app by trying three sources in turn and stopping at the
 * first non-empty one. The sources are a precomputed signal result, checksums requested from the
 * package manager on Android S and later, and a SHA-256 digest of the APK file. The constructor
 * submits a dispatch task on the executor and keeps its future in signatureFuture, while
 * getAppSignature reads the holder's future instead. Every failure is caught, so callers get an
 * empty string rather than an exception.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AppSignatureProvider {
    public final SignalFuture signatureFuture;
    public final SignalHolder holder;
    public final SignalConfig settings;

    public AppSignatureProvider(Context context, Executor executor, SignalConfig settings, SignalHolder holder) {
        this.holder = holder;
        this.settings = settings;
        this.signatureFuture = FutureUtils.submit(
                new net.sydalor.android.analytics2.DispatchTask(this, 4,
                        context, false), executor
        );
    }

    /**
     * Streams the file at the package resource path through SHA-256 in 16 KiB chunks (16 << 10 =
     * 16384 bytes) and encodes the digest with the default encoding's variant. A missing or
     * unreadable file, an unavailable algorithm or an I/O error yields an empty string.
     */
    public static String computeApkDigest(Context ctx) {
        String path = ctx.getPackageResourcePath();
        File targetFile = new File(path);
        if (!(targetFile.exists() && targetFile.canRead()))
            return "";
        try (FileInputStream inputStream = new FileInputStream(targetFile)){
            byte[] buffer = new byte[16 << 10];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            // read returns -1 only at end of stream, and only the bytes read are hashed, so a
            // final chunk of 1000 bytes adds just those 1000 bytes and not the stale rest of the
            // buffer.
            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                messageDigest.update(buffer, 0, read);
            }
            ByteEncoding encoding = ByteEncoding.DEFAULT.variant();
            byte[] digest = messageDigest.digest();
            return encoding.encode(digest.length, digest);
        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ignored) {return "";}
    }

    public final String getAppSignature(Context context) {
        String hashSignature = "";
        var signatureFuture = (SignalFuture) this.holder.future;
        // Below S the future is waited on for up to the configured timeout even if it has not
        // finished. From S on it is read only once it is done, so this step never blocks there and
        // falls through to the checksum path instead.
        if (!this.settings.isSignalDisabled() && signatureFuture != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || signatureFuture.isDone()))
            try {
                var signature = (SignalResult) signatureFuture.get(this.settings.getSignalTimeoutMillis(), TimeUnit.MILLISECONDS);
                if (signature != null && signature.hasValue())
                    hashSignature = signature.getValue();
            } catch (InterruptedException | ExecutionException | TimeoutException ignored) {}
        // Runs only on S and later when the signal gave nothing. It asks the package manager for
        // the package's checksums and passes the certificates built below as the trusted
        // installers list.
        if (hashSignature.equals("") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Future future;
            try {
                String packageName = context.getPackageName();
                var certificates = new ArrayList<Certificate>();
                var certificateFactory = CertificateFactory.getInstance("");
                var signer = ByteEncoding.DEFAULT.variant().decode("");
                certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(signer)));
                // The second certificate is added only on builds whose type is not user.
                if(!Build.TYPE.equals("user")) {
                    var debugSigner = ByteEncoding.DEFAULT.variant().decode("");
                    certificates.add(certificateFactory.generateCertificate(new ByteArrayInputStream(debugSigner)));
                }
                fd packageCallback = new fd();
                context
                    .getPackageManager()
                    .requestChecksums(packageName, false, 8, certificates, packageCallback);
                // The callback's result field is the future read below, and its get() has no
                // timeout.
                future = (PendingResult) packageCallback.result;
            } catch (Throwable e) {
                // Any failure while requesting checksums falls back to an empty result.
                future = FutureUtils.immediateFuture("");
            }
            try {
                // A null or empty checksum keeps the result empty, so the APK digest fallback can
                // still run.
                String checksum = (String) future.get();
                if (!TextChecks.isNullOrEmpty(checksum))
                    hashSignature = checksum;
            } catch (InterruptedException | ExecutionException ignored) {}
        }
        // Last resort, skipped when the settings disable the APK digest.
        if (hashSignature.equals("") && !this.settings.isApkDigestDisabled())
            try {
                hashSignature = computeApkDigest(context);
            } catch (ClassCastException ignored) {}
        return hashSignature;
    }

}
