package com.zalnobex.local_data_source.dao

/**
 * Marks a DAO query parameter that holds a row id (a primary or foreign key value).
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class IdType
