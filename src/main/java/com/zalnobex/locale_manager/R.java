package com.zalnobex.locale_manager;

/* Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() { }
}
