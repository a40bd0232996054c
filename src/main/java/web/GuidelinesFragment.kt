package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The guidelines page of the posting screens: shows the page at the "BUNDLE_KEY_URL" argument.
 */
class GuidelinesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        settings.javaScriptEnabled = true
        // Links stay inside the page instead of leaving for a browser.
        webViewClient = WebViewClient()
        loadUrl(requireArguments().getString("BUNDLE_KEY_URL")!!)
    }
}
