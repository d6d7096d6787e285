/*
 * Groups several unrelated interface implementations in one class, and the only state they share
 * is the mode chosen at construction. Its HTTP path merges headers, opens an instrumented
 * connection, sets the verb and writes any body through applyMethod and writeBody, then turns the
 * reply headers into pairs with toHeaderList. Other methods make a binder call to an app-set
 * service, render an SVG resource into a drawable, test a number against a mode-dependent range,
 * and answer a mode-dependent temporal query. The remaining methods apply window insets as
 * padding, pick a KeyFactory and update card elevation padding.
 */
package net.sydalor.android.player4;

import android.graphics.Picture;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.android.volley.AuthFailureError;
import com.google.android.gms.appset.zza;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.sydalor.android.ads4.StreamBody;
import net.sydalor.android.callback.Callback;
import net.sydalor.android.card.CardDrawable;
import net.sydalor.android.card.CardMath;
import net.sydalor.android.card.PresenterHost;
import net.sydalor.android.compat.InsetsCompat;
import net.sydalor.android.decode.Decoder;
import net.sydalor.android.gpp.AppSetCallbackStub;
import net.sydalor.android.gpp.AppSetClient;
import net.sydalor.android.gpp.AppSetConstants;
import net.sydalor.android.gpp.AppSetService;
import net.sydalor.android.gpp.ImageConfig;
import net.sydalor.android.image.ImageMetadata;
import net.sydalor.android.svg2.ImageResource;
import net.sydalor.android.svg2.SvgLength;
import net.sydalor.android.insets.CropRect;
import net.sydalor.android.insets.InsetsListener;
import net.sydalor.android.listener.Listener;
import net.sydalor.android.og.QueuedItem;
import net.sydalor.android.resource.CallBody;
import net.sydalor.android.apimanager.ResultListener;
import net.sydalor.android.richtext.RichTextHandler;
import net.sydalor.android.size.Dimensions;
import net.sydalor.android.svg.SvgPictureDrawable;
import net.sydalor.android.task.Completer;
import net.sydalor.android.timeago.TimeAgoFilter;
import net.sydalor.android.transform.Transformer;
import net.sydalor.android.wrapper.ResourceWrapper;
import net.sydalor.android.zone.ZoneFactory;
import net.sydalor.android.zone.ZoneProvider;

import org.threeten.bp.temporal.ChronoField;

/**
 * accepts and queryTemporal branch on the mode fixed at construction; every other method ignores
 * it.
 */
