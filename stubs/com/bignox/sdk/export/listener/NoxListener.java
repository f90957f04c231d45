/* Stand-in for a listener of the Nox platform SDK. */
package com.bignox.sdk.export.listener;

public interface NoxListener<T> {
    void finish(NoxEvent<T> event);
}
