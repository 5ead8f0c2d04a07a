package com.meltafen

import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.interceptors.APIErrorException
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestApp.fresh(app)

    @Test
    fun savedTokenSignsTheCallsToTheBackend() {
        assertEquals(60L, APIServiceFactory.getApiInit().getInit().blockingFirst().otpInterval)

        val api = APIServiceFactory.getApiFlow()
        api.requestCode(EmailPhoneRequest(email = "ann@example.com", lang = "en")).blockingFirst()
        val code = TestApp.backend.codeFor("ann@example.com")
        val answer = api.requestVerify(VerfiyRequest(email = "ann@example.com", code = code)).blockingFirst()
        // The verify answer is a raw body that is parsed by hand for the token; the profile call
        // below succeeds only once this token is saved.
        setToken(app, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)

        assertEquals("ann@example.com", api.getProfileInfo().blockingFirst().email)
    }

    @Test
    fun errorAnswersBecomeApiErrorExceptionsWithTheirBody() {
        // With an empty token the profile call is refused with 401.
        setToken(app, "")
        assertEquals(401, statusOf { APIServiceFactory.getApiFlow().getProfileInfo().blockingFirst() }.rawResponse.code)

        val wrongCode = statusOf {
            APIServiceFactory.getApiFlow().requestVerify(VerfiyRequest(email = "bob@example.com", code = "0000")).blockingFirst()
        }
        assertEquals(400, wrongCode.rawResponse.code)
        val error = Gson().fromJson(wrongCode.errorBody!!.string(), ErrorResponse::class.java)
        assertEquals(2005, error.error)
        assertTrue(error.i18n == "otp_wrong_code")
    }

    /**
     * Returns the error answer of a call that must fail. If the cause is not an APIErrorException,
     * the cast throws and the test fails.
     */
    private fun statusOf(call: () -> Unit): APIErrorException.ErrorAnswer {
        try {
            call()
        } catch (e: RuntimeException) {
            // RxJava's blocking calls wrap checked exceptions
            return ((e.cause ?: e) as APIErrorException).mResponse!!
        }
        fail("the call did not fail")
        // fail already throws, but the compiler sees it as returning normally, so this throw ends
        // the function for the type checker.
        throw AssertionError()
    }
}
