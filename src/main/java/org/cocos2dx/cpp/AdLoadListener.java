/*
 * Callback contract reporting whether an ad load succeeded or failed with a code.
 */
package org.cocos2dx.cpp;

public interface AdLoadListener {
    public void onSucceed();
    public void onError(int errorCode);
}
