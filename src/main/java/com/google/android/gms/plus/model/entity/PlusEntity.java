/*
 * Declares a marker interface whose only contract is the inherited Freezable<PlusEntity>.
 */
package com.google.android.gms.plus.model.entity;

import com.google.android.gms.common.data.Freezable;

public interface PlusEntity extends Freezable<PlusEntity> {

}
