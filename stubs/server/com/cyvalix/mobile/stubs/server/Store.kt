// Stand-in for the backend server: the in-memory store of the server stand-in (tenant, records,
// state flows, files, notes, work-order lines, bookings, sessions), seeded from seed.json.
package com.cyvalix.mobile.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO

// ---- small JSON helpers shared by the server files ----
internal fun je(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is String -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), je(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(je(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun jo(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, je(v)) } }
internal fun ja(items: Iterable<Any?>) = je(items) as JsonArray
internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.a(k: String): JsonArray? = get(k)?.takeIf { it.isJsonArray }?.asJsonArray
internal fun JsonObject.l(k: String): Long? = get(k).id()
internal fun JsonObject.d(k: String): Double? = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
internal fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asString == "true"
internal fun JsonArray?.objs(): List<JsonObject> = this?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
internal fun JsonElement?.id(): Long? = when {
    this == null || isJsonNull -> null
    isJsonPrimitive -> asString.trim('"').toDoubleOrNull()?.toLong()
    isJsonObject -> asJsonObject.get("id").id()
    else -> null
}

/** An error the API answers with {"type":"API","message":...} and this HTTP code. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

class StoredFile(val id: Long, val name: String, val type: String, val bytes: ByteArray, val key: String)

class Mod(val name: String, val def: JsonObject) {
    val id = def.l("moduleId") ?: 0L
    val records = ArrayList<JsonObject>()
    var nextLocalId = 1L
    val fields = def.a("fields").objs()
    val states = def.a("states").objs()
    val transitions = def.a("transitions").objs()
    val approval = def.o("approval")
    val forms = def.a("forms").objs()
    val notesModule = def.s("notes") ?: "${name}notes"
    val attModule = def.s("attachments") ?: "${name}attachments"
    fun state(id: Long?) = states.firstOrNull { it.l("id") == id }
    fun record(id: Long?) = records.firstOrNull { it.l("id") == id }
    val mainField: String get() = fields.firstOrNull { it.b("main") }?.s("name") ?: "name"
}

class Store(seedText: String, val baseUrl: String) {
    private val now get() = System.currentTimeMillis()
    val seed: JsonObject = times(JsonParser.parseString(seedText)).asJsonObject
    val org: JsonObject = seed.o("org")!!
    val user: JsonObject = seed.o("user")!!
    val zone: ZoneId = ZoneId.of(org.s("timezone") ?: "UTC")
    private val ids = AtomicLong(seed.l("firstId") ?: 10000L)
    val mods = LinkedHashMap<String, Mod>()
    private val aliases = seed.o("aliases")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
    val sessions = HashMap<String, String>()
    val files = HashMap<Long, StoredFile>()
    private val notes = HashMap<String, JsonArray>()
    private val attachments = HashMap<String, JsonArray>()
    private val activity = HashMap<Long, JsonArray>()
    val sections = seed.a("taskSections").objs().toMutableList()
    val tasks = seed.a("tasks").objs().toMutableList()
    val customCosts = ArrayList<JsonObject>()
    val lines = HashMap<String, ArrayList<JsonObject>>()
    private val booked = HashMap<Long, Long>()
    val inventory: JsonObject = seed.o("inventory") ?: JsonObject()
    private val tabModules = seed.o("layout")?.a("groups").objs().flatMap { it.a("tabs").objs() }.mapNotNull { it.s("module") }.toSet()

    /** Seed strings "@+2d", "@-3h", "@+30m", "@0d" become epoch milliseconds relative to now. */
    private fun times(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().apply { e.asJsonObject.entrySet().forEach { (k, v) -> add(k, times(v)) } }
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(times(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString -> Regex("^@([+-]?\\d+)([dhm])$").find(e.asString)?.let { m ->
            val unit = mapOf("d" to 86_400_000L, "h" to 3_600_000L, "m" to 60_000L)[m.groupValues[2]]!!
            JsonPrimitive(now + m.groupValues[1].toLong() * unit)
        } ?: e
        else -> e
    }

    private fun png(hex: String): ByteArray {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color.decode(hex); fillRect(0, 0, 96, 96); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun nextId() = ids.incrementAndGet()
    fun mod(name: String?): Mod? = name?.let { mods[it] ?: mods[aliases[it]] }
    fun record(id: Long?): Pair<Mod, JsonObject>? {
        mods.values.forEach { m -> m.record(id)?.let { return m to it } }
        return null
    }

    fun person(ouid: Long?) = mod("people")!!.record(ouid) ?: mod("people")!!.record(user.l("ouid"))!!
    fun userRef(ouid: Long? = user.l("ouid")) = person(ouid).let { p -> jo("id" to p.l("id"), "ouid" to p.l("id"), "uid" to p.l("id"), "name" to p.s("name"), "email" to p.s("email"), "phone" to p.s("phone")) }

    // ---------------- lookups ----------------
    private val defaultLookups = mapOf(
        "assignedTo" to "people", "requester" to "people", "sysCreatedBy" to "people", "sysModifiedBy" to "people",
        "reservedFor" to "people", "host" to "people", "assignmentGroup" to "groups", "resource" to "resource",
        "facility" to "facility", "visitorType" to "visitortype", "priority" to "ticketpriority", "site" to "site",
        "space" to "basespace", "building" to "building", "floor" to "floor", "vendor" to "vendors",
        "neighbourhood" to "neighbourhood", "location" to "basespace"
    )

    fun primary(m: Mod?, r: JsonObject): String =
        listOfNotNull(m?.mainField, "name", "displayName", "subject", "title", "visitorName", "contactName", "fileFileName")
            .firstNotNullOfOrNull { r.s(it) } ?: "#${r.l("id")}"

    private val auditKeys = setOf("data", "localId", "orgId", "moduleId", "sysCreatedTime", "createdTime", "modifiedTime", "sysCreatedBy", "sysModifiedBy", "requester")

    fun lookup(module: String, id: Long): JsonObject? {
        if (module == "resource") return lookup("basespace", id) ?: lookup("asset", id)
        if (module == "groups") return seed.a("groups").objs().firstOrNull { it.l("groupId") == id }?.let { jo("id" to id, "name" to it.s("name"), "primaryValue" to it.s("name")) }
        val m = mod(module) ?: return null
        val r = m.record(id) ?: return null
        val o = JsonObject()
        r.entrySet().forEach { (k, v) -> if (!v.isJsonArray && k !in auditKeys) o.add(k, v.deepCopy()) }
        val pv = primary(m, r)
        o.addProperty("primaryValue", pv)
        if (!o.has("name")) o.addProperty("name", pv)
        if (!o.has("displayName")) o.addProperty("displayName", pv)
        return o
    }

    /** Replaces {"id":X} references (top level and inside "data") by the full lookup objects. */
    private fun resolve(m: Mod, rec: JsonObject) {
        fun module(k: String) = m.fields.firstOrNull { it.s("name") == k }?.s("lookup") ?: defaultLookups[k]
        fun fix(obj: JsonObject) = obj.entrySet().toList().forEach { (k, v) ->
            val lm = module(k) ?: return@forEach
            val metaLookup = m.fields.any { it.s("name") == k && it.s("lookup") != null }
            if ((v.isJsonObject && v.asJsonObject.size() == 1) || (metaLookup && v.isJsonPrimitive)) v.id()?.let { lookup(lm, it) }?.let { obj.add(k, it) }
            if (v.isJsonArray) obj.add(k, ja(v.asJsonArray.map { e -> (if (e.isJsonObject && e.asJsonObject.size() == 1) e.id()?.let { lookup(lm, it) } else null) ?: e }))
        }
        fix(rec)
        rec.o("data")?.let { fix(it) }
    }

    // ---------------- records ----------------
    private fun prepare(m: Mod, rec: JsonObject, created: Long?) {
        rec.addProperty("orgId", org.l("orgId"))
        rec.addProperty("moduleId", m.id)
        if (m.name !in tabModules) return resolve(m, rec)   // lookup modules keep their seed fields
        val t = rec.l("sysCreatedTime") ?: created ?: now
        if (rec.l("localId") == null) rec.addProperty("localId", m.nextLocalId++)
        rec.addProperty("sysCreatedTime", t)
        rec.addProperty("createdTime", t)
        if (!rec.has("modifiedTime")) rec.addProperty("modifiedTime", t)
        val by = rec.l("sysCreatedBy") ?: user.l("ouid")
        rec.add("sysCreatedBy", userRef(by))
        rec.add("sysModifiedBy", userRef(by))
        if (m.name == "workorder") {
            if (!rec.has("requester")) rec.add("requester", userRef(by))
            listOf("siteId" to (org.l("defaultSiteId") ?: 1L), "sourceType" to 10, "timerEnabled" to false, "urgencyEnum" to "NOT_URGENT")
                .forEach { (k, v) -> if (!rec.has(k) || rec.get(k).isJsonNull) rec.add(k, je(v)) }
        }
        rec.l("fileId")?.let { files[it] }?.let { f ->   // documents: the stored file's name, type and urls
            rec.addProperty("fileFileName", f.name); rec.addProperty("fileContentType", f.type)
            rec.addProperty("fileUrl", previewUrl(f.id)); rec.addProperty("fileDownloadUrl", downloadUrl(f))
        }
        rec.l("photoId")?.let { files[it] }?.let { f -> rec.addProperty("previewUrl", previewUrl(f.id)); rec.addProperty("photoUrl", previewUrl(f.id)) }
        resolve(m, rec)
        if (m.states.isNotEmpty()) setState(m, rec, rec.l("state") ?: m.def.l("initialState") ?: m.states[0].l("id"), created != null)
        rec.remove("state")
        if (m.approval != null && rec.has("approvalFlowId")) setState(m, rec, m.approval.l("state"), created != null)
        log(rec.l("id")!!, 1, "Created ${m.def.s("displayName") ?: m.name} #${rec.l("localId")}", null, by, t)
    }

    private fun setState(m: Mod, rec: JsonObject, stateId: Long?, stamp: Boolean = true) {
        val st = m.state(stateId) ?: return
        val name = st.s("name")
        rec.add("moduleState", jo("id" to st.l("id"), "displayName" to name, "primaryValue" to name, "status" to st.s("status")))
        rec.add("status", jo("id" to st.l("id"), "displayName" to name, "status" to name, "typeCode" to st.l("typeCode"), "type" to st.s("status")?.uppercase()))
        rec.addProperty("isRecordLocked", st.b("recordLocked"))
        if (stamp) st.s("timeField")?.let { rec.addProperty(it, now) }
        if (m.name == "facilitybooking" && st.s("status") == "closed") booked.values.removeIf { it == rec.l("id") }
    }

    fun create(moduleName: String, data: JsonObject): JsonObject {
        val m = mod(moduleName) ?: throw ApiError(404, "Unknown module $moduleName")
        val rec = data.deepCopy()
        val files = rec.remove("ticketattachments")
        rec.addProperty("id", nextId())
        rec.addProperty("localId", m.nextLocalId++)
        rec.addProperty("sysCreatedBy", user.l("ouid"))
        rec.entrySet().toList().forEach { (k, v) ->   // ticket notes given on the form
            if (v.isJsonArray && v.asJsonArray.objs().any { it.has("body") && it.has("createdTime") }) {
                rec.remove(k); v.asJsonArray.objs().forEach { n -> n.s("body")?.let { addNote(m.notesModule, rec.l("id")!!, it) } }
            }
        }
        if (m.approval?.b("onCreate") == true) rec.addProperty("approvalFlowId", m.approval.l("id"))
        if (m.name == "facilitybooking") book(rec)
        prepare(m, rec, now)
        m.records.add(rec)
        if (files != null && files.isJsonArray) files.asJsonArray.objs().forEach { f -> f.l("fileId")?.let { link(m.attModule, rec.l("id")!!, it, 0) } }
        return rec
    }

    /** Views hold records whose state status matches the view's "status" (no status: every record). */
    fun list(m: Mod, view: String?): List<JsonObject> {
        val st = m.def.a("views").objs().firstOrNull { it.s("name") == view }?.s("status")
        return m.records.filter { st == null || it.o("moduleState")?.s("status") == st }.sortedByDescending { it.l("id") }
    }

    fun withTotals(m: Mod, rec: JsonObject): JsonObject {
        val r = rec.deepCopy()
        if (m.name == "workorder") {
            val id = rec.l("id")
            val own = tasks.filter { it.l("parentTicketId") == id }
            r.addProperty("noOfTasks", own.size)
            r.addProperty("noOfClosedTasks", own.count { it.o("status")?.s("type") == "CLOSED" })
            r.addProperty("totalCost", costRows(id!!).sumOf { it.d("cost") ?: 0.0 })
        }
        return r
    }

    // ---------------- state flow and approvals ----------------
    fun availableStates(m: Mod?, id: Long?): JsonObject {
        val rec = m?.record(id) ?: return jo("states" to JsonArray(), "currentState" to JsonObject())
        val cur = m.state(rec.o("moduleState")?.l("id"))
        val states = if (rec.has("approvalFlowId")) emptyList() else m.transitions.filter { it.l("from") == cur?.l("id") }.map {
            jo("id" to it.l("id"), "formId" to (it.l("formId") ?: -1L), "stateFlowId" to 1, "name" to it.s("name"),
                "form" to it.l("formId")?.let { f -> formJson(m, f) })
        }
        return jo("states" to states, "currentState" to (cur?.let { currentState(it) } ?: JsonObject()))
    }

    private fun currentState(st: JsonObject) = jo(
        "id" to st.l("id"), "displayName" to st.s("name"), "status" to st.s("name"),
        "typeCode" to st.l("typeCode"), "recordLocked" to st.b("recordLocked")
    )

    fun approvalStates(m: Mod?, id: Long?): JsonObject {
        val rec = m?.record(id)
        val ap = m?.approval
        if (rec == null || ap == null || !rec.has("approvalFlowId")) return jo("currentState" to JsonObject(), "states" to JsonArray(), "pendingApprovalList" to JsonArray(), "approvalRule" to jo("name" to ""))
        return jo(
            "currentState" to (m.state(rec.o("moduleState")?.l("id"))?.let { currentState(it) } ?: JsonObject()),
            "states" to ap.a("transitions").objs().map {
                jo("id" to it.l("id"), "formId" to (it.l("formId") ?: -1L), "name" to it.s("name"), "form" to it.l("formId")?.let { f -> formJson(m, f) },
                    "buttonType" to it.l("buttonType"), "fromStateId" to ap.l("state"), "toStateId" to it.l("to"))
            },
            "pendingApprovalList" to ap.get("approvers"), "approvalRule" to jo("name" to ap.s("name"))
        )
    }

    /** Applies a state transition or an approval transition; returns an error text or null. */
    fun transition(m: Mod, id: Long, stateTransition: Long?, approvalTransition: Long?, data: JsonObject?): String? {
        val rec = m.record(id) ?: return "Record $id not found"
        val old = rec.o("moduleState")?.s("displayName")
        val comment = data?.s("comment") ?: data?.o("data")?.s("comment")
        if (approvalTransition != null) {
            val t = m.approval?.a("transitions").objs().firstOrNull { it.l("id") == approvalTransition }
                ?: return "Unknown approval action"
            if (!rec.has("approvalFlowId")) return "This record is not waiting for approval"
            rec.remove("approvalFlowId")
            setState(m, rec, t.l("to"))
            log(id, 29, "Approval action \"${t.s("name")}\" by ${user.s("name")}", jo("Comment" to (comment ?: t.s("name"))))
        } else {
            val cur = rec.o("moduleState")?.l("id")
            val t = m.transitions.firstOrNull { it.l("id") == stateTransition } ?: return "Unknown transition"
            if (rec.has("approvalFlowId")) return "This record is waiting for approval"
            if (t.l("from") != cur) return "'${t.s("name")}' is not possible from the state $old"
            setState(m, rec, t.l("to"))
        }
        data?.let { merge(m, rec, it) }
        rec.addProperty("modifiedTime", now)
        log(id, 26, "Updated Status", jo("oldValue" to old, "newValue" to rec.o("moduleState")?.s("displayName")))
        return null
    }

    fun update(m: Mod, id: Long, data: JsonObject): JsonObject {
        val rec = m.record(id) ?: throw ApiError(404, "Record $id not found")
        merge(m, rec, data)
        rec.addProperty("modifiedTime", now)
        return rec
    }

    private fun merge(m: Mod, rec: JsonObject, data: JsonObject) {
        data.entrySet().forEach { (k, v) ->
            when {
                k in setOf("formId", "siteId", "id", "moduleState", "status") -> {}
                k == "data" && v.isJsonObject -> { val d = rec.o("data") ?: JsonObject().also { rec.add("data", it) }; v.asJsonObject.entrySet().forEach { (a, b) -> d.add(a, b) } }
                else -> rec.add(k, v)
            }
        }
        resolve(m, rec)
    }

    // ---------------- notes, files, attachments, activity ----------------
    fun notes(module: String, parentId: Long) = notes[module + ":" + parentId] ?: JsonArray()

    fun addNote(module: String, parentId: Long, body: String): JsonObject {
        val n = jo("id" to nextId(), "body" to body, "parentId" to parentId, "createdTime" to now, "createdBy" to userRef())
        notes.getOrPut(module + ":" + parentId) { JsonArray() }.add(n)
        if (record(parentId) != null) log(parentId, 9, "Comment added", jo("Comment" to body))
        return n
    }

    fun addFile(name: String, type: String, bytes: ByteArray): StoredFile {
        val id = nextId()
        return StoredFile(id, name, type, bytes, UUID.randomUUID().toString().replace("-", "")).also { files[id] = it }
    }

    fun previewUrl(fileId: Long) = "/files/$fileId/preview"
    fun downloadUrl(f: StoredFile) = "$baseUrl/files/${f.id}/download?key=${f.key}"

    fun link(module: String, recordId: Long, fileId: Long, type: Long): JsonObject {
        val f = files[fileId] ?: throw ApiError(400, "Unknown file $fileId")
        val a = jo(
            "id" to nextId(), "fileId" to f.id, "fileName" to f.name, "contentType" to f.type, "previewUrl" to previewUrl(f.id),
            "originalUrl" to previewUrl(f.id), "downloadUrl" to downloadUrl(f), "type" to type, "attachmentType" to type,
            "recordId" to recordId, "createdTime" to now
        )
        attachments.getOrPut("$module:$recordId") { JsonArray() }.add(a)
        if (module == "taskattachments") tasks.firstOrNull { it.l("id") == recordId }?.let { it.addProperty("noOfAttachments", (it.l("noOfAttachments") ?: 0) + 1) }
        return a
    }

    fun attachments(module: String, recordId: Long) = attachments["$module:$recordId"] ?: JsonArray()

    fun log(recordId: Long, type: Int, message: String, info: JsonObject?, by: Long? = user.l("ouid"), time: Long = now) {
        activity.getOrPut(recordId) { JsonArray() }.add(jo("sysModifiedTime" to time, "type" to type, "doneBy" to jo("ouid" to by), "message" to message, "info" to (info ?: JsonObject())))
    }

    fun activity(recordId: Long) = activity[recordId] ?: JsonArray()

    // ---------------- facility slots and bookings ----------------
    private fun slotId(facilityId: Long, start: Long) = facilityId * 100_000_000L + start / 60_000L

    fun slots(fac: JsonObject, from: Long, to: Long): JsonArray {
        val fid = fac.l("id")!!
        val dur = fac.l("slotDuration") ?: 3_600_000L
        val out = JsonArray()
        var day = Instant.ofEpochMilli(from).atZone(zone).toLocalDate()
        val last = Instant.ofEpochMilli(to).atZone(zone).toLocalDate()
        while (!day.isAfter(last)) {
            fac.a("weekDayAvailabilities").objs().filter { it.s("dayOfWeekEnum") == day.dayOfWeek.name }.forEach { av ->
                var s = day.atTime(LocalTime.parse(av.s("startTime"))).atZone(zone).toInstant().toEpochMilli()
                val end = day.atTime(LocalTime.parse(av.s("endTime"))).atZone(zone).toInstant().toEpochMilli()
                while (s + dur <= end) {
                    val sid = slotId(fid, s)
                    if (s >= from && s < to && sid !in booked) out.add(jo("id" to sid, "slotStartTime" to s, "slotEndTime" to s + dur))
                    s += dur
                }
            }
            day = day.plusDays(1)
        }
        return out
    }

    /** Takes the slots a booking names (slotList/slots/bookingSlots: ids, {id}, {slot:{id}} or {slotStartTime}). */
    private fun book(rec: JsonObject) {
        val fac = mod("facility")!!.record(rec.get("facility").id()) ?: throw ApiError(400, "Choose a facility")
        val dur = fac.l("slotDuration") ?: 3_600_000L
        val wanted = listOf("slotList", "slots", "bookingSlots").flatMap { rec.a(it)?.toList() ?: emptyList() }.mapNotNull { e ->
            val o = if (e.isJsonObject) e.asJsonObject.let { it.o("slot") ?: it } else null
            o?.l("slotStartTime")?.let { slotId(fac.l("id")!!, it) } ?: e.id()
        }
        if (wanted.isEmpty()) throw ApiError(400, "Choose at least one time slot")
        wanted.firstOrNull { it in booked }?.let { throw ApiError(409, "The chosen slot is already booked") }
        val times = wanted.map { (it % 100_000_000L) * 60_000L }.sorted()
        wanted.forEach { booked[it] = rec.l("id")!! }
        rec.add("slotList", ja(wanted.sorted().zip(times).map { (sid, t) -> jo("id" to sid, "slotStartTime" to t, "slotEndTime" to t + dur) }))
        listOf("slots", "bookingSlots").forEach { rec.remove(it) }
        if (rec.l("bookingDate") == null) rec.addProperty("bookingDate", times.first())
        if (rec.l("noOfAttendees") == null) rec.addProperty("noOfAttendees", 1)
    }

    fun bookedFor(fid: Long) = booked.entries.filter { it.key / 100_000_000L == fid }

    // ---------------- forms ----------------
    private val types = mapOf(
        "STRING" to Triple("TEXTBOX", 1, "String"), "LARGE_TEXT" to Triple("TEXTAREA", 2, "String"),
        "NUMBER" to Triple("NUMBER", 3, "Number"), "DECIMAL" to Triple("NUMBER", 4, "Decimal"),
        "BOOLEAN" to Triple("DECISION_BOX", 5, "Boolean"), "DATE" to Triple("DATE", 6, "Date"),
        "DATE_TIME" to Triple("DATETIME", 7, "DateTime"), "LOOKUP" to Triple("LOOKUP_SIMPLE", 8, "Lookup"),
        "ENUM" to Triple("SELECTBOX", 9, "Enum"), "FILE" to Triple("FILE", 10, "File"),
        "MULTI_LOOKUP" to Triple("MULTI_LOOKUP_SIMPLE", 11, "MultiLookup"), "MULTI_ENUM" to Triple("SELECTBOX", 12, "MultiEnum")
    )

    fun metaField(x: JsonObject): JsonObject {
        val t = types[x.s("type") ?: "STRING"]!!
        return jo(
            "id" to x.l("id"), "name" to x.s("name"), "displayName" to x.s("label"), "displayTypeInt" to t.second,
            "displayType" to jo("_name" to t.first), "default" to !x.b("custom"), "mainField" to x.b("main"),
            "dataTypeEnum" to jo("typeAsInt" to t.second, "typeAsString" to t.third),
            "lookupModule" to x.s("lookup")?.let { jo("name" to it) }, "enumMap" to x.get("enumMap")
        )
    }

    fun moduleJson(name: String): JsonObject {
        val m = mod(name)
        return jo(
            "createdTime" to 0, "criteriaId" to -1, "custom" to false, "dataInterval" to -1, "description" to "",
            "displayName" to (m?.def?.s("displayName") ?: name), "extendedModuleIds" to JsonArray(), "hideFromParents" to false,
            "moduleId" to (m?.id ?: -1L), "name" to name, "orgId" to org.l("orgId"), "showAsView" to false,
            "stateFlowEnabled" to (m?.states?.isNotEmpty() == true), "tableName" to name, "trashEnabled" to false,
            "type" to 1, "typeEnum" to "BASE_ENTITY"
        )
    }

    fun form(formId: Long?): Pair<Mod, JsonObject>? {
        mods.values.forEach { m -> m.forms.firstOrNull { it.l("id") == formId }?.let { return m to it } }
        return null
    }

    fun formJson(m: Mod, formId: Long): JsonObject? = m.forms.firstOrNull { it.l("id") == formId }?.let { formJson(m, it) }

    fun formJson(m: Mod, f: JsonObject): JsonObject {
        val fid = f.l("id")!!
        return jo(
            "id" to fid, "name" to f.s("name"), "displayName" to f.s("displayName"), "formType" to (f.l("formType") ?: 3L),
            "module" to moduleJson(f.s("module") ?: m.name),
            "ruleFieldIds" to f.a("rules").objs().mapNotNull { it.l("fieldId") }.distinct(),
            "fields" to f.a("fields").objs().mapIndexed { i, x -> formField(fid, i, x) }
        )
    }

    fun formField(formId: Long, seq: Int, x: JsonObject): JsonObject {
        val type = x.s("type")
        val t = type?.let { types[it] }
        val display = x.s("display") ?: t?.first ?: "UNKNOWN"
        val label = x.s("label")
        val lookup = x.s("lookup")?.let { jo("name" to it, "displayName" to it, "type" to (x.l("lookupType") ?: 1L)) }
        return jo(
            "id" to x.l("id"), "fieldId" to x.l("id"), "name" to x.s("name"), "displayName" to label,
            "displayTypeEnum" to display, "displayTypeVal" to display.lowercase(), "configStr" to x.o("config")?.toString(),
            "formId" to formId, "required" to x.b("required"), "sequenceNumber" to seq + 1, "sectionId" to 1,
            "lookupModuleName" to x.s("lookup"), "value" to x.s("value"), "hideField" to false, "isDisabled" to false,
            "isDefaultField" to !x.b("custom"), "enumMap" to (x.get("enumMap") ?: JsonObject()),
            "field" to t?.let {
                jo(
                    "id" to x.l("id"), "name" to x.s("name"), "displayName" to label, "displayType" to display,
                    "displayTypeInt" to it.second, "dataType" to it.second, "dataTypeEnum" to type, "lookupModule" to lookup,
                    "default" to !x.b("custom"), "mainField" to x.b("main"), "enumMap" to (x.get("enumMap") ?: JsonObject())
                )
            }
        )
    }

    /** The actions of the form's rules that fire for this trigger, field and form data. */
    fun ruleActions(formId: Long?, trigger: Long?, fieldId: Long?, formData: JsonObject?): JsonArray {
        val f = form(formId)?.second ?: return JsonArray()
        fun value(k: String) = (formData?.get(k) ?: formData?.o("data")?.get(k))?.let { it.id()?.toString() ?: it.toString().trim('"') }
        return ja(f.a("rules").objs().filter { r ->
            r.l("trigger") == trigger && (trigger == 1L || r.l("fieldId") == fieldId) &&
                (r.o("when")?.entrySet()?.all { (k, v) -> value(k) == v.asString } ?: true)
        }.flatMap { r -> r.a("actions").objs() }.map {
            jo("fieldId" to it.l("fieldId"), "sectionId" to 1, "action" to jo("actionName" to it.s("actionName"), "value" to it.get("value")))
        })
    }

    // ---------------- work-order tasks and lines ----------------
    fun closedStatus(closed: Boolean): JsonObject {
        val st = mod("workorder")!!.states.firstOrNull { it.s("name") == if (closed) "Closed" else "Submitted" }
        return jo("id" to st?.l("id"), "type" to if (closed) "CLOSED" else "OPEN", "typeCode" to if (closed) 2 else 1)
    }

    /** url key -> (body list key, delete ids key, list result key, catalog field, cost type). */
    val lineKinds = mapOf(
        "workorderItems" to listOf("workorderItems", "workorderItemsId", "workorderItem", "item", "1"),
        "workorderTools" to listOf("workorderToolsList", "workorderToolsIds", "workorderTools", "tool", "2"),
        "workorderLabour" to listOf("workorderLabourList", "workorderLabourIds", "workorderLabour", "labour", "3"),
        "workorderService" to listOf("workorderServiceList", "workorderServiceIds", "workorderServices", "service", "4")
    )
    private val catalogs = mapOf("item" to "items", "tool" to "tools", "labour" to "labours", "service" to "services")

    fun catalog(field: String): List<JsonObject> = inventory.a(catalogs[field]!!).objs()

    /** Adds a line, or updates the one with the same id; stock and rotating assets follow. */
    fun upsertLine(key: String, body: JsonObject): JsonObject {
        val kind = lineKinds[key] ?: throw ApiError(404, "Unknown line kind $key")
        val field = kind[3]
        val list = lines.getOrPut(key) { ArrayList() }
        val old = list.firstOrNull { body.l("id") != null && it.l("id") == body.l("id") }
        val parent = body.l("parentId") ?: old?.l("parentId") ?: throw ApiError(400, "parentId is required")
        val ref = catalog(field).firstOrNull { it.l("id") == (body.get(field).id() ?: old?.get(field).id()) }
            ?: throw ApiError(400, "Unknown $field")
        val line = old ?: jo("id" to nextId(), "parentId" to parent, "approvedState" to 3, "approvedStateEnum" to "APPROVED", "issueTime" to now, "returnTime" to -1)
        val oldQty = old?.d("quantity") ?: 0.0
        body.entrySet().forEach { (k, v) -> if (k !in setOf("id", "parentId", field, "assetIds")) line.add(k, v) }
        line.add(field, ref.deepCopy())
        body.a("assetIds")?.let { ids ->
            line.addProperty("quantity", ids.size().toDouble())
            inventory.a("assets").objs().filter { a -> ids.any { it.id() == a.l("id") } }.forEach { a -> a.addProperty("isUsed", true); line.add("asset", a.deepCopy()) }
        }
        val qty = line.d("quantity") ?: 1.0
        if (field == "item") ref.addProperty("quantity", (ref.d("quantity") ?: 0.0) - (qty - oldQty))
        val hours = when {
            (line.l("startTime") ?: -1) > 0 && (line.l("endTime") ?: -1) > (line.l("startTime") ?: 0) -> (line.l("endTime")!! - line.l("startTime")!!) / 3_600_000.0
            field == "tool" -> (line.d("duration") ?: 3_600_000.0) / 3_600_000.0
            else -> line.d("duration") ?: 1.0
        }
        line.addProperty("cost", when (field) {
            "item" -> qty * (ref.d("cost") ?: 0.0)
            "tool" -> qty * (ref.d("rate") ?: 0.0) * hours
            "labour" -> (ref.d("cost") ?: 0.0) * hours
            else -> (line.d("quantity") ?: 1.0) * (ref.d("sellingPrice") ?: 0.0)
        })
        if (old == null) list.add(line)
        return line
    }

    fun deleteLines(key: String, parentId: Long?, ids: List<Long>) {
        val list = lines[key] ?: return
        list.filter { it.l("id") in ids && (parentId == null || it.l("parentId") == parentId) }.forEach { line ->
            line.o("item")?.let { i -> catalog("item").firstOrNull { it.l("id") == i.l("id") }?.let { it.addProperty("quantity", (it.d("quantity") ?: 0.0) + (line.d("quantity") ?: 0.0)) } }
            line.o("asset")?.let { a -> inventory.a("assets").objs().firstOrNull { it.l("id") == a.l("id") }?.addProperty("isUsed", false) }
            list.remove(line)
        }
    }

    fun linesOf(key: String, woId: Long) = lines[key]?.filter { it.l("parentId") == woId } ?: emptyList()

    fun costRows(woId: Long): List<JsonObject> {
        val names = mapOf("1" to "Items", "2" to "Tools", "3" to "Labour", "4" to "Service")
        val enums = mapOf("1" to "ITEMS", "2" to "TOOLS", "3" to "LABOUR", "4" to "SERVICE")
        return lineKinds.mapNotNull { (key, k) ->
            val ls = linesOf(key, woId)
            if (ls.isEmpty()) null else jo(
                "id" to k[4].toLong(), "name" to names[k[4]], "costName" to names[k[4]], "costTypeEnum" to enums[k[4]],
                "costType" to k[4].toInt(), "cost" to ls.sumOf { it.d("cost") ?: 0.0 }, "quantity" to ls.size
            )
        } + customCosts.filter { it.l("parentId") == woId }.map {
            jo("id" to it.l("id"), "name" to it.s("name"), "costName" to it.s("name"), "costTypeEnum" to "CUSTOM", "costType" to 5, "cost" to it.d("cost"), "quantity" to 1)
        }
    }

    // Loads the seed; placed last so that every property above is initialised first.
    init {
        seed.a("files").objs().forEach { f ->
            val bytes = f.s("text")?.toByteArray() ?: png(f.s("color") ?: "#607D8B")
            val fid = f.l("id")!!
            files[fid] = StoredFile(fid, f.s("name")!!, f.s("contentType") ?: "image/png", bytes, UUID.randomUUID().toString().replace("-", ""))
        }
        seed.o("modules")!!.entrySet().forEach { (n, d) -> mods[n] = Mod(n, d.asJsonObject) }
        // every module's records first, then each is completed in seed order (lookup modules come first in the seed)
        mods.values.forEach { m ->
            m.def.a("records").objs().forEach { r ->
                m.records.add(r)
                m.nextLocalId = maxOf(m.nextLocalId, (r.l("localId") ?: 0L) + 1)
            }
        }
        mods.values.forEach { m -> m.records.forEach { r -> prepare(m, r, null) } }
        seed.a("attachments").objs().forEach { a -> link(a.s("module")!!, a.l("recordId")!!, a.l("fileId")!!, a.l("type") ?: 0L) }
        seed.a("notes").objs().forEach { n -> addNote(n.s("module")!!, n.l("parentId")!!, n.s("body")!!) }
        seed.o("woLines")?.entrySet()?.forEach { (key, arr) -> arr.asJsonArray.objs().forEach { upsertLine(key, it) } }
        seed.a("costs").objs().forEach { customCosts.add(it) }
    }
}
