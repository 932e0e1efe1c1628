/*
 * Hosts a WebView whose chrome is set from intent extras. BaseActivity runs initView first, which
 * wires the title bar, back and share buttons and the JavaScript switch. initData then loads the
 * address built by URLBuilder. The back key walks the page history before it closes the screen.
 */
package com.quaratra.pointshops.base.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.shre.ShareUtils;

/**
 * Shows a web page: "URL" (a path is put on the server's host), "BGTYPE" the title bar's colour,
 * "ISSHOWFINISH" the back button, "ISJSINTERACTION" JavaScript, "ISSHARE" the share button.
 */
public class CommonWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        webView = findViewById(R.id.webView);
        TextView tvTitle = findViewById(R.id.tv_title);
        // BGTYPE is read as a colour resource id and defaults to white.
        findViewById(R.id.rl_title).setBackgroundResource(getIntent().getIntExtra("BGTYPE", R.color.white));
        View back = findViewById(R.id.rl_back);
        back.setVisibility(getIntent().getBooleanExtra("ISSHOWFINISH", true) ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> finish());
        View share = findViewById(R.id.tv_title_right);
        share.setVisibility(getIntent().getBooleanExtra("ISSHARE", false) ? View.VISIBLE : View.GONE);
        // The title text and webView.getUrl() are read at click time, so the share carries the
        // page the user has moved to, not the first URL.
        share.setOnClickListener(v -> ShareUtils.getInstance().setContext(this)
                .setContent(tvTitle.getText().toString(), "", "", webView.getUrl()).showShareDialog());
        // JavaScript stays off unless the caller passes true.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("ISJSINTERACTION", false));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is rewritten after every page finishes loading, so it follows in-page
                // navigation.
                tvTitle.setText(view.getTitle());
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(URLBuilder.getUrl(getIntent().getStringExtra("URL")));
    }

    @Override
    public void onBackPressed() {
        // Each press steps back one history entry. The activity closes only once the WebView has
        // no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
