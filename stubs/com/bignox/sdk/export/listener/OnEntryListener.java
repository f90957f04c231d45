/* Nox SDK stand-in. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSUserRoleEntity;

public interface OnEntryListener extends NoxListener<KSUserRoleEntity> {
}
