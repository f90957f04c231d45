/* Nox SDK stand-in. */
package com.bignox.sdk.export.listener;

import com.bignox.sdk.export.entity.KSConsumeEntity;

public interface OnConsumeListener extends NoxListener<KSConsumeEntity> {
}
