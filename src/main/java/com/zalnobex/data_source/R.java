package com.zalnobex.data_source;

public final class R {
   private R() {}
}
