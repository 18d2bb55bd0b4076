package com.zalnobex.remote_data_source;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }
}
