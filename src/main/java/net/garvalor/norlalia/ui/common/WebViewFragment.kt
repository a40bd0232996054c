/*
 * createInstance stores the URL under a private bundle key. onCreateView reads it back. A missing
 * argument bundle makes requireArguments throw, and a missing URL makes the !! throw.
 */
package net.garvalor.norlalia.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.R
import app.databinding4.WebViewBinding

/**
 * Fragment that shows the URL passed in its arguments in a WebView.
 */
class WebViewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<WebViewBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_webview,
            null,
            true
        )
        view.webView.loadUrl(requireArguments().getString(BUNDLE_KEY_URL)!!)
        view.webView.settings.javaScriptEnabled = true
        return view.root
    }

    companion object {
        private const val BUNDLE_KEY_URL = "BUNDLE_KEY_URL"

        fun createInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                // The URL goes into the fragment arguments, so it is still there when the system
                // re-creates the fragment.
                arguments = bundleOf(Pair(BUNDLE_KEY_URL, url))
            }
        }
    }
}
