/*
 * Builds a new model object for one of thirty numbered table classes of each kind: view types,
 * modules and cross references. It also unpacks a joined view-with-modules object into a VMData.
 * Each builder compares its tableName argument with the classes' simple names in order, creates
 * the first match, fills a fixed set of properties from its other arguments and returns it typed
 * as Any, so callers must cast to the class they asked for. An unknown table name does not fail;
 * it quietly yields the class numbered 1. The object holds no state, so calls are independent and
 * may come in any order, while the module builder throws when its JSON text does not parse or
 * lacks a field.
 */
package com.cyvalix.mobile.cyvalixCore.db.util

import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.BaseModule
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.CrossRef
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.VMData
import com.cyvalix.mobile.cyvalixCore.db.model.baseModel.ViewType
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.*

import org.json.JSONObject

/**
 * A stateless singleton: each member builds its result from its arguments alone, so it needs no
 * setup and keeps nothing between calls. The three builders share one shape: a when over class
 * simple names with a numbered-1 fallback. A class is produced only if it has a branch in that
 * builder, and a name with no branch falls through to the numbered-1 class.
 */
object BaseModuleUtil {

        /**
         * This [getViewData] creates a view
         *
         *  @param viewTypeName :[String] the view type name.
         *  @param name : [String] the module name.
         *  @param displayName : [String] the view display name.
         *  @param tableName : [String] to  get tableName - `ViewTypeN`; unknown names fall back to [ViewType1].
         *  @return : [ViewType] - it will return the model.
         *
         */

