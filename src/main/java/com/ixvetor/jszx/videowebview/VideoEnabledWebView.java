/*
 * A WebView that turns on JavaScript whenever a chrome client is set, and keeps that client when
 * it is a VideoChromeClient. Each of the four load overloads calls injectJsBridge before
 * delegating to super. The jsInjected flag makes sure the JsBridge is registered under the name
 * "_VideoEnabledWebView" only once per view.
 */
package com.ixvetor.jszx.videowebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoEnabledWebView extends WebView
{
    /**
     * Set only when setWebChromeClient receives a VideoChromeClient; a later client of another
     * type leaves this value unchanged.
     */
    private VideoChromeClient chromeClient;
    private boolean jsInjected = false;

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context)
    {
        super(context);
    }

    /**
     * Enables JavaScript and keeps the client if it is a VideoChromeClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client)
    {
        // JavaScript is enabled for any client passed in, including non-video ones.
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoChromeClient)
        {
            this.chromeClient = (VideoChromeClient) client;
        }

        super.setWebChromeClient(client);
    }

    private void injectJsBridge()
    {
    	System.out.println(jsInjected);
        // The flag keeps repeated loads from re-adding the interface.
        if (!jsInjected)
        {
            // Registration happens before the super load call because WebView applies added
            // interfaces to pages loaded afterwards.
            addJavascriptInterface(new JsBridge(this), "_VideoEnabledWebView");
            jsInjected = true;
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding)
    {
        injectJsBridge();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
    {
        injectJsBridge();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url)
    {
        injectJsBridge();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders)
    {
        injectJsBridge();
        super.loadUrl(url, additionalHttpHeaders);
    }
}
