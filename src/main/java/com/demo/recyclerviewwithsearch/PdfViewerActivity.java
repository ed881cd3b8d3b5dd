/*
 * Displays one remote PDF in a WebView by loading an online document viewer page that embeds the
 * file's address, with JavaScript enabled first so that page can run.
 */
package com.demo.recyclerviewwithsearch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class PdfViewerActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        webView = findViewById(R.id.webview);
        String doc = "http://docs.google.com/gview?embedded=true&url=http://203.0.113.10/dev/sites/default/files/sample_document.pdf";
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(doc);
    }

}