    fun getViewData(viewTypeName: String = "",
                    name: String = "",
                    displayName: String = "",
                    tableName: String = ""
    ): Any {
        // The subject is compared for equality with each branch's simpleName, from top to bottom,
        // and the first equal one wins. simpleName is read at run time, so tableName "ViewType7"
        // passes six names that do not match before the seventh branch builds a ViewType7. The
        // comparison is exact and case-sensitive: "viewtype7", or "ViewType7" with a leading
        // space, matches nothing and lands in the else branch. The declared return type is Any, so
        // a caller's cast to the wrong numbered class fails at that cast, not here.
        return when (tableName) {
            // apply runs the block with the new instance as this and then returns that instance,
            // so the three assignments are done before the value leaves the when. Every branch in
            // this method sets these same three properties and no others, so any other property
            // keeps whatever value the class's constructor gave it.
            ViewType1::class.java.simpleName -> ViewType1().apply {
                // tableName only chooses the class, and the stored viewTypeName is a separate
                // argument. A call may therefore store any view type name in a ViewType3, and with
                // the defaults it stores an empty string.
                this.viewTypeName = viewTypeName
                // The parameter called name is what ends up in moduleName. None of the three
                // string arguments is checked, so blank values are stored as given.
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            // A space between the class name and :: in this and later branches does not change the
            // class literal, so this matches exactly as the compact form in the first branch
            // would.
            ViewType2:: class.java.simpleName -> ViewType2() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName

            }
            ViewType3:: class.java.simpleName -> ViewType3() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType4:: class.java.simpleName -> ViewType4() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType5:: class.java.simpleName -> ViewType5() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType6:: class.java.simpleName -> ViewType6() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType7:: class.java.simpleName -> ViewType7() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType8:: class.java.simpleName -> ViewType8() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType9:: class.java.simpleName -> ViewType9() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            // Because the match is on equality, not on prefix, "ViewType10" is not taken by the
            // ViewType1 branch above it even though it begins with that name; the same holds for
            // ViewType11 to ViewType19.
            ViewType10:: class.java.simpleName -> ViewType10() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType11:: class.java.simpleName -> ViewType11() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType12:: class.java.simpleName -> ViewType12() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType13:: class.java.simpleName -> ViewType13() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType14:: class.java.simpleName -> ViewType14() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType15:: class.java.simpleName -> ViewType15() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType16:: class.java.simpleName -> ViewType16() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType17:: class.java.simpleName -> ViewType17() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType18:: class.java.simpleName -> ViewType18() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType19:: class.java.simpleName -> ViewType19() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType20:: class.java.simpleName -> ViewType20() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType21:: class.java.simpleName -> ViewType21() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType22:: class.java.simpleName -> ViewType22() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            // ViewType23, ViewType24 and ViewType26 are written without the space before ::, and
            // both spellings name the same class literal.
            ViewType23::class.java.simpleName -> ViewType23() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType24::class.java.simpleName -> ViewType24() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType25:: class.java.simpleName -> ViewType25() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType26::class.java.simpleName -> ViewType26() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType27:: class.java.simpleName -> ViewType27() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType28:: class.java.simpleName -> ViewType28() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            ViewType29:: class.java.simpleName -> ViewType29() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            // This is the last named view branch, so a name numbered past 30, such as
            // "ViewType31", matches nothing and drops to the fallback below.
            ViewType30:: class.java.simpleName -> ViewType30() .apply{
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
            else -> ViewType1().apply {
                // The fallback builds a ViewType1 with the same three values. In the result, a
                // misspelled or unknown table name therefore looks the same as a genuine request
                // for ViewType1, and a caller that must catch bad names has to check them before
                // calling.
                this.viewTypeName = viewTypeName
                this.moduleName = name
                this.viewDisplayName = displayName
            }
        }
    }

    /**
     * This [getModuleData] creates a Base Module
     *
     *  @param response :[String] the JSON response of the record.
     *  @param name : [String] the module name.
     *  @param tableName : [String] to  get tableName - `ModuleN`; unknown names fall back to [Module1].
     *  @return : [BaseModule] - it will return the model.
     *
     */

    fun getModuleData(response: String = "",
                      name: String = "",
                      tableName : String = ""
    ): Any {
        // The dispatch is the same as in getViewData, but each branch also parses response as
        // JSON. Example: tableName "Module3", response {"id":5,"orgId":2,"moduleId":9} and name
        // "Tasks" yield a Module3 whose moduleDataID is 5, orgId 2, moduleID 9, moduleName
        // "Tasks", and whose response is the parsed object's text. The result is typed Any, so
        // callers cast it.
        return when (tableName) {
            Module1::class.java.simpleName -> Module1().apply {
                // JSONObject(response) is built inside the chosen branch, after the instance
                // exists but before any property is set. A response that is not a JSON object,
                // including the default empty string, throws JSONException out of the call, and
                // the half-built instance is dropped. with makes the parsed object the receiver,
                // so the bare getInt and toString calls below go to it.
                with(JSONObject(response)){
                    // Inside with, a plain this means the JSONObject, so the this@apply label is
                    // what sends each assignment to the new module instance instead of the parsed
                    // object.
                    this@apply.moduleDataID = getInt("id")
                    // getInt throws JSONException when the key is missing or its value cannot be
                    // read as a number. All three of id, orgId and moduleId must therefore be
                    // present for a record to be built at all.
                    this@apply.orgId =  getInt("orgId")
                    // The JSON key moduleId fills moduleID, while the key id fills moduleDataID.
                    // Keys and property names do not match one to one, so renaming either side
                    // means changing this mapping in every branch.
                    this@apply.moduleID = getInt("moduleId")
                    // The module name comes from the argument, not from the JSON, so it is stored
                    // even if the record carries a name field of its own.
                    this@apply.moduleName = name
                    // toString here is the parsed object's own serialisation, not the input
                    // string. The stored response is therefore rewritten compact text, and spacing
                    // and line breaks from the original are not kept.
                    this@apply.response = toString()
                }
            }
            // Every module branch repeats the same five assignments. A change to which JSON keys
            // are read has to be made in all thirty-one blocks, the fallback included, or
            // different tables will require different fields.
            Module2 ::class.java.simpleName -> Module2().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module3 ::class.java.simpleName -> Module3().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module4 ::class.java.simpleName -> Module4().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module5 ::class.java.simpleName -> Module5().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module6 ::class.java.simpleName -> Module6().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module7 ::class.java.simpleName -> Module7().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module8 ::class.java.simpleName -> Module8().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module9 ::class.java.simpleName -> Module9().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            // "Module10" reaches this branch only because matching is on the whole string, so the
            // Module1 branch earlier does not claim it.
            Module10 ::class.java.simpleName -> Module10().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module11 ::class.java.simpleName -> Module11().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module12 ::class.java.simpleName -> Module12().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module13 ::class.java.simpleName -> Module13().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module14 ::class.java.simpleName -> Module14().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module15 ::class.java.simpleName -> Module15().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module16 ::class.java.simpleName -> Module16().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module17 ::class.java.simpleName -> Module17().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module18 ::class.java.simpleName -> Module18().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module19 ::class.java.simpleName -> Module19().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module20 ::class.java.simpleName -> Module20().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module21 ::class.java.simpleName -> Module21().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module22 ::class.java.simpleName -> Module22().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }

            Module23 ::class.java.simpleName -> Module23().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module24 ::class.java.simpleName -> Module24().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module25 ::class.java.simpleName -> Module25().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module26 ::class.java.simpleName -> Module26().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module27 ::class.java.simpleName -> Module27().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module28 ::class.java.simpleName -> Module28().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
            Module29 ::class.java.simpleName -> Module29().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }

            // This is the last named module branch, so "Module31" or any other unlisted name goes
            // to the fallback.
            Module30 ::class.java.simpleName -> Module30().apply {
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }

            else -> Module1().apply {
                // The fallback still parses response and still reads all three keys, so an unknown
                // table name with bad JSON throws instead of quietly returning a Module1. With
                // valid JSON it returns a Module1 filled exactly as the first branch would fill
                // it.
                with(JSONObject(response)){
                    this@apply.moduleDataID = getInt("id")
                    this@apply.orgId =  getInt("orgId")
                    this@apply.moduleID = getInt("moduleId")
                    this@apply.moduleName = name
                    this@apply.response = toString()
                }
            }
        }
    }

    /**
     * This [getCrossRefData] creates a CrossRef Data
     *
     *  @param viewTypeName :[String] the view type name.
     *  @param moduleDataID :[Int] the module data id.
     *  @param rowId : [Int] the row id.
     *  @param tableName : [String] to  get tableName - `CrossRefN`; unknown names fall back to [CrossRef1].
     *  @return : [CrossRef] - it will return the model.
     *
     */

    fun getCrossRefData(viewTypeName: String = "",
                        moduleDataID: Int = 0,
                        rowId: Int,
                        tableName : String = ""
    ): Any {
        // The same dispatch again, this time for rows that pair a module data id with a view type
        // name and a row id. rowId has no default, so it must always be passed, while moduleDataID
        // defaults to 0 and the string arguments default to empty. Example:
        // getCrossRefData("list", 5, 12, "CrossRef4") returns a CrossRef4 with moduleDataID 5,
        // viewTypeName "list" and rowid 12, typed Any.
        return when (tableName) {
            // No parsing is done in this method, and every Int, whether zero or negative, is
            // stored as passed.
            CrossRef1::class.java.simpleName -> CrossRef1().apply {
                    // With the default of 0, a caller that leaves out moduleDataID still gets a
                    // row holding 0; nothing here checks that id against an existing module
                    // record.
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    // The argument rowId goes into the property spelled rowid; the two spellings
                    // differ only in case.
                    this.rowid = rowId
            }
            CrossRef2 ::class.java.simpleName -> CrossRef2().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef3 ::class.java.simpleName -> CrossRef3().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef4 ::class.java.simpleName -> CrossRef4().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef5 ::class.java.simpleName -> CrossRef5().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef6 ::class.java.simpleName -> CrossRef6().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef7 ::class.java.simpleName -> CrossRef7().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef8 ::class.java.simpleName -> CrossRef8().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef9 ::class.java.simpleName -> CrossRef9().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            // CrossRef10 through CrossRef19 are reached only by an exact match, never through the
            // CrossRef1 branch.
            CrossRef10 ::class.java.simpleName -> CrossRef10().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef11 ::class.java.simpleName -> CrossRef11().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef12 ::class.java.simpleName -> CrossRef12().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef13 ::class.java.simpleName -> CrossRef13().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef14 ::class.java.simpleName -> CrossRef14().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef15 ::class.java.simpleName -> CrossRef15().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef16 ::class.java.simpleName -> CrossRef16().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef17 ::class.java.simpleName -> CrossRef17().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef18 ::class.java.simpleName -> CrossRef18().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef19 ::class.java.simpleName -> CrossRef19().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef20 ::class.java.simpleName -> CrossRef20().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef21 ::class.java.simpleName -> CrossRef21().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef22 ::class.java.simpleName -> CrossRef22().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef23 ::class.java.simpleName -> CrossRef23().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef24 ::class.java.simpleName -> CrossRef24().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef25 ::class.java.simpleName -> CrossRef25().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef26 ::class.java.simpleName -> CrossRef26().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef27 ::class.java.simpleName -> CrossRef27().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef28 ::class.java.simpleName -> CrossRef28().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            CrossRef29 ::class.java.simpleName -> CrossRef29().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            // This is the last named cross-reference branch, so any other name goes to the
            // fallback.
            CrossRef30 ::class.java.simpleName -> CrossRef30().apply {
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
            else -> CrossRef1().apply {
                    // An unknown name gives a CrossRef1 with the same three values, so rows for an
                    // unlisted table take the CrossRef1 shape without any error.
                    this.moduleDataID = moduleDataID
                    this.viewTypeName = viewTypeName
                    this.rowid = rowId
            }
        }
    }

    /**
     * This [getDataWithRespectToView] builds a [VMData] from a ViewModuleWithModuleDataN{n = 1,2,3,4,5,...} object.
     *
     *  @param data : checks this object if it is an instance of ViewModuleWithModuleData.
     *  @return : [VMData] - its view type and modules, or an empty [VMData] for any other object.
     *
     */

    fun<T> getDataWithRespectToView(data: T): VMData {
        // The is checks run in order, and each one smart-casts data, which is why baseViewType and
        // modules can be read directly in that branch. Each numbered class becomes a VMData built
        // from its own view type and module list, passed on as they are. Any other value goes to
        // the else branch and gets a VMData from the no-argument constructor; this includes null,
        // because an is check never matches null. T has no bound, so the compiler accepts any
        // argument, and passing a wrong type shows up only as an empty result.
        return when(data){
            is ViewModuleWithModuleData1 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData2 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData3 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData4 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData5 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData6 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData7 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData8 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData9 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData10 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData11 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData12 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData13 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData14 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData15 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData16 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData17 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData18 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData19 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData20 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData21 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData22 -> VMData(data.baseViewType, data.modules)

            is ViewModuleWithModuleData23 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData24 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData25 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData26 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData27 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData28 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData29 -> VMData(data.baseViewType, data.modules)
            is ViewModuleWithModuleData30 -> VMData(data.baseViewType, data.modules)
            else -> VMData()
        }
    }

}
