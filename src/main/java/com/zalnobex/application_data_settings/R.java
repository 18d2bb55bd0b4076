package com.zalnobex.application_data_settings;

public final class R {
   private R() {}
}
