/*
 * Builds one lookup table from Media3 and Android exception classes to values of type c, filled
 * once when the class is initialized. Nothing here performs a lookup; callers read the public map.
 * Keys are Class objects compared with equals, so a get with an exception's getClass() matches
 * only that exact class and never falls back to a superclass. The same 35 values of c each get a
 * case number in PlayerErrorSwitchMap, and a value added here but left out there keeps slot 0 in
 * that table.
 */
package net.sydalor.android.playererror;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;
import androidx.media3.datasource.FileDataSource.FileDataSourceException;
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource.InvalidContentTypeException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException;
import androidx.media3.decoder.DecoderException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import com.longtailvideo.jwplayer.player.c.c;

import java.io.IOException;
import java.util.HashMap;

/**
 * Abstract and has no instance members, so all use goes through the static map.
 */
public abstract class PlayerErrorMapping {
    /**
     * The reference is final but the HashMap itself is mutable and shared, so a put or remove from
     * any class changes lookups for every caller. HashMap keeps no order, so iterating it does not
     * follow the grouping below.
     */
    public static final HashMap<Class<?>, c> exceptionToErrorCode;
    static {
        // Runs once during class initialization, so the map is full before any other class can
        // read the field.
        exceptionToErrorCode = new HashMap<>();
        //HTTP
        exceptionToErrorCode.put(InvalidResponseCodeException.class, c.HttpInvalidResponseCodeException);
        // In Media3, InvalidResponseCodeException, CleartextNotPermittedException and
        // InvalidContentTypeException are subclasses of HttpDataSourceException. Because keys
        // match exact classes, each needs its own entry, and only an object of exactly
        // HttpDataSourceException maps here.
        exceptionToErrorCode.put(HttpDataSourceException.class, c.HttpDataSourceException);
        exceptionToErrorCode.put(CleartextNotPermittedException.class, c.ClearTextNotPermitted);
        exceptionToErrorCode.put(InvalidContentTypeException.class, c.InvalidContentTypeException);

        //DataSource
        exceptionToErrorCode.put(AssetDataSourceException.class, c.AssetDataSourceException);
        exceptionToErrorCode.put(ContentDataSourceException.class, c.ContentDataSourceException);
        exceptionToErrorCode.put(FileDataSourceException.class, c.FileDataSourceException);
        exceptionToErrorCode.put(RawResourceDataSourceException.class, c.RawResourceDataSourceException);

        //Decoder
        exceptionToErrorCode.put(MediaCodecRenderer.DecoderInitializationException.class, c.DecoderInitializationException);
        exceptionToErrorCode.put(MediaCodecUtil.DecoderQueryException.class, c.DecoderQueryException);

        //MediaCodec
        exceptionToErrorCode.put(MediaCodec.CryptoException.class, c.DrmCryptoException);

        //DRM
        exceptionToErrorCode.put(DefaultDrmSessionManager.MissingSchemeDataException.class, c.DrmMissingSchemeDataException);
        exceptionToErrorCode.put(DrmSession.DrmSessionException.class, c.DrmSessionException);
        exceptionToErrorCode.put(KeysExpiredException.class, c.DrmKeysExpiredException);
        exceptionToErrorCode.put(UnsupportedDrmException.class, c.UnsupportedDrmException);

        //Audio
        exceptionToErrorCode.put(DecoderException.class, c.AudioDecoderException);
        exceptionToErrorCode.put(UnhandledAudioFormatException.class, c.AudioProcessorUnhandledFormatException);
        exceptionToErrorCode.put(AudioSink.ConfigurationException.class, c.AudioSinkConfigurationException);
        exceptionToErrorCode.put(AudioSink.InitializationException.class, c.AudioSinkInitializationException);
        exceptionToErrorCode.put(AudioSink.WriteException.class, c.AudioSinkWriteException);
        exceptionToErrorCode.put(AudioSink.UnexpectedDiscontinuityException.class, c.AudioSinkUnexpectedDiscontinuityException);

        //HLS
        exceptionToErrorCode.put(SubtitleDecoderException.class, c.SubtitleDecoderException);
        // HashMap.put replaces any earlier value for the same key, so a repeated key would quietly
        // keep only its last mapping; each key here appears once.
        exceptionToErrorCode.put(SampleQueueMappingException.class, c.HlsSampleQueueMappingException);
        exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistResetException.class, c.HlsPlaylistResetException);
        exceptionToErrorCode.put(HlsPlaylistTracker.PlaylistStuckException.class, c.HlsPlaylistStuckException);

        //Smooth Streaming
        exceptionToErrorCode.put(SsManifestParser.MissingFieldException.class, c.SsMissingFieldException);

        //DASH
        exceptionToErrorCode.put(DashManifestStaleException.class, c.DashManifestStaleException);
        // Unknown
        exceptionToErrorCode.put(BehindLiveWindowException.class, c.BehindLiveWindowException);
        exceptionToErrorCode.put(UnrecognizedInputFormatException.class, c.UnrecognizedInputFormatException);
        exceptionToErrorCode.put(IllegalSeekPositionException.class, c.IllegalSeekPositionException);
        exceptionToErrorCode.put(ParserException.class, c.ParserException);
        exceptionToErrorCode.put(StuckPlayerException.class, c.StuckPlayerException);
        // IllegalArgumentException is a plain Java type, so anything thrown as exactly this class
        // resolves here, whether or not it came from playback.
        exceptionToErrorCode.put(IllegalArgumentException.class, c.IllegalArgumentException);
        // IOException and ExoPlaybackException are broad types, but exact-class keys match only
        // objects whose runtime class is exactly these. For example, with a plain get on
        // getClass(), a FileDataSourceException resolves through its own key above and never
        // through this one.
        exceptionToErrorCode.put(IOException.class, c.IOException);
        exceptionToErrorCode.put(ExoPlaybackException.class, c.ExoPlaybackException);
    }
}
