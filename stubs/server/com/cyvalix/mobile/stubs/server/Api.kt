// Stand-in for the backend server: the JSON routes under /{portalAppType}/api/ that the app calls
// (shared/api-spec.md), answered from the in-memory Store.
package com.cyvalix.mobile.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

/** One API request: path is what follows "/{p}/api/", e.g. "v2/forms". */
class Req(val method: String, val path: String, val q: Map<String, String>, val body: JsonObject, val parts: Map<String, Part>, val token: String)

class Api(private val s: Store) {
    private fun mod(name: String?) = s.mod(name?.trim('"')) ?: throw ApiError(404, "Unknown module $name")
    private fun ok(vararg kv: Pair<String, Any?>) = jo("responseCode" to 0, "message" to "", *kv)
    private fun v2(block: () -> JsonObject): JsonObject = try { block() } catch (e: ApiError) { jo("responseCode" to 1, "message" to e.message) }
    private fun Req.long(k: String) = q[k]?.toDoubleOrNull()?.toLong() ?: body.l(k)

    fun handle(r: Req): JsonElement {
        val p = r.path.trim('/')
        val seg = p.split('/')
        return when {
            p == "v2/v2portalaccount" -> account()
            p == "v2/getReadingFieldUnits" -> jo("result" to jo("readingFieldUnits" to s.seed.get("readingFieldUnits")))
            p == "logout" -> { s.sessions.remove(r.token); ok("result" to jo("loggedOut" to true)) }
            p == "service/v2/application/fetchDetails" -> layout()
            p == "module/meta" -> mod(r.q["moduleName"]).let { m ->
                jo("meta" to jo("name" to m.name, "displayName" to m.def.s("displayName"), "module" to s.moduleJson(m.name), "fields" to m.fields.map { s.metaField(it) }))
            }
            p == "v2/views/viewList" -> mod(r.q["moduleName"]).let { m ->
                ok("result" to jo("views" to (m.def.a("views")?.objs() ?: listOf(jo("name" to "all", "displayName" to "All"))).map { jo("name" to it.s("name"), "displayName" to it.s("displayName")) }))
            }
            p == "v3/modules/data/list" -> v3List(r)
            p == "v3/modules/data/summary" -> summary(r)
            p == "v3/modules/data/create" -> {
                val name = r.body.s("moduleName")?.trim('"') ?: throw ApiError(400, "moduleName is required")
                jo("code" to 0, "message" to "success", "data" to jo(name to s.create(name, r.body.o("data") ?: throw ApiError(400, "data is required"))))
            }
            p == "v3/modules/data/patch" || p == "v2/workorders/update" -> transition(r)
            p == "v3/modules/data/files" -> {
                val file = r.parts["files"] ?: throw ApiError(400, "files part is required")
                val name = (r.parts["fileNames"]?.text ?: file.fileName ?: "file").replace(":", "_")
                val f = s.addFile(name, r.parts["contentTypes"]?.text ?: file.type ?: "application/octet-stream", file.bytes)
                jo("code" to 0, "data" to jo("attachments" to jo(f.name to f.id)))
            }
            p == "v2/module/data/list" -> v2List(r)
            p == "v2/forms" -> mod(r.q["moduleName"]).let { m ->
                val type = r.q["formType"]?.toLongOrNull() ?: 3L
                jo("result" to jo("forms" to m.forms.filter { (it.l("formType") ?: 3L) == type }.map { s.formJson(m, it) }))
            }
            seg.size == 3 && seg[0] == "v2" && seg[1] == "forms" -> mod(seg[2]).let { m ->
                val f = m.forms.firstOrNull { it.l("id") == r.long("formId") || (r.q["formName"] != null && it.s("name") == r.q["formName"]) }
                    ?: throw ApiError(404, "Form not found")
                jo("result" to jo("form" to s.formJson(m, f)))
            }
            p == "v2/form/rule/executeFormActionRules" ->
                jo("result" to jo("formRuleResultJSON" to s.ruleActions(r.body.l("formId"), r.body.l("triggerType"), r.body.l("formFieldId"), r.body.o("formData"))))
            seg.size == 4 && p.startsWith("v3/summary/fields/") -> mod(seg[3]).let { m ->
                val rec = m.record(r.long("id")) ?: throw ApiError(404, "Record not found")
                val (fm, f) = s.form(r.long("formId")) ?: s.form(rec.l("formId")) ?: (m to (m.forms.firstOrNull() ?: JsonObject()))
                val has = { n: String? -> n != null && (rec.get(n)?.isJsonNull == false || rec.o("data")?.get(n)?.isJsonNull == false) }
                jo("data" to jo("fields" to s.formJson(fm, f.takeIf { it.has("id") } ?: jo("id" to 0)).a("fields").objs()
                    .filter { has(it.s("name")) }.take(20)))
            }
            seg.size == 3 && p.startsWith("v3/picklist/") -> mod(seg[2]).let { m ->
                val items = m.records.filter { matches(m, it, filters(r)) }
                jo("data" to jo("pickList" to items.map { jo("value" to it.l("id"), "label" to s.primary(m, it)) }))
            }
            p == "v2/assets/view/all" -> jo("result" to jo("assets" to mod("asset").let { m -> m.records.filter { matches(m, it, filters(r)) } }))
            p == "v2/getGroups" -> jo("result" to jo("groups" to s.seed.a("groups")))
            p == "v2/visitorSettings/get" -> v2 {
                val vt = mod("visitortype").record(r.body.get("visitorType").id()) ?: throw ApiError(404, "Unknown visitor type")
                val (m, f) = s.form(vt.l("inviteFormId")) ?: throw ApiError(404, "No invite form for ${vt.s("name")}")
                ok("result" to jo("visitorSettings" to jo("visitorType" to vt, "visitorInviteForm" to s.formJson(m, f))))
            }
            p == "note/get" -> s.notes(r.q["module"] ?: "", r.long("parentId") ?: -1)
            p == "note/add" || p == "v2/notes/add" -> {
                val note = r.body.o("note") ?: throw ApiError(400, "note is required")
                val body = note.s("body")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "The comment is empty")
                val module = r.body.s("module") ?: note.s("parentModuleLinkName") ?: throw ApiError(400, "module is required")
                ok("result" to jo("note" to s.addNote(module, note.l("parentId") ?: throw ApiError(400, "parentId is required"), body)))
            }
            p == "attachment" -> jo("attachments" to s.attachments(r.q["module"] ?: "", r.long("recordId") ?: -1))
            p == "attachment/add" -> {
                val file = r.parts["attachment"] ?: throw ApiError(400, "attachment part is required")
                val f = s.addFile(file.fileName ?: "attachment", file.type ?: "application/octet-stream", file.bytes)
                val module = r.parts["module"]?.text ?: throw ApiError(400, "module is required")
                val id = r.parts["recordId"]?.text?.trim()?.toLongOrNull() ?: throw ApiError(400, "recordId is required")
                ok("result" to jo("attachments" to listOf(s.link(module, id, f.id, r.parts["attachmentType"]?.text?.trim()?.toLongOrNull() ?: 0))))
            }
            p == "v2/workorders/activity" -> jo("result" to jo("activity" to s.activity(r.long("workOrderId") ?: -1)))
            p == "setup/allPortalUsers" -> jo("users" to mod("people").records.map { jo("ouid" to it.l("id"), "name" to it.s("name"), "email" to it.s("email")) })
            p == "v2/statetransition/getAvailableState" -> jo("result" to s.availableStates(s.mod(r.body.s("moduleName")), r.body.l("id")))
            p == "v2/approval/availableTransitions" -> jo("result" to s.approvalStates(s.mod(r.body.s("moduleName") ?: "workorder"), r.body.l("id")))
            p.startsWith("workorder/summary/") -> mod("workorder").let { m ->
                val rec = m.record(seg.last().toLongOrNull()) ?: throw ApiError(404, "Work order not found")
                jo("workorder" to s.withTotals(m, rec).apply { if (!has("approvalFlowId")) addProperty("approvalFlowId", -1) })
            }
            p.startsWith("v2/tasks/parent/") -> {
                val wo = seg.last().toLongOrNull()
                val own = s.tasks.filter { it.l("parentTicketId") == wo }
                ok("result" to jo("sections" to s.sections.filter { it.l("parentTicketId") == wo },
                    "tasks" to own.groupBy { (it.l("sectionId") ?: -1L).toString() }))
            }
            p == "v2/tasks/updateAllTask" -> v2 {
                r.body.a("taskContextList").objs().forEach { c ->
                    val t = task(c.l("id"))
                    c.entrySet().forEach { (k, v) -> if (k != "id" && k != "inputValues") t.add(k, v) }
                    t.addProperty("inputTime", System.currentTimeMillis()); t.addProperty("modifiedTime", System.currentTimeMillis())
                }
                ok()
            }
            p == "v2/tasks/updatestatus" -> v2 {
                val body = r.body.o("task") ?: throw ApiError(400, "task is required")
                val closed = body.o("status")?.s("type") == "CLOSED"
                listOfNotNull(body.l("id")).plus(r.body.a("id")?.mapNotNull { it.id() } ?: emptyList()).distinct().forEach { task(it).add("status", s.closedStatus(closed)) }
                ok("message" to if (closed) "Task closed" else "Task reopened")
            }
            p == "task/add" -> v2 {
                val t = r.body.o("task")?.deepCopy() ?: throw ApiError(400, "task is required")
                if (t.s("subject").isNullOrBlank()) throw ApiError(400, "Enter a task subject")
                val wo = mod("workorder").record(t.l("parentTicketId")) ?: throw ApiError(404, "Work order not found")
                t.addProperty("id", s.nextId()); t.addProperty("parentTicketId", wo.l("id"))
                t.add("status", s.closedStatus(false)); t.addProperty("noOfAttachments", 0); t.addProperty("modifiedTime", System.currentTimeMillis())
                if (!t.has("inputType")) t.addProperty("inputType", 1)
                t.get("resource").id()?.takeIf { it > 0 }?.let { id -> s.lookup("resource", id)?.let { t.add("resource", it) } } ?: t.add("resource", JsonNull.INSTANCE)
                s.tasks.add(t)
                ok("result" to jo("task" to t))
            }
            p == "v2/tasks/closeAllTask" -> v2 {
                val ids = listOf("id", "taskIds").flatMap { r.body.a(it)?.mapNotNull { e -> e.id() } ?: emptyList() } +
                    r.body.a("taskContextList").objs().mapNotNull { it.l("id") }
                val parent = r.body.l("parentTicketId") ?: r.body.l("parentId")
                s.tasks.filter { it.l("id") in ids || (parent != null && it.l("parentTicketId") == parent) }.forEach { it.add("status", s.closedStatus(true)) }
                ok()
            }
            seg.size == 4 && seg[0] == "v2" && seg[2] == "parent" -> {
                val wo = seg[3].toLongOrNull() ?: -1
                when (seg[1]) {
                    "workorderCostsList" -> ok("result" to jo("workorderCost" to s.costRows(wo)))
                    else -> s.lineKinds.entries.firstOrNull { it.key + "List" == seg[1] }
                        ?.let { (key, k) -> ok("result" to jo(k[2] to s.linesOf(key, wo))) } ?: throw ApiError(404, "No list ${seg[1]}")
                }
            }
            p == "v2/workorderCosts/add" -> v2 {
                val c = r.body.o("workorderCost") ?: throw ApiError(400, "workorderCost is required")
                if (c.s("name").isNullOrBlank()) throw ApiError(400, "Enter a cost name")
                val wo = mod("workorder").record(c.get("parentId").id()) ?: throw ApiError(404, "Work order not found")
                s.customCosts.add(jo("id" to s.nextId(), "parentId" to wo.l("id"), "name" to c.s("name"), "cost" to (c.d("cost") ?: 0.0)))
                ok()
            }
            seg.size == 3 && seg[0] == "v2" && seg[2] == "addOrUpdate" -> v2 {
                val k = s.lineKinds[seg[1]] ?: throw ApiError(404, "Unknown line kind ${seg[1]}")
                val added = r.body.a(k[0]).objs().map { s.upsertLine(seg[1], it) }
                val all = added.firstOrNull()?.l("parentId")?.let { s.linesOf(seg[1], it) } ?: emptyList()
                ok("result" to jo("totalQuantity" to all.sumOf { if (k[3] == "labour") 1.0 else it.d("quantity") ?: 1.0 }.toInt(), "totalCost" to all.sumOf { it.d("cost") ?: 0.0 }))
            }
            p == "v2/workorderCosts/delete" -> v2 {
                val ids = r.body.a("workorderCostsIds")?.mapNotNull { it.id() } ?: emptyList()
                s.customCosts.removeAll { it.l("id") in ids && it.l("parentId") == r.body.l("parentId") }
                ok()
            }
            seg.size == 3 && seg[0] == "v2" && seg[2] == "delete" -> v2 {
                val k = s.lineKinds[seg[1]] ?: throw ApiError(404, "Unknown line kind ${seg[1]}")
                s.deleteLines(seg[1], r.body.l("parentId"), r.body.a(k[1])?.mapNotNull { it.id() } ?: emptyList())
                ok()
            }
            p.startsWith("v2/basespaces/") -> mod("basespace").let { m ->
                val sp = m.record(seg.last().toLongOrNull()) ?: throw ApiError(404, "Space not found")
                fun named(module: String, id: Long?) = id?.let { s.lookup(module, it) }?.let { jo("id" to it.l("id"), "name" to it.s("name")) }
                jo("result" to jo("basespace" to jo(
                    "id" to sp.l("id"), "name" to sp.s("name"), "siteId" to sp.l("siteId"), "site" to named("site", sp.l("siteId")),
                    "buildingId" to sp.l("buildingId"), "building" to named("building", sp.l("buildingId")), "floorId" to sp.l("floorId"),
                    "floor" to named("floor", sp.l("floorId")), "space" to jo("spaceCategory" to jo("id" to sp.l("categoryId"))),
                    "resourceName" to sp.s("name"), "resourceId" to sp.l("id"), "categoryId" to sp.l("categoryId")
                )))
            }
            p == "v2/storeRoom/view/all" -> ok("result" to jo("storeRooms" to s.inventory.a("storeRooms").objs().filter { st ->
                r.long("siteId")?.let { it <= 0 || st.l("siteId") == it } ?: true
            }))
            p == "v2/item/view/all" -> ok("result" to jo("items" to byStore(r, s.catalog("item"))))
            p == "v2/tool/view/all" -> ok("result" to jo("tool" to byStore(r, s.catalog("tool"))))
            p == "v2/labour/labourList" -> ok("result" to jo("labours" to s.catalog("labour")))
            p == "v2/service/all" -> ok("result" to jo("services" to s.catalog("service")))
            p == "asset/all" -> ok("result" to jo("assets" to s.inventory.a("assets").objs().filter { a ->
                val f = filters(r)
                val used = f?.o("isUsed")?.let { flat(it.get("value")) }
                val store = f?.o("storeRoom")?.let { flat(it.get("value")) }
                (used.isNullOrEmpty() || used.any { it == a.b("isUsed").toString() }) &&
                    (store.isNullOrEmpty() || listOf("storeRoom", "itemId", "toolId").any { k -> a.l(k)?.toString() in store })
            }))
            p == "v2/servicecataloggroup/list" -> ok("result" to jo("serviceCatalogGroups" to s.seed.a("serviceCatalogGroups")))
            p == "v2/servicecatalog/list" -> ok("result" to jo("serviceCatalogs" to s.seed.a("serviceCatalogs").objs().filter {
                (r.long("groupId") ?: 0L) <= 0 || it.l("groupId") == r.long("groupId")
            }.map { catalog(it) }))
            p == "v2/servicecatalog/detail" -> {
                val c = s.seed.a("serviceCatalogs").objs().firstOrNull { it.l("id") == r.long("id") } ?: throw ApiError(404, "Catalog item not found")
                val (m, f) = s.form(c.l("formId")) ?: throw ApiError(404, "Form not found")
                ok("result" to jo("serviceCatalog" to catalog(c).apply { add("form", s.formJson(m, f)); add("module", jo("name" to c.s("moduleName"))) }))
            }
            p == "dashboardWithFolder" -> jo("dashboardFolders" to s.seed.a("dashboardFolders"))
            p == "v3/floorplan/getFacilityDetails" -> {
                val spaces = r.body.a("spaceIds")?.mapNotNull { it.id() } ?: emptyList()
                val from = r.body.l("startTime") ?: System.currentTimeMillis()
                val to = r.body.l("endTime") ?: (from + 86_400_000L)
                ok("result" to jo("facilities" to mod("facility").records.filter { it.o("location")?.l("id") in spaces }.map {
                    jo("facility" to s.lookup("facility", it.l("id")!!), "spaceId" to it.o("location")?.l("id"), "slots" to s.slots(it, from, to),
                        "bookedSlots" to s.bookedFor(it.l("id")!!).map { b -> b.key })
                }))
            }
            p == "v2/servicePortalHome" -> ok("result" to jo("desks" to (s.mod("desks")?.records ?: emptyList<JsonObject>()).filter {
                it.o("employee")?.l("id") == s.user.l("peopleId")
            }.take(r.long("count")?.toInt() ?: 1)))
            p == "v2/building/list" -> ok("result" to jo("buildings" to mod("building").records.filter {
                r.q["search"].isNullOrBlank() || s.primary(null, it).contains(r.q["search"]!!, true)
            }))
            else -> throw ApiError(404, "No route ${r.method} /${r.path}")
        }
    }

    private fun task(id: Long?) = s.tasks.firstOrNull { it.l("id") == id } ?: throw ApiError(404, "Task $id not found")

    private fun catalog(c: JsonObject) = jo(
        "id" to c.l("id"), "formId" to c.l("formId"), "moduleId" to (s.mod(c.s("moduleName"))?.id ?: -1L), "groupId" to c.l("groupId"),
        "photoId" to (c.l("photoId") ?: -1L), "photoUrl" to c.l("photoId")?.let { s.previewUrl(it) },
        "photoFileName" to c.l("photoId")?.let { s.files[it]?.name }, "photoContentType" to c.l("photoId")?.let { s.files[it]?.type },
        "name" to c.s("name"), "description" to c.s("description"), "moduleName" to c.s("moduleName"), "isCustom" to false
    )

    private fun account(): JsonElement {
        val d = s.seed.o("account")!!.deepCopy()
        d.add("ticketPriority", ja(mod("ticketpriority").records.map { jo("id" to it.l("id"), "displayName" to it.s("displayName"), "priority" to it.s("priority")) }))
        d.add("ticketStatus", ja(mod("workorder").states.map {
            jo("id" to it.l("id"), "status" to it.s("name"), "displayName" to it.s("name"), "typeCode" to it.l("typeCode"),
                "recordLocked" to it.b("recordLocked"), "requestedState" to false, "timerEnabled" to false)
        }))
        d.add("sites", ja(mod("site").records.map { jo("id" to it.l("id"), "name" to it.s("name")) }))
        d.add("users", ja(mod("people").records.map { jo("ouid" to it.l("id"), "name" to it.s("name"), "email" to it.s("email"), "accessibleSpace" to JsonArray()) }))
        return jo("result" to jo("account" to jo("data" to d, "org" to s.org, "user" to s.user)))
    }

    private fun layout(): JsonElement {
        val lay = s.seed.o("layout")!!
        val appId = lay.l("applicationId")
        val role = s.user.o("role")?.l("roleId")
        val typeEnums = mapOf(1L to "MODULE", 7L to "DASHBOARD", 8L to "CUSTOM", 12L to "WEBVIEW")
        fun perm(name: String, v: Int) = jo("actionName" to name, "displayName" to name.lowercase().replaceFirstChar { it.uppercase() }, "value" to v, "featureLicense" to 0, "permissions" to JsonArray())
        val groups = lay.a("groups").objs().mapIndexed { gi, g ->
            jo("id" to g.l("id"), "name" to g.s("name"), "route" to g.s("route"), "iconType" to 1, "order" to gi + 1, "featureLicense" to 0,
                "webTabs" to g.a("tabs").objs().mapIndexed { ti, t ->
                    val module = t.s("module")
                    val mask = if (t.b("create")) 3 else 1
                    jo("id" to t.l("id"), "name" to t.s("name"), "route" to (t.s("route") ?: module ?: t.s("name")!!.lowercase()),
                        "type" to t.l("type"), "typeEnum" to (typeEnums[t.l("type")] ?: "OTHER"), "order" to ti + 1, "permissionVal" to mask,
                        "applicationId" to appId, "config" to t.o("config")?.toString(), "configJSON" to JsonNull.INSTANCE,
                        "modules" to module?.let { listOf(s.moduleJson(it)) },
                        "permission" to (if (module != null) listOf(perm("READ", 1), perm("CREATE", 2)) else emptyList()),
                        "permissions" to listOf(jo("permission" to mask, "roleId" to role, "tabId" to t.l("id"))))
                })
        }
        return ok("result" to jo("isWebTabEnabled" to true, "application" to jo(
            "id" to appId, "name" to lay.s("name"), "linkName" to lay.s("linkName"), "isDefault" to true, "default" to true,
            "scopingId" to 1, "domainType" to 2, "layoutType" to 1, "orgId" to s.org.l("orgId"),
            "layouts" to listOf(jo("applicationId" to appId, "appType" to "TENANT_PORTAL", "versionNumber" to lay.l("versionNumber"), "webTabGroupList" to groups))
        )))
    }

    private fun v3List(r: Req): JsonElement {
        val name = r.q["moduleName"] ?: throw ApiError(400, "moduleName is required")
        val m = s.mod(name)
        var recs = m?.let { s.list(it, r.q["viewName"] ?: r.q["viewname"]) } ?: emptyList()
        if (m != null) recs = recs.filter { matches(m, it, filters(r)) }
        r.q["search"]?.takeIf { it.isNotBlank() }?.let { q ->
            val field = r.q["searchField"]?.takeIf { it.isNotBlank() } ?: m?.mainField ?: "name"
            recs = recs.filter { text(m, it, field).contains(q, true) }
        }
        val per = r.q["perPage"]?.toIntOrNull() ?: 50
        val page = r.q["page"]?.toIntOrNull()
        val rows = (if (page != null) recs.drop((page - 1) * per).take(per) else recs).map { s.withTotals(m!!, it) }
        val sup = JsonObject()
        rows.forEach { rec ->
            rec.entrySet().forEach { (k, v) ->
                if (v.isJsonObject && v.asJsonObject.has("id")) (sup.o(k) ?: JsonObject().also { sup.add(k, it) }).add(v.id().toString(), v)
            }
        }
        val data = jo(name to rows)
        if (name == "visitortype") data.add("visitorType", ja(rows))
        return jo("code" to 0, "data" to data, "meta" to jo("supplements" to sup, "pagination" to jo("totalCount" to recs.size, "page" to (page ?: 1), "perPage" to per)))
    }

    private fun summary(r: Req): JsonElement {
        val name = r.q["moduleName"] ?: throw ApiError(400, "moduleName is required")
        val m = mod(name)
        val rec = m.record(r.long("id")) ?: throw ApiError(404, "Record not found")
        val out = s.withTotals(m, rec)
        val from = r.long("startTime")
        if (m.name == "facility" && from != null) {
            out.add("slots", s.slots(rec, from, r.long("endTime") ?: (from + 86_400_000L)))
            out.addProperty("pricePerSlot", rec.d("pricePerSlot") ?: 0.0)
            out.addProperty("maxSlotBookingAllowed", rec.l("maxSlotBookingAllowed") ?: 1)
        }
        return jo("code" to 0, "data" to jo(name to out))
    }

    private fun transition(r: Req): JsonObject = v2 {
        val m = mod(r.body.s("moduleName") ?: "workorder")
        val ids = r.body.get("id")?.let { if (it.isJsonArray) it.asJsonArray.mapNotNull { e -> e.id() } else listOfNotNull(it.id()) } ?: emptyList()
        if (ids.isEmpty()) throw ApiError(400, "id is required")
        val st = r.body.l("stateTransitionId")
        val ap = r.body.l("approvalTransitionId")
        val data = r.body.o("data")
        ids.forEach { id ->
            if (st == null && ap == null) s.update(m, id, data ?: JsonObject())
            else s.transition(m, id, st, ap, data)?.let { throw ApiError(400, it) }
        }
        ok("data" to jo(m.name to ids.mapNotNull { m.record(it) }.map { s.withTotals(m, it) }))
    }

    private fun v2List(r: Req): JsonElement {
        val m = mod(r.q["moduleName"])
        var recs = m.records.filter { matches(m, it, filters(r)) }
        r.q["search"]?.takeIf { it.isNotBlank() }?.let { q -> recs = recs.filter { s.primary(m, it).contains(q, true) } }
        r.q["page"]?.toIntOrNull()?.let { page -> val per = r.q["perPage"]?.toIntOrNull() ?: 50; recs = recs.drop((page - 1) * per).take(per) }
        return ok("result" to jo("moduleDatas" to recs))
    }

    private fun byStore(r: Req, items: List<JsonObject>): List<JsonObject> {
        val stores = filters(r)?.o("storeRoom")?.let { flat(it.get("value")) }
        return items.filter { stores.isNullOrEmpty() || it.l("storeRoom")?.toString() in stores }
    }

    // ---- filters: {"<field>":{"operatorId":N,"value":[...]}} ----
    private fun filters(r: Req): JsonObject? = r.q["filters"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }

    private fun flat(e: JsonElement?): List<String> = when {
        e == null || e.isJsonNull -> emptyList()
        e.isJsonArray -> e.asJsonArray.flatMap { flat(it) }
        e.isJsonPrimitive -> listOf(e.asString)
        else -> listOfNotNull(e.id()?.toString())
    }

    private fun text(m: Mod?, rec: JsonObject, field: String): String {
        val v = rec.get(field) ?: rec.o("data")?.get(field) ?: (if (field == "name") JsonPrimitive(s.primary(m, rec)) else null)
        return when {
            v == null || v.isJsonNull -> ""
            v.isJsonPrimitive -> v.asString
            v.isJsonObject -> v.asJsonObject.let { it.s("primaryValue") ?: it.s("name") ?: it.s("id") ?: "" }
            else -> v.toString()
        }
    }

    private fun matches(m: Mod, rec: JsonObject, f: JsonObject?): Boolean = f == null || f.entrySet().all { (field, cond) ->
        if (!cond.isJsonObject) return@all true
        val vals = flat(cond.asJsonObject.get("value"))
        val v = rec.get(field) ?: rec.o("data")?.get(field)
        when (cond.asJsonObject.l("operatorId")?.toInt()) {
            5 -> vals.isEmpty() || vals.any { text(m, rec, field).contains(it, true) }
            2 -> text(m, rec, field).isNotEmpty()
            15 -> vals.isEmpty() || vals.any { it.equals(v?.takeIf { x -> x.isJsonPrimitive }?.asString ?: "false", true) }
            else -> vals.isEmpty() || vals.any { it == (v.id()?.toString() ?: text(m, rec, field)) }
        }
    }
}
