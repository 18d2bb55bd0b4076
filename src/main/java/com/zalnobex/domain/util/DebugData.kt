package com.zalnobex.domain.util

/**
 * File-private, so it does not clash with the identically named TAG in TreatRepositoryErrorHelper.
 */
private const val TAG = "DebugData"
