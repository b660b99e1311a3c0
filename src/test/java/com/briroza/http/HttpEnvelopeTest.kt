/*
 * For each test, starts an HttpServer on a loopback port and points a minimal HttpApiService
 * subclass at it. Each test then checks the HttpResult that a status and body pair produces. reply
 * sets the volatile fields on the test thread, and the server's handler threads read them. hold
 * and the release latch hold back a response until the client times out. tearDown opens the latch
 * before stopping the server, so a held handler thread can finish.
 */
package com.briroza.http

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.zenbevex.biz.api.DefaultApiWrapper
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * The {code, msg, data} envelope as every server call meets it: HttpApiService's client with
 * ResultTypeCallAdapterFactory, ResultTypeMoshiJsonAdapterFactory and the app's DefaultApiWrapper,
 * against a server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpEnvelopeTest {

    data class Item(val name: String)

    interface Api {
        @GET("item")
        suspend fun item(): HttpResult<Item>

        @GET("any")
        suspend fun any(): HttpResult<Any>
    }

    /**
     * With no interceptor, only the envelope handling takes part in each call.
     */
    private class Service(baseUrl: String) : HttpApiService(baseUrl) {
        val api: Api = createService(Api::class.java)
        override fun getInterceptor(): Interceptor? = null
        override fun getHttpWrapperHandler(): ApiWrapper = DefaultApiWrapper()
    }

    private lateinit var server: HttpServer
    private lateinit var api: Api
    @Volatile private var status = 200
    @Volatile private var body = ""
    @Volatile private var hold = false
    private val release = CountDownLatch(1)

    @Before
    fun setUp() {
        // Port 0 picks a free port, and the real one is read back from server.address to build the
        // base URL.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            if (hold) release.await()
            val bytes = body.toByteArray()
            // In HttpServer, -1 means no body and 0 would mean chunked, so an empty body must send
            // -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
        api = Service("http://127.0.0.1:${server.address.port}/").api
    }

    @After
    fun tearDown() {
        release.countDown()
        server.stop(0)
    }

    /**
     * Sets what the next request receives, then blocks on the suspend call so the test can assert
     * on its result directly.
     */
    private fun <T> reply(status: Int, body: String, call: suspend Api.() -> T): T {
        this.status = status
        this.body = body
        return runBlocking { api.call() }
    }

    @Test
    fun successCodesGiveTheData() {
        assertEquals(
            HttpResult.Success(Item("a")),
            reply(200, """{"code":0,"msg":"ok","data":{"name":"a"}}""") { item() })
        // A code sent as the string "1", with the keys in another order, still counts as success.
        assertEquals(
            HttpResult.Success(Item("b")),
            reply(200, """{"code":"1","data":{"name":"b"},"msg":"ok"}""") { item() })
        assertEquals(
            HttpResult.Success(Item("c")),
            reply(200, """{"code":0,"msg":null,"data":{"name":"c"}}""") { item() })
    }

    @Test
    fun otherCodesGiveTheServerMessageAndCode() {
        assertEquals(
            HttpResult.Failure("验证码错误", 1001),
            reply(200, """{"code":1001,"msg":"验证码错误","data":{}}""") { item() })
    }

    @Test
    fun successWithoutDataIsAFailure() {
        val failure = HttpResult.Failure("response body is null", -1)
        assertEquals(failure, reply(200, """{"code":0,"msg":"ok"}""") { any() })
        // An explicit null data fails the same way as absent data.
        assertEquals(failure, reply(200, """{"code":1,"msg":"ok","data":null}""") { any() })
    }

    @Test
    fun errorBodiesGiveTheirEnvelopeElseTheHttpStatus() {
        assertEquals(
            HttpResult.Failure("busy", 1002),
            reply(500, """{"code":1002,"msg":"busy"}""") { item() })
        // A body that is not JSON becomes the message, with the HTTP status as the code.
        assertEquals(HttpResult.Failure("not found", 404), reply(404, "not found") { item() })
        // An empty body falls back to the status reason phrase.
        assertEquals(HttpResult.Failure("Bad Gateway", 502), reply(502, "") { item() })
    }

    @Test
    fun malformedJsonIsAFormatError() {
        val failure = HttpResult.Failure("数据格式异常", -1)
        assertEquals(failure, reply(200, "not json") { item() })
        assertEquals(failure, reply(200, """{"code":0,"data":"text"}""") { item() })
        // A missing code is a format error even when data is complete.
        assertEquals(failure, reply(200, """{"msg":"no code","data":{"name":"a"}}""") { item() })
    }

    @Test
    fun noAnswerWithinTheClientTimeoutIsATimeout() {
        // The handler now waits on the latch, which only tearDown releases, so no reply arrives
        // before the client gives up.
        hold = true
        assertEquals(HttpResult.Failure("网络连接超时", -1), reply(200, "") { item() })
    }
}
