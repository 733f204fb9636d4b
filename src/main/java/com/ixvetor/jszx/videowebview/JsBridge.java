/*
 * Holds the web view it was created for; VideoEnabledWebView exposes an instance to page script.
 */
package com.ixvetor.jszx.videowebview;

final class JsBridge
{
    final VideoEnabledWebView webView;
    JsBridge(VideoEnabledWebView webView)
    {
        this.webView = webView;
    }
}
