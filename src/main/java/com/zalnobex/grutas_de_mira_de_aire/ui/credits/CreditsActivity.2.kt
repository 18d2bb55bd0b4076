package com.zalnobex.grutas_de_mira_de_aire.ui.credits

private const val OFFSET_TOOLBAR_IN_DP = 56f
/**
 * License page addresses, one for each library named by its constant, kept together for the
 * credits screen.
 */
private const val GLIDE = "https://github.com/bumptech/glide/blob/master/LICENSE"
private const val GSON = "https://github.com/google/gson/blob/master/LICENSE"
private const val OKHTTP = "https://github.com/square/okhttp/blob/master/LICENSE.txt"
private const val RETROFIT = "https://github.com/square/retrofit/blob/master/LICENSE.txt"
private const val JSOUP = "https://jsoup.org/license"
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.credits.unexpected_error_dialog"
