/*
 * Runs a single HTTP GET with RxJava, on the io scheduler, and stores the ad switch and version
 * code there. The listener then gets onSuccess with the raw JSON text, or onFailed with the error
 * message, on the main thread. getAdStatus and BaseActivity.checkAppUpdate read these stored
 * values, so they see defaults until a call has succeeded.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the switch-key service for this app's ad switch and newest version code, at the URL of the
 * setting switch_key_url, and stores both.
 */
public class SwitchKeyUtils {

    public static void getSwitchKey(BaseCallBackListener<String> listener) {
        // Called on the caller's thread before the request starts.
        listener.onHandlerStart();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                BaseApplication app = BaseApplication.getApplication();
                // appendQueryParameter encodes each value, so a channel with spaces or symbols
                // still forms a valid query string.
                String url = Uri.parse(app.getString(R.string.switch_key_url)).buildUpon()
                        .appendQueryParameter("appId", AppConfigInfo.APPLICATION_ID)
                        .appendQueryParameter("channel", app.getChannel())
                        .appendQueryParameter("versionCode", String.valueOf(AppConfigInfo.VERSION_CODE))
                        .build().toString();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Each timeout is 5000 ms, so a stalled connect or a stalled read fails after 5 s
                // and reaches onFailed.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // A status other than 200, such as 404, becomes an error with the message
                        // "switch key: HTTP 404".
                        throw new IllegalStateException("switch key: HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    // The whole body must be one JSON object with "adStatus" and "versionCode". If
                    // either key is missing, get returns null, the next call throws, and nothing
                    // is stored.
                    JsonObject body = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
                    MmkvUtils.save(ConfigConstants.MMKVKEY.adStatus.name(), body.get("adStatus").getAsBoolean());
                    MmkvUtils.save(ConfigConstants.MMKVKEY.newVersionCode.name(), body.get("versionCode").getAsLong());
                    // Emitted only after both values have been saved.
                    emitter.onNext(body.toString());
                } finally {
                    // In finally, so the connection is released on success and on every error
                    // path.
                    connection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        listener.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null on.
                        listener.onFailed(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The stored ad switch; false until the service has answered once.
     */
    public static boolean getAdStatus() {
        // Returns false until a switch-key call has stored a value.
        return MmkvUtils.get(ConfigConstants.MMKVKEY.adStatus.name(), false);
    }
}
