/*
 * Shows one web page in a WebView, with the URL and title taken from the fragment's arguments.
 * onViewCreated enables JavaScript and DOM storage and colors the container by the current theme's
 * dark mode. It installs the client before calling loadUrl, so the client sees the first load. It
 * then loads the URL with headers from CharUtils.darkModeHeaders.
 */
package com.torvalix.app.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mnn.Android.R
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import net.sydalor.android.http.CharUtils
import net.sydalor.android.logging.LogTree
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.viewbinding.NonNewsWebFragmentBinding
import net.sydalor.android.webview3.ArticleWebClient

@SuppressLint("SetJavaScriptEnabled")
internal class NonNewsWebFragment : Fragment() {

    private var binding: NonNewsWebFragmentBinding? = null
    /**
     * Read on first use; requireArguments throws if the fragment has no arguments, and a missing
     * key yields null.
     */
    private val urlLazy = lazy { requireArguments().getString("extra_url") }
    private val titleLazy = lazy { requireArguments().getString("extra_title") }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return NonNewsWebFragmentBinding.inflate(inflater, container, false)
            .also { b ->
                binding = b
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is set in onCreateView, which runs before onViewCreated, so these non-null
        // assertions hold here.
        binding!!.webViewContent.settings.javaScriptEnabled = true
        binding!!.webViewContent.settings.domStorageEnabled = true
        binding!!.webviewContainer.setBackgroundColor(
            requireContext().getColor(
                if (WelredorHolder.getCurrentColorTheme().isDarkMode()) R.color.black
                else R.color.white
            )
        )
        // Moves up one step through the navigation controller.
        binding!!.layoutToolbar.d.setOnClickListener { findNavController().navigateUp() }
        // Of the callbacks passed here, only the one that writes a debug log entry does anything;
        // the others ignore their input.
        binding!!.webViewContent.webViewClient = ArticleWebClient(
            binding!!.webViewContent,
            WelredorHolder.getCurrentColorTheme().isDarkMode(),
            { },
            { _: Any? -> },
            { _: Any? -> LogTree.tag("NonNewsWebPageFragment"); LogTree.debug() },
            { },
            urlLazy.value,
        )

        (binding!!.layoutToolbar.e as TextView).text = titleLazy.value
        val webViewUserAgent = binding?.webViewContent?.settings?.userAgentString
        Log.i("NonNewsWebFragment", "UA: $webViewUserAgent")

        binding!!.webViewContent.loadUrl(
            urlLazy.value,
            CharUtils.darkModeHeaders(WelredorHolder.getCurrentColorTheme().isDarkMode())
        )
    }

    override fun onResume() {
        super.onResume()
        LogTree.tag("FragmentLifecycle")
        LogTree.onScreenResumed()
    }
}
