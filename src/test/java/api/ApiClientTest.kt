package api

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class ApiClientTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApiClient(server.url("/").toString(), null, OkHttpClient())

    @After
    fun stop() = server.shutdown()

    private fun json(status: Int, body: String) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body)

    @Test
    fun signInSetsTheTokenThatTheNextCallSends() = runBlocking {
        server.enqueue(json(200, """{"token":"t-1","user":{"id":7,"name":"ann","isAdmin":false}}"""))
        server.enqueue(json(200, """{"continueWatching":[]}"""))

        val login = client.authenticate("ann", "secret", "tv")
        client.getHome()

        assertEquals("ann", login.user.name)
        val signIn = server.takeRequest()
        assertEquals("/api/auth/login", signIn.path)
        assertNull(signIn.getHeader("Authorization"))
        assertTrue(signIn.body.readUtf8().contains("\"username\":\"ann\""))
        assertEquals("Bearer t-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun aCallWithoutATokenFailsWith401BeforeAnyRequest() = runBlocking {
        try {
            client.getHome()
            fail("no token must fail")
        } catch (error: ApiException) {
            assertEquals(401, error.statusCode)
        }
        assertEquals(0, server.requestCount)
    }

    @Test
    fun quirks404IsNullWhileOtherErrorsThrowTheServersCodeAndMessage() = runBlocking {
        client.accessToken = "t"
        server.enqueue(json(404, """{"error":{"code":"not_found","message":"none"}}"""))
        server.enqueue(json(503, """{"error":{"code":"busy","message":"try later"}}"""))

        assertNull(client.getClientQuirks("androidtv"))
        try {
            client.getClientQuirks("androidtv")
            fail("503 must throw")
        } catch (error: ApiException) {
            assertEquals(503, error.statusCode)
            assertEquals("busy", error.errorCode)
            assertEquals("try later", error.message)
        }
    }

    @Test
    fun aBodyThatCannotBeDecodedThrowsApiException() = runBlocking {
        server.enqueue(json(200, """{"name":"only a name"}"""))
        try {
            client.getServerInfo()
            fail("a body without version must not decode")
        } catch (error: ApiException) {
            assertEquals(200, error.statusCode)
        }
    }

    @Test
    fun queryDropsBlankValuesAndEncodesTheRest() {
        assertEquals(
            "/api/movies?limit=20&letter=A%26B&watched=false",
            ApiClient.query("/api/movies", "limit" to 20, "search" to " ", "genre" to null, "letter" to "A&B", "watched" to false),
        )
        assertEquals("/api/movies", ApiClient.query("/api/movies", "search" to ""))
    }
}
