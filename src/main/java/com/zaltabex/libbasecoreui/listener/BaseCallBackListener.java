/*
 * Callback for an asynchronous task: start, success with a result, or failure with a message.
 */
package com.zaltabex.libbasecoreui.listener;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T t);

    void onFailed(String errorMsg);
}
