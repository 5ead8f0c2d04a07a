package com.meltafen.repository.remote.interceptors

import okhttp3.ResponseBody
import java.io.IOException

/**
 * An answer of the backend with an error status.
 */
class APIErrorException(val mResponse: ErrorAnswer?) : IOException("HTTP ${mResponse?.rawResponse?.code}") {

    /**
     * errorBody is a copy read before the answer was closed. It is null when the answer had no
     * body.
     */
    class ErrorAnswer(val rawResponse: okhttp3.Response, val errorBody: ResponseBody?)
}
