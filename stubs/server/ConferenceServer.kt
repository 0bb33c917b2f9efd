/*
 * Requests other than the /ws upgrade go to handle under a lock on the server, the same lock the
 * websocket callbacks and public readers take around the shared maps and session list. handle
 * joins the method and the path after api/ into a route like "GET conferences/c1/news", and each
 * pattern's * matches one segment as a group. A sync answer lists the matching stored items
 * changed after lastSync plus deleted ids, and its own lastSync is a fresh tick; since tick
 * strictly grows, anything changed later, over REST or websocket, turns up in the next sync.
 */
package ru.brirolor.meetup.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.bind.util.ISO8601Utils
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Date
import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the conference back end, which cannot be had here (stubs/server, test-side code).
 * okhttp's MockWebServer serves, on the port that res/values/settings.xml points the app at:
 * ServiceApi under /api/, the sign-in service's token call under /passport/ (a plain stand-in that
 * signs anyone in) and the websocket that WebsocketClient speaks at /ws. The data lives in memory,
 * loaded from conference-data.json; the sync calls answer what changed since the given lastSync.
 *
 * Start it from tests with `ConferenceServer().start()`, or on its own with
 * `mvn -B -q test-compile exec:java` (main below).
 */
class ConferenceServer(dataFile: File = File(DATA_FILE)) {

    companion object {
        const val PORT = 8765
        const val DATA_FILE = "stubs/server/conference-data.json"
        private const val NIL = "00000000-0000-0000-0000-000000000000"
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        @JvmStatic
        fun main(args: Array<String>) {
            ConferenceServer().start()
            println("Conference server on http://localhost:$PORT (api/, passport/, ws)")
            Thread.currentThread().join()
        }
    }

    /** One stored object: its JSON and the time it last changed (or was deleted). */
    private class Item(val json: JsonObject, var changed: Long)

    private class Table {
        val items = LinkedHashMap<String, Item>()
        val deleted = LinkedHashMap<String, Item>()
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val tables = HashMap<String, Table>()
    private val tokens = HashMap<String, String>()
    private val pushTokens = HashMap<String, MutableSet<String>>()
    private val promotionRequests = HashMap<String, JsonObject>()
    private val questionnaireResults = HashMap<String, JsonObject>()
    private val sessions = mutableListOf<Session>()
    private var lastTime = 0L

    init {
        val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
        val loaded = tick()
        data.entrySet().filter { it.value.isJsonArray }.forEach { (name, items) ->
            val table = Table()
            items.asJsonArray.forEach { table.items[it.asJsonObject.string("id")!!] = Item(it.asJsonObject, loaded) }
            tables[name] = table
        }
    }

