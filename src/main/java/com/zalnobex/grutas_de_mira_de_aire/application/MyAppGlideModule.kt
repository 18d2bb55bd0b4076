/*
 * Registers Glide's generated API for the app through an empty AppGlideModule.
 */
package com.zalnobex.grutas_de_mira_de_aire.application

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@Suppress("UNUSED")
@GlideModule
class MyAppGlideModule: AppGlideModule() {
}
