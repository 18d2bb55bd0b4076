package com.zalnobex.network_connection_manager;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }
}
