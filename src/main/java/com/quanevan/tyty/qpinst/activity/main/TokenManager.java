/*
 * Fetches and caches an external service token for the current account, and also loads the picture
 * frame, the background and module sub-data. getToken answers at once from the cache; otherwise it
 * fetches once, or, with needRetry, waits 300 ms and then fetches, repeating until a token arrives
 * or retryCount reaches zero. Fetch failures reach callbacks as an empty string. The token field
 * is the only state shared across these calls and is written through setToken.
 */
package com.quanevan.tyty.qpinst.activity.main;

import android.text.TextUtils;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.cominterface.ValueCallback;
import com.quanevan.service.apppages.model.ManagerModuleSubDataResponse;
import com.quanevan.service.apppages.model.PictureBgResponse;
import com.quanevan.service.apppages.model.PictureFrameResponse;
import com.quanevan.service.apppages.model.SubassemblyBean;
import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.external.ExternalResponse;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.ContentManagerActivity;

/**
 * Token管理类
 */

public class TokenManager {

    private BaseActivity activity;
    /**
     * Cached token; null or empty means none has been obtained yet.
     */
    private String token;
    public final int maxRetry = 3;

    public TokenManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests sub-data for the given module, using the user's role and the current page template
     * type. Completion goes to onSubassembliesLoaded.
     */
    public void loadSubassemblies(SubassemblyBean subassemblyBean, String moduleBindType, String title) {
        Services.appPages.getManagerModuleSubData(subassemblyBean.id, AppConfig.account.user.role.toString(), AppConfig.runtime.mainPage.template.templateType, (response, exception) -> {
            onSubassembliesLoaded(moduleBindType, title, response, exception);
        });
    }

    private void onSubassembliesLoaded(String moduleBindType, String title, ManagerModuleSubDataResponse response, Exception exception) {
        boolean success = ResponseChecker.check(getActivity(), response, exception, solid.ren.skinlibrary.b.h.c(R.string.message_tst_get_data), false, true);
        if (success) {
            // The content manager opens only when the response passes the check and holds at least
            // one subassembly; an empty or null list does nothing.
            if (response.subassemblys != null && response.subassemblys.size() > 0) {
                ContentManagerActivity.start(getActivity(), response, moduleBindType, title);
            }
        }
    }

    public void loadInitialData() {
        // One progress show is paired with two requests, and each callback calls hideLoading,
        // whichever returns first.
        showLoading();
        // 画框和皮肤
        Services.appPages.getPictureFrame(0, 0, (response, exception) -> {
            onPictureFrameLoaded(response, exception);
        });

        Services.appPages.getPictureBackground(0, 0, (response, exception) -> {
            onPictureBgLoaded(response, exception);
        });
    }

    private void onPictureFrameLoaded(PictureFrameResponse response, Exception exception) {
        hideLoading();
        if (ResponseChecker.check(getActivity(), response, exception)) {
            // The frame and background go into AppConfig.runtime only when their response passes
            // the check.
            AppConfig.runtime.pictureFrame = response.pictureFrame;
        }
    }

    private void onPictureBgLoaded(PictureBgResponse response, Exception exception) {
        hideLoading();
        if (ResponseChecker.check(getActivity(), response, exception)) {
            AppConfig.runtime.pictureBackground = response.background;
        }
    }

    /**
     * Example: an empty cache, retryCount 2 and needRetry true give a 300 ms wait and a fetch, up
     * to three fetches in all (counts 2, 1, 0). If every fetch fails, the callback finally gets
     * the still-empty token. Without needRetry there is one fetch and no delay.
     */
    public void getToken(ValueCallback<String> valueCallback, int retryCount, boolean needRetry) {
        if (!TextUtils.isEmpty(token)) {
            if (valueCallback != null) {
                valueCallback.onFinish(token);
            }
        } else {
            if (needRetry) {
                // The retry is posted on the app's main handler, so it runs later on that thread.
                AppConfig.app.mainHandler.postDelayed(() -> {
                    getTokenWhenReady(valueCallback, retryCount, needRetry);
                }, 300);
            } else {
                fetchToken(newToken -> {
                    onTokenResult(valueCallback, newToken);
                });
            }
        }
    }

    private void getTokenWhenReady(ValueCallback valueCallback, int retryCount, boolean needRetry) {
        // The cache is checked again after the delay, because another request may have filled it
        // in the meantime.
        if (TextUtils.isEmpty(token)) {
            fetchToken(newToken -> {
                onTokenRetry(valueCallback, retryCount, needRetry, newToken);
            });
        } else {
            if (valueCallback != null) {
                valueCallback.onFinish(token);
            }
        }
    }

    private void onTokenRetry(ValueCallback valueCallback, int retryCount, boolean needRetry, String newToken) {
        if (!TextUtils.isEmpty(newToken)) {
            // Only a non-empty result replaces the cache, so a failed fetch never clears a token.
            setToken(newToken);
        }

        if (!TextUtils.isEmpty(token)) {
            if (valueCallback != null) {
                valueCallback.onFinish(token);
            }
        } else {
            // retry if fail
            if (retryCount > 0) {
                // Goes back through getToken, so each retry checks the cache again and waits
                // another 300 ms.
                getToken(valueCallback, retryCount - 1, needRetry);
            } else {
                if (valueCallback != null) {
                    valueCallback.onFinish(token);
                }
            }
        }
    }

    /**
     * The first token stored wins; later results are not cached. The callback still gets the
     * fetched value, which may be empty or differ from the cached one.
     */
    private void onTokenResult(ValueCallback valueCallback, String newToken) {
        if (TextUtils.isEmpty(this.token)) {
            setToken(newToken);
        }
        if (valueCallback != null) {
            valueCallback.onFinish(newToken);
        }
    }

    private void fetchToken(ValueCallback<String> valueCallback) {
        // The token is requested with the institution id, user id, institution code and server id
        // from the current account.
        Services.external.getToken(AppConfig.account.inst.id, AppConfig.account.user.userId, AppConfig.account.inst.code, AppConfig.account.inst.serverId, (responseTokenResponse, e) -> {
            onExternalTokenResponse(valueCallback, responseTokenResponse, e);
        });
    }

    private void onExternalTokenResponse(ValueCallback valueCallback, ExternalResponse responseTokenResponse, Exception e) {
        // On failure, the callback still fires with "" so the retry and result logic keep going.
        // The logged reason comes from the exception if there is one, otherwise from the response
        // message.
        if (ResponseChecker.check(getActivity(), responseTokenResponse, e, "获取token", false, true)) {
            if (valueCallback != null) {
                valueCallback.onFinish(responseTokenResponse.token);
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onFinish("");
            }
            LSLogUtils.dAli("西瓜获取Token失败 ：" + (e != null ? e.getMessage() : responseTokenResponse.message));
        }
    }

    /**
     * The cache is written under this object's lock.
     */
    private synchronized void setToken(String token) {
        this.token = token;
    }

    private BaseActivity getActivity() {
        return activity;
    }

    private void showLoading() {
        if (activity != null) {
            activity.showProgress();
        }
    }

    private void hideLoading() {
        if (activity != null) {
            activity.hideProgress();
        }
    }
}
