package com.zalnobex.domain;

public final class R {
   private R() {}
}
