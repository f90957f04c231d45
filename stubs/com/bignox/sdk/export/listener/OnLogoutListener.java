/* Nox SDK stand-in. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserEntity;

public interface OnLogoutListener extends NoxListener<KSUserEntity> {
}