    fun start(port: Int = PORT) {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path == "/ws") MockResponse().withWebSocketUpgrade(Session())
                    else synchronized(this@ConferenceServer) { handle(request) }
        })
        server.start(port)
    }

    fun shutdown() = server.shutdown()

    /** The questionnaire result that the user last sent for the conference, if any. */
    fun questionnaireResult(conferenceId: String, userId: String): JsonObject? = synchronized(this) { questionnaireResults["$conferenceId/$userId"] }

    /** The push tokens registered for the user. */
    fun pushTokens(userId: String): Set<String> = synchronized(this) { pushTokens[userId].orEmpty().toSet() }

    /** Strictly increasing milliseconds: each change and each sync answer gets its own time. */
    private fun tick(): Long = maxOf(System.currentTimeMillis(), lastTime + 1).also { lastTime = it }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val segments = url.pathSegments()
        val body = request.body.readUtf8()
        if (segments.firstOrNull() == "passport") return passportToken(body)
        if (segments.firstOrNull() != "api") return status(404)
        val route = "${request.method} ${segments.drop(1).joinToString("/")}"
        fun match(pattern: String) = Regex(pattern.replace("*", "([^/]+)")).matchEntire(route)?.groupValues?.drop(1)
        val userId = url.queryParameter("userId") ?: tokens[request.getHeader("Authorization")?.substringAfterLast(' ')]
        val lastSync = url.queryParameter("lastSync")?.toLongOrNull() ?: 0L
        val json = { gson.fromJson(body, JsonObject::class.java) ?: JsonObject() }

        match("POST auth/conference")?.let { return authConference(json()) }
        match("GET conferences")?.let { return sync("conferences", null, lastSync, userId) }
        match("GET conferences/*/reports/*/questions")?.let { (conferenceId, reportId) ->
            return sync("questions", conferenceId, lastSync, userId) { it.string("reportId") == reportId }
        }
        match("GET conferences/*/(chat|consultations|contacts|maps|news|partners|promotions|sections|speakers|reports|questionnaire)")
                ?.let { (conferenceId, table) -> return sync(table, conferenceId, lastSync, userId) }
        match("POST conferences/*/consultations")?.let { (conferenceId) -> return askConsultation(conferenceId, userId, json()) }
        match("POST conferences/*/consultations/*/like")?.let { (conferenceId, id) -> return likeConsultation(conferenceId, id, userId) }
        match("POST conferences/*/promotions/requests")?.let { return requestPromotion(json()) }
        match("POST conferences/*/questionnaire/results")?.let {
            val result = json()
            questionnaireResults["${result.string("conferenceId")}/${result.string("userId")}"] = result
            return status(204)
        }
        match("GET conferences/*/quest")?.let { (conferenceId) ->
            return found(table("quest").items.values.firstOrNull { it.json.string("conferenceId") == conferenceId }?.json)
        }
        match("GET conferences/*/user")?.let { return found(profile(userId)) }
        match("POST conferences/*/push-tokens")?.let { return pushToken(json()) }
        match("DELETE conferences/*/chat/*")?.let { (_, id) -> return if (deleteChatMessage(id)) status(204) else status(404) }
        match("GET users/*")?.let { (id) -> return found(profile(id)) }
        match("GET users/*/bonus")?.let { (id) -> return found(user(id)?.json?.get("bonus")?.asJsonObject) }
        match("PUT users/*")?.let { (id) ->
            val user = user(id) ?: return status(404)
            user.json.add("fio", json().get("fio"))
            user.changed = tick()
            return status(204)
        }
        return status(404)
    }

    // region REST

    private fun sync(name: String, conferenceId: String?, lastSync: Long, userId: String?,
                     filter: (JsonObject) -> Boolean = { true }): MockResponse {
        val table = table(name)
        fun Item.wanted() = changed > lastSync && filter(json) && (conferenceId == null || json.string("conferenceId") == conferenceId)
        return json(JsonObject().apply {
            add("data", JsonArray().apply { table.items.values.filter { it.wanted() }.forEach { add(view(name, it.json, userId)) } })
            add("deleted", JsonArray().apply { table.deleted.values.filter { it.wanted() }.forEach { add(it.json.string("id")) } })
            addProperty("lastSync", tick())
        })
    }

    /** What one user sees of a stored object: the counts and own votes worked out from the stored votes. */
    private fun view(name: String, stored: JsonObject, userId: String?): JsonObject {
        val json = stored.deepCopy()
        val likedBy = json.remove("likedBy")?.asJsonArray
        val votes = json.remove("votes")?.asJsonObject
        when (name) {
            "consultations" -> {
                json.addProperty("likesCount", likedBy?.size() ?: 0)
                json.addProperty("likedByMe", userId != null && likedBy?.contains(JsonPrimitive(userId)) == true)
            }
            "questions" -> {
                json.addProperty("likes", likedBy?.size() ?: 0)
                json.addProperty("likedByMe", userId != null && likedBy?.contains(JsonPrimitive(userId)) == true)
            }
            "reports" -> {
                json.addProperty("rate", average(votes))
                json.addProperty("userRate", votes?.get(userId ?: "")?.asInt ?: 0)
            }
        }
        return json
    }

    private fun authConference(data: JsonObject): MockResponse {
        val login = data.string("login")?.trim() ?: ""
        val conferenceId = data.string("conferenceId") ?: ""
        if (!EMAIL.matches(login) || conferenceId.isEmpty()) return status(400)
        val user = table("users").items.values.firstOrNull {
            it.json.string("email").equals(login, ignoreCase = true) && it.json.string("conferenceId") == conferenceId
        } ?: return status(404)
        val token = UUID.randomUUID().toString()
        val userId = user.json.string("id")!!
        tokens[token] = userId
        return json(JsonObject().apply { addProperty("userId", userId); addProperty("token", token) })
    }

    /** The sign-in service is not rebuilt: any user name and password get a token. */
    private fun passportToken(form: String): MockResponse {
        val fields = form.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        if (fields["username"].isNullOrBlank() || fields["password"].isNullOrBlank()) return status(400)
        return json(JsonObject().apply {
            addProperty("access_token", UUID.randomUUID().toString())
            addProperty("token_type", "Bearer")
            addProperty("refresh_token", UUID.randomUUID().toString())
        })
    }

    private fun askConsultation(conferenceId: String, userId: String?, asked: JsonObject): MockResponse {
        val content = asked.string("content")
        if (content.isNullOrBlank()) return status(400)
        val id = UUID.randomUUID().toString()
        table("consultations").items[id] = Item(JsonObject().apply {
            addProperty("id", id)
            addProperty("conferenceId", conferenceId)
            addProperty("askedBy", userName(userId))
            addProperty("content", content)
            add("answer", null)
            addProperty("hasAnswer", false)
            add("likedBy", JsonArray())
        }, tick())
        return status(204)
    }

    private fun likeConsultation(conferenceId: String, id: String, userId: String?): MockResponse {
        val consultation = table("consultations").items[id] ?: return status(404)
        if (userId == null) return status(400)
        val isLike = toggle(consultation, userId)
        return json(JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("conferenceId", conferenceId)
            addProperty("userId", userId)
            addProperty("adviceQuestionId", id)
            addProperty("isLike", isLike)
        })
    }

    /** One request per user and promotion: a repeated one is a conflict. */
    private fun requestPromotion(request: JsonObject): MockResponse {
        val key = "${request.string("userId")}/${request.string("promotionId")}"
        if (key in promotionRequests) return status(409)
        promotionRequests[key] = request
        return status(204)
    }

    /** Registers newToken for the user and drops oldToken; an empty newToken only unregisters. */
    private fun pushToken(token: JsonObject): MockResponse {
        val userId = token.string("userId") ?: return status(400)
        val userTokens = pushTokens.getOrPut(userId) { mutableSetOf() }
        token.string("oldToken")?.let { userTokens.remove(it) }
        token.string("newToken")?.takeIf { it.isNotEmpty() }?.let { userTokens.add(it) }
        return status(204)
    }

    // endregion

    // region Websocket

    /** One websocket connection: the user it speaks for, the conference whose chat it is in and the report it has joined. */
    private inner class Session : WebSocketListener() {
        lateinit var socket: WebSocket
        var conferenceId = NIL
        var reportId = NIL

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            synchronized(this@ConferenceServer) { sessions.add(this) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@ConferenceServer) { receive(this, gson.fromJson(text, JsonObject::class.java)) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            synchronized(this@ConferenceServer) { sessions.remove(this) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@ConferenceServer) { sessions.remove(this) }
        }
    }

    private fun receive(session: Session, frame: JsonObject) {
        val userId = frame.string("UserId") ?: NIL
        val conferenceId = frame.string("ConferenceId") ?: NIL
        val reportId = frame.string("ReportId") ?: NIL
        val params = frame.getAsJsonObject("Params") ?: JsonObject()
        if (conferenceId != NIL) session.conferenceId = conferenceId
        val reportMembers = { sessions.filter { it.reportId == reportId || it === session } }
        when (frame.string("Command")) {
            "Ping" -> send(listOf(session), NIL, NIL, "Ping")
            "ChangeReport" -> session.reportId = params.string("NewReportId") ?: NIL
            "ChatMessage" -> {
                val message = JsonObject().apply {
                    addProperty("id", params.string("MessageId") ?: UUID.randomUUID().toString())
                    addProperty("conferenceId", conferenceId)
                    addProperty("userIdHash", userIdHash(userId))
                    addProperty("user", userName(userId))
                    addProperty("date", ISO8601Utils.format(Date(), true))
                    addProperty("text", params.string("Text") ?: "")
                }
                table("chat").items[message.string("id")!!] = Item(message, tick())
                sendChatMessage(message, false)
            }
            "NewQuestion" -> {
                val question = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("conferenceId", conferenceId)
                    addProperty("reportId", reportId)
                    addProperty("userId", userId)
                    addProperty("user", userName(userId))
                    addProperty("date", ISO8601Utils.format(Date(), true))
                    addProperty("content", params.string("Content") ?: "")
                    add("likedBy", JsonArray())
                }
                table("questions").items[question.string("id")!!] = Item(question, tick())
                send(reportMembers(), conferenceId, reportId, "NewQuestion", "Content" to question.string("content"),
                        "Date" to question.string("date"), "QuestionId" to question.string("id"), "User" to question.string("user"))
            }
            "QuestionLike" -> {
                val questionId = params.string("QuestionId") ?: ""
                val question = table("questions").items[questionId] ?: return
                val isLiked = toggle(question, userId)
                send(reportMembers(), conferenceId, reportId, "QuestionLike",
                        "QuestionId" to questionId, "Likes" to question.json.getAsJsonArray("likedBy").size().toString())
                send(listOf(session), conferenceId, reportId, "QuestionLikedByUser", "QuestionId" to questionId, "IsLiked" to isLiked.toString())
            }
            "ReportRating" -> {
                val report = table("reports").items[reportId] ?: return
                val votes = report.json.getAsJsonObject("votes") ?: JsonObject().also { report.json.add("votes", it) }
                votes.addProperty(userId, params.string("Rating")?.toIntOrNull() ?: return)
                report.changed = tick()
                send(reportMembers(), conferenceId, reportId, "ReportRating", "Rating" to average(votes).toString())
            }
        }
    }

    /** Deletes a chat message as a moderator would: it is gone from the next sync and the chat is told at once. */
    @Synchronized
    fun deleteChatMessage(id: String): Boolean {
        val chat = table("chat")
        val message = chat.items.remove(id) ?: return false
        message.changed = tick()
        chat.deleted[id] = message
        sendChatMessage(message.json, true)
        return true
    }

    private fun sendChatMessage(message: JsonObject, isDeleted: Boolean) {
        val conferenceId = message.string("conferenceId")!!
        send(sessions.filter { it.conferenceId == conferenceId }, conferenceId, NIL, "ChatMessage",
                "MessageId" to message.string("id"), "UserIdHash" to message.string("userIdHash"), "User" to message.string("user"),
                "Date" to message.string("date"), "Text" to message.string("text"), "IsDeleted" to isDeleted.toString())
    }

    private fun send(to: List<Session>, conferenceId: String, reportId: String, command: String, vararg params: Pair<String, String?>) {
        val frame = JsonObject().apply {
            addProperty("UserId", NIL)
            addProperty("ReportId", reportId)
            addProperty("ConferenceId", conferenceId)
            addProperty("Command", command)
            add("Params", JsonObject().apply { params.forEach { (key, value) -> addProperty(key, value) } })
        }
        val text = gson.toJson(frame)
        to.forEach { it.socket.send(text) }
    }

    // endregion

    private fun table(name: String) = tables.getOrPut(name) { Table() }

    private fun user(id: String) = table("users").items[id]

    /** A user as ApiUser carries it: the stored bonus info is served apart. */
    private fun profile(id: String?) = id?.let { user(it) }?.json?.deepCopy()?.apply { remove("bonus") }

    private fun userName(userId: String?): String {
        val fio = userId?.let { user(it) }?.json?.getAsJsonObject("fio") ?: return ""
        return listOfNotNull(fio.string("name"), fio.string("surname")).joinToString(" ")
    }

    /** As the app's SessionRepository hashes the user id: SHA-256 of it without dashes, in lowercase hex. */
    private fun userIdHash(userId: String): String {
        val source = userId.replace("-", "")
        if (source.length < 32) return ""
        return MessageDigest.getInstance("SHA-256").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** Adds the user to the item's likedBy, or takes them off it; true when it is now liked. */
    private fun toggle(item: Item, userId: String): Boolean {
        val likedBy = item.json.getAsJsonArray("likedBy") ?: JsonArray().also { item.json.add("likedBy", it) }
        val like = JsonPrimitive(userId)
        val isLike = !likedBy.remove(like)
        if (isLike) likedBy.add(like)
        item.changed = tick()
        return isLike
    }

    private fun average(votes: JsonObject?): Double {
        val values = votes?.entrySet()?.map { it.value.asDouble } ?: emptyList()
        return if (values.isEmpty()) 0.0 else values.average()
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun found(json: JsonElement?) = if (json == null) status(404) else json(json)

    private fun json(json: JsonElement) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(json))

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
