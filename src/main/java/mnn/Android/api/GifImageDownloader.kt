/*
 * Downloads GIFs into a gifs folder under the app cache directory through one FileDownloader
 * shared by every call. Each call attaches its own listener, which detaches itself after the first
 * result.
 */
package mnn.Android.api

import java.io.File
import mnn.Android.TorvaLixApplication
import si.garratia.inuit.android.io.filedownload.FileDownloader
import si.garratia.inuit.android.io.filedownload.FileDownloaderListener

object GifImageDownloader {
    private val downloader = FileDownloader(
        File(TorvaLixApplication.INSTANCE.cacheDir, "gifs"),
        20971520L, 3
    )

    fun download(url: String, listener: FileDownloaderListener) {
        downloader.addListener(url, object : FileDownloaderListener {
            override fun onDownloadFinished(id: String, file: File) {
                downloader.removeListener(url, this)
                listener.onDownloadFinished(id, file)
            }

            override fun onDownloadFailed(id: String) {
                downloader.removeListener(url, this)
                listener.onDownloadFailed(id)
            }
        })
        // The url doubles as the download id, and the listener is attached first so it is in place
        // before the download starts.
        downloader.download(url, url)
    }
}
