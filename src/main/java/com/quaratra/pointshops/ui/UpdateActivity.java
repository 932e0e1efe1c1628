/*
 * Downloads an update apk and starts its install. initView shows the "content" notes; initData
 * streams the "url" download into update.apk, posting the percent to the UI thread after each
 * chunk, then hands the file to install.
 */
package com.quaratra.pointshops.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's apk from "url", showing "content" and the progress, then hands the
 * file to the installer.
 */
public class UpdateActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView tvProgress;

    @Override
    protected int getContentView() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("版本更新");
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content").replace("\\n", "\n"));
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // getExternalCacheDir can return null when external storage is unavailable, so the
        // internal cache is the fallback; each run overwrites the same file name.
        final File apk = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "update.apk");
        OkGo.getOkHttpClient().newCall(new Request.Builder().url(getIntent().getStringExtra("url")).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs callbacks off the main thread, so toasts and view updates go
                        // through runOnUiThread.
                        runOnUiThread(() -> ToastUtils.showShort("下载失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // contentLength is -1 when the size is unknown, which the percent check
                        // below turns into 0%.
                        long total = response.body().contentLength();
                        long done = 0;
                        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                // Example: done 4096 of total 16384 gives 409600 / 16384 = 25.
                                // Multiplying before dividing keeps precision; percent is final so
                                // the lambda can capture it.
                                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                runOnUiThread(() -> {
                                    progressBar.setProgress(percent);
                                    tvProgress.setText(percent + "%");
                                });
                            }
                        }
                        // Runs only after the try block has closed the file, so the installer sees
                        // the whole apk; an exception while reading skips it.
                        runOnUiThread(() -> install(apk));
                    }
                });
    }

    private void install(File apk) {
        // Forced to 100% because the last chunk's percent stays 0 when the size was unknown.
        tvProgress.setText("100%");
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