public class ImageLoader implements TimeAgoFilter, ResultListener, Callback, net.sydalor.android.my0.m,
        RichTextHandler, Transformer, Listener, InsetsListener, Decoder, net.sydalor.android.mw.a {
    /**
     * Selects the branch taken by accepts and queryTemporal; the ImageConfig constructor always
     * sets 7.
     */
    public final int mode;

    /**
     * Flattens a multi-valued header map into one pair per value, skipping the null key that
     * HttpURLConnection uses for the status line. For example {Set-Cookie:[a,b], null:[HTTP/1.1
     * 200 OK]} yields two pairs, both named Set-Cookie. The initial capacity is the key count, so
     * the list grows when a key has several values.
     */
    public static ArrayList toHeaderList(Map map) {
        ArrayList headers = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String str : (List<String>) entry.getValue()) {
                    headers.add(new net.sydalor.android.og.e((String) entry.getKey(), str));
                }
            }
        }
        return headers;
    }

    /**
     * Returns the status code and headers, and for responses that may have a body also the content
     * length and a stream body. A bodiless response gets length -1 and no stream, and the
     * connection is closed here. For any other response the connection is handed to the returned
     * StreamBody and left open.
     */
    public net.sydalor.android.pg.a performRequest(QueuedItem request, Map map) throws IOException, AuthFailureError {
        String url = request.getUrl();
        HashMap headers = new HashMap();
        headers.putAll(map);
        // Put in second, so a request header replaces a default from map that has the same name.
        headers.putAll(request.getHeaders());
        URL parsedUrl = new URL(url);
        // Wrapped for network performance tracing; the cast requires a URL whose connection is an
        // HttpURLConnection, such as http or https.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(parsedUrl.openConnection());
        // Copies the JVM-wide redirect default onto this one connection.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        int timeoutMs = request.getTimeoutMs();
        // The single request timeout bounds both connecting and each read.
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Set once the response body stream takes ownership of the connection.
        boolean keepConnectionOpen = false;
        connection.setUseCaches(false);
        connection.setDoInput(true);
        boolean isHttps = "https".equals(parsedUrl.getProtocol());
        net.sydalor.android.pg.a response;
        try {
            // Headers must be set before applyMethod, because writing a body connects and
            // HttpURLConnection rejects property changes after that.
            for (String str : (Set<String>) headers.keySet()) {
                connection.setRequestProperty(str, (String) headers.get(str));
            }

            applyMethod(connection, request);
            // getResponseCode sends the request if it has not been sent yet, and returns -1 when
            // the reply is not valid HTTP.
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            // applyMethod sends method code 4 as HEAD. HEAD replies, 1xx, 204 No Content and 304
            // Not Modified carry no body, so no stream is created for them.
            if (request.getMethod() == 4 || ((100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304)) {
                response = new net.sydalor.android.pg.a(responseCode, toHeaderList(connection.getHeaderFields()), -1, null);
            } else {
                keepConnectionOpen = true;
                // getContentLength returns -1 when the server gives no usable length.
                return new net.sydalor.android.pg.a(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), new StreamBody(connection, 1));
            }
        } catch (Throwable th) {
            if (!keepConnectionOpen) {
                connection.disconnect();
            }
            throw th;
        }
        // Reached only on the bodiless branch, where nothing else holds the connection.
        connection.disconnect();
        return response;
    }

    /**
     * Sends one binder transaction asking the app-set service for information and passes the
     * Completer inside a callback binder, so the remote side has an object to call back. Checked
     * exceptions such as RemoteException from transact are rethrown unchecked through sneakyThrow.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            AppSetClient appSetClient = (AppSetClient) obj;
            Completer completer = (Completer) obj2;
            AppSetService appSetService = (AppSetService) appSetClient.getService();
            Parcelable appSetRequest = new zza(null, null);
            AppSetCallbackStub appSetCallbackStub = new AppSetCallbackStub(completer);
            // getClass on a null service throws NullPointerException here, before any parcel is
            // obtained.
            appSetService.getClass();
            Parcel data = Parcel.obtain();
            // The token must match the descriptor the remote interface checks, or the remote side
            // rejects the call.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int version = AppSetConstants.version;
            // The 1 marks a non-null parcelable ahead of its fields, the layout binder interfaces
            // use for parcelable arguments.
            data.writeInt(1);
            appSetRequest.writeToParcel(data, 0);
            data.writeStrongBinder(appSetCallbackStub);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a blocking two-way call. readException rethrows any exception
                // the service wrote into the reply.
                appSetService.binder.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a CharSequence as it is and turns any other object into its toString value; null
     * throws NullPointerException.
     */
    public static final CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        if (obj instanceof CharSequence) {
            return (CharSequence) obj;
        }
        return obj.toString();
    }

    /**
     * Renders the SVG into a Picture and wraps it as a drawable resource. When width and height
     * are both present and neither has unit code 9, both are used. Otherwise one present length
     * plus the intrinsic aspect ratio gives the other side, and with neither the size falls back
     * to 512 by 512. Example: width 100 with intrinsic size 200x50 gives height 50*100/200 = 25.
     */
    @Override
    public CallBody f(CallBody toTranscode, net.sydalor.android.xv.h options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toTranscode, "toTranscode");
        Object obj2 = toTranscode.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        ImageResource image = (ImageResource) obj2;
        ImageMetadata imageMetadata = image.metadata;
        Dimensions dimensions = imageMetadata.intrinsicSize;
        SvgLength svgLength = imageMetadata.width;
        SvgLength svgLength2;
        Picture picture;
        // The height is assigned inside the condition, so it is read only after the width has
        // passed its checks.
        if (svgLength != null && svgLength.unit != 9 && (svgLength2 = imageMetadata.height) != null && svgLength2.unit != 9) {
            float width = svgLength.toPixelsNoContext();
            float height = image.metadata.height.toPixelsNoContext();
            // Math.ceil rounds fractional pixel sizes up, so a width of 100.4 renders 101 pixels
            // wide.
            picture = image.renderPicture((int) Math.ceil(width), (int) Math.ceil(height));
        } else if (svgLength != null && dimensions != null) {
            float width = svgLength.toPixelsNoContext();
            // The height keeps the intrinsic aspect ratio. With an intrinsicWidth of 0 the float
            // division gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
            // 0.
            float height = dimensions.intrinsicHeight * width / dimensions.intrinsicWidth;
            picture = image.renderPicture((int) Math.ceil(width), (int) Math.ceil(height));
        } else {
            SvgLength svgLength3 = imageMetadata.height;
            if (svgLength3 != null && dimensions != null) {
                float height = svgLength3.toPixelsNoContext();
                // Mirrors the width-only branch. Height 30 with intrinsic size 200x100 gives width
                // 200*30/100 = 60.
                picture = image.renderPicture((int) Math.ceil(dimensions.intrinsicWidth * height / dimensions.intrinsicHeight), (int) Math.ceil(height));
            } else {
                picture = image.renderPicture(512, 512);
            }
        }
        return new ResourceWrapper(new SvgPictureDrawable(picture));
    }

    /**
     * Upper bounds are exclusive in the positive ranges and bounds are inclusive in the negative
     * ones. Mode 5 accepts 2 through 44, while mode 2 accepts -44 through -2. Modes 2 and 4 are
     * negated copies of modes 5 and 1. Modes 0 and 7, and any other value not listed, fall to the
     * default range 10080 through 20159.
     */
    @Override
    public boolean accepts(long j) {
        switch (mode) {
            case 1:
                return 525600 <= j && j < 655200;
            case 2:
                return j <= -2 && j >= -44;
            case 3:
                return j <= -2520 && j >= -10079;
            case 4:
                return j <= -525600 && j >= -655199;
            case 5:
                return 2 <= j && j < 45;
            default:
                return 10080 <= j && j < 20160;
        }
    }

    /**
     * The value chooses the branches of accepts and queryTemporal.
     */
    public ImageLoader(int i) {
        this.mode = i;
    }

    /**
     * Adds bit 0x40 whenever bit 2 is set and returns other values unchanged. For example 3
     * becomes 67 and 1 stays 1.
     */
    public static final int adjustFlags(int i) {
        return (i & 2) != 0 ? i | 0x40 : i;
    }

    /**
     * The config is not read. Mode 7 sends both mode-dependent methods to their default branch.
     */
    public ImageLoader(ImageConfig imageConfig) {
        this.mode = 7;
    }

    /**
     * Maps the request's method code to an HTTP verb and writes a body for the codes that may
     * carry one. Code -1 sends POST only when getPostBody is non-null, and otherwise leaves
     * HttpURLConnection's default GET. Codes 1, 2 and 7 set their verb even when the body is null
     * and then send none. Any unknown code throws IllegalStateException.
     */
    public static void applyMethod(HttpURLConnection httpURLConnection, QueuedItem request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            case -1:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    // The verb must be set before writeBody opens the output stream, since opening
                    // it connects.
                    httpURLConnection.setRequestMethod("POST");
                    writeBody(httpURLConnection, request, postBody);
                    return;
                }
                return;
            case 0:
                httpURLConnection.setRequestMethod("GET");
                return;
            case 1:
                httpURLConnection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    writeBody(httpURLConnection, request, body);
                    return;
                }
                return;
            case 2:
                httpURLConnection.setRequestMethod("PUT");
                byte[] body2 = request.getBody();
                if (body2 != null) {
                    writeBody(httpURLConnection, request, body2);
                    return;
                }
                return;
            case 3:
                httpURLConnection.setRequestMethod("DELETE");
                return;
            case 4:
                httpURLConnection.setRequestMethod("HEAD");
                return;
            case 5:
                httpURLConnection.setRequestMethod("OPTIONS");
                return;
            case 6:
                httpURLConnection.setRequestMethod("TRACE");
                return;
            case 7:
                httpURLConnection.setRequestMethod("PATCH");
                byte[] body3 = request.getBody();
                if (body3 != null) {
                    writeBody(httpURLConnection, request, body3);
                    return;
                }
                return;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Turns on output and adds the request's content type unless a Content-Type header was already
     * set, then writes the whole array. Opening the output stream connects, so all headers must
     * already be in place. The response is read afterwards by performRequest through
     * getResponseCode.
     */
    public static void writeBody(HttpURLConnection httpURLConnection, QueuedItem request, byte[] body) throws IOException {
        httpURLConnection.setDoOutput(true);
        if (!httpURLConnection.getRequestProperties().containsKey("Content-Type")) {
            httpURLConnection.setRequestProperty("Content-Type", request.getBodyContentType());
        }
        OutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
        dataOutputStream.write(body);
        dataOutputStream.close();
    }

    /**
     * A null provider uses the default provider search; otherwise only the given provider is
     * asked. An unsupported algorithm throws NoSuchAlgorithmException.
     */
    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    /**
     * Adds the bottom, left and right insets to paddingSettings in place and applies the result as
     * relative padding; the top is left as it is. Because the stored values are changed, each call
     * adds to earlier results. In right-to-left layouts the right inset goes to the start side.
     * With insets left 10 and right 20, RTL and zero padding, the result is start 20 and end 10.
     */
    @Override
    public InsetsCompat applyInsets(View view, InsetsCompat windowInsetsCompat, CropRect paddingSettings) {
        int bottom = paddingSettings.bottom;
        paddingSettings.bottom = windowInsetsCompat.getInsetBottom() + bottom;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int leftInset = windowInsetsCompat.getInsetLeft();
        int rightInset = windowInsetsCompat.getInsetRight();
        int start = paddingSettings.left += isRtl ? rightInset : leftInset;
        int end = paddingSettings.right += isRtl ? leftInset : rightInset;
        view.setPaddingRelative(start, paddingSettings.top, end, paddingSettings.bottom);
        return windowInsetsCompat;
    }

    @Override
    public void onFragmentAttached(androidx.fragment.app.FragmentActivity fragment) {
    }

    @Override
    public void onScrollViewAttached(NestedScrollView nestedScrollView) {
    }

    /**
     * Mode 12 passes this object to the accessor's own query and returns what it yields. Any other
     * mode builds the result from the epoch-day field through ZoneFactory.A0, or returns null when
     * the accessor does not support that field.
     */
    @Override
    public Object queryTemporal(net.sydalor.android.my0.i temporalAccessor) {
        switch (this.mode) {
            case 12:
                ZoneProvider provider = (ZoneProvider) temporalAccessor.query(this);
                return provider;
            default:
                ChronoField chronoField = ChronoField.EPOCH_DAY;
                return temporalAccessor.isSupported(chronoField) ? ZoneFactory.A0(temporalAccessor.getLong(chronoField)) : null;
        }
    }

    /**
     * Copies the elevation and the card's two padding flags into the drawable, recomputing bounds
     * and redrawing only when one of the three changed. It then sets the host padding: zero
     * without compat padding, or otherwise values from CardMath rounded up, so 3.2 becomes 4.
     */
    public void setCardElevation(PresenterHost host, float elevation) {
        CardDrawable cardDrawable = (CardDrawable) host.drawable;
        CardView cardView = (CardView) host.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        if (elevation != cardDrawable.elevation || cardDrawable.useCompatPadding != useCompatPadding || cardDrawable.preventCornerOverlap != preventCornerOverlap) {
            cardDrawable.elevation = elevation;
            cardDrawable.useCompatPadding = useCompatPadding;
            cardDrawable.preventCornerOverlap = preventCornerOverlap;
            cardDrawable.updateBounds(null);
            cardDrawable.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            host.setPadding(0, 0, 0, 0);
            return;
        }
        // Read back from the drawable, which already holds the elevation set above.
        CardDrawable cardDrawable2 = (CardDrawable) host.drawable;
        float currentElevation = cardDrawable2.elevation;
        float shadowSize = cardDrawable2.shadowSize;
        int horizontal = (int) Math.ceil(CardMath.horizontalPadding(currentElevation, shadowSize, cardView.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(CardMath.verticalPadding(currentElevation, shadowSize, cardView.getPreventCornerOverlap()));
        host.setPadding(horizontal, vertical, horizontal, vertical);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
