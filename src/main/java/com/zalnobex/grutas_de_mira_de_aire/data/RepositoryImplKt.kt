package com.zalnobex.grutas_de_mira_de_aire.data

/**
 * Shared log tag for every save message from this repository.
 */
private const val TAG = "RepositoryImpl"
