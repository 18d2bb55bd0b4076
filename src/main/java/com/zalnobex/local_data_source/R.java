package com.zalnobex.local_data_source;

public final class R {
    private R() {}
}
