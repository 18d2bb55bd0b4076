package com.zalnobex.file_manager;

public final class R {
   private R() {}
}
