package com.eltedex.iphonecheckinfo.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltedex.iphonecheckinfo.R;
import com.eltedex.iphonecheckinfo.util.TYPE_SERVER;

/**
 * Shows a check site's page for an IMEI or serial number.
 */
public class WebCheckActivity extends BaseActivity {

    /**
     * Keys of the extras that newInstance writes and initData reads back; the two must stay the
     * same.
     */
    private static final String EXTRA_NUMBER = "number";
    private static final String EXTRA_SERVER = "server";

    private WebView webView;

    /**
     * Opens the check page of the server for the number.
     */
    public static void newInstance(Activity activity, String number, TYPE_SERVER server) {
        Intent intent = new Intent(activity, WebCheckActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        // An enum is Serializable, so the server travels as it is, and initData casts it back.
        intent.putExtra(EXTRA_SERVER, server);
        activity.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_web_check;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        // The check sites need scripts, and their links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        TYPE_SERVER server = (TYPE_SERVER) getIntent().getSerializableExtra(EXTRA_SERVER);
        // getUrl URL-encodes the number. For a site whose address has no "%s", the number is
        // dropped and the bare page loads.
        webView.loadUrl(server.getUrl(getIntent().getStringExtra(EXTRA_NUMBER)));
    }
}
