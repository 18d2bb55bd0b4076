/*
 * Turns a repository error into the coarser DomainError, logging one info line per case. The five
 * database cases all become LOCAL_DATA_ERROR, the four server-response cases become
 * REMOTE_DATA_ERROR, and the connection case becomes NETWORK_CONNECTION_INTERRUPTED_ERROR.
 */
package com.zalnobex.domain.util

import android.util.Log
import com.zalnobex.domain.data.Repository

/**
 * This tag is the same "DebugData" string that the debug dumps use, so filtering logcat by it
 * shows these error lines mixed in with that output.
 */
private const val TAG = "DebugData"
class TreatRepositoryErrorHelper {
    companion object {
        /**
         * The original Repository.Error is not passed on, so callers see only the coarse kind. No
         * branch returns NETWORK_CONNECTION_UNAVAILABLE_ERROR or
         * CODE_TO_DELETE_FILES_INCORRECT_ERROR.
         */
        fun treatError(error: Repository.Error): DomainError {
            return when(error){
                Repository.Error.CREATING_MODEL_ERROR -> {
                    Log.i(TAG, "Error: creating models on database.")
                    DomainError.LOCAL_DATA_ERROR
                }
                Repository.Error.UPDATING_MODEL_ERROR -> {
                    Log.i(TAG, "Error: updating models on database.")
                    DomainError.LOCAL_DATA_ERROR
                }
                Repository.Error.CREATING_OR_UPDATING_MODEL_ERROR -> {
                    Log.i(TAG, "Error: creating or updating models on database.")
                    DomainError.LOCAL_DATA_ERROR
                }
                Repository.Error.DELETING_MODEL_ERROR -> {
                    Log.i(TAG, "Error: deleting models on database.")
                    DomainError.LOCAL_DATA_ERROR
                }
                Repository.Error.LOADING_MODEL_ERROR -> {
                    Log.i(TAG, "Error: loading models from database.")
                    DomainError.LOCAL_DATA_ERROR
                }
                Repository.Error.EMPTY_DATA_ERROR -> {
                    Log.i(TAG, "Error: empty data from remote server.")
                    DomainError.REMOTE_DATA_ERROR
                }
                Repository.Error.BAD_REQUEST_ERROR -> {
                    Log.i(TAG, "Error: bad request from remote server.")
                    DomainError.REMOTE_DATA_ERROR
                }
                Repository.Error.WRONG_PARAMETER_SPECIFICATION_ERROR -> {
                    Log.i(TAG, "Error: wrong parameter specification to get data from remote server.")
                    DomainError.REMOTE_DATA_ERROR
                }
                Repository.Error.PARSE_DATA_ERROR -> {
                    Log.i(TAG, "Error: parsing data from remote server.")
                    DomainError.REMOTE_DATA_ERROR
                }
                Repository.Error.NETWORK_CONNECTION_ERROR -> {
                    Log.i(TAG, "Error: network connections interrupted.")
                    DomainError.NETWORK_CONNECTION_INTERRUPTED_ERROR
                }
                else -> {
                    Log.i(TAG, "Error: unknown.")
                    DomainError.UNKNOWN_ERROR
                }
            }
        }
    }
}
