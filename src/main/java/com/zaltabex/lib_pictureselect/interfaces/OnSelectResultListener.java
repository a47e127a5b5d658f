/*
 * Callback that receives a single result value of type T.
 */
package com.zaltabex.lib_pictureselect.interfaces;

public interface OnSelectResultListener<T> {
    void onResult(T t);
}
