/*
 * Resolves data-access objects from the core database by matching an entity class's simple name
 * against a fixed table of known classes. The reified helpers getDao and getRelationDao turn a
 * type argument into its simple name and pass it to getDaoByName or getRelationDaoByName. Those
 * fetch the DAO from getCoreDataBase() and cast it to the erased generic base type. Every lookup
 * asks for the database afresh, so nothing is cached here, but the database must already be
 * available: a null database makes the non-null casts throw. A ViewType class resolves to one DAO
 * through getDaoByName and to another through getRelationDaoByName.
 */
package com.cyvalix.mobile.cyvalixCore.db.util

import com.cyvalix.mobile.cyvalixCore.auth.Cyvalix
import com.cyvalix.mobile.cyvalixCore.db.dao.base.ModuleBaseDao
import com.cyvalix.mobile.cyvalixCore.db.dao.base.RelationBaseDao
import com.cyvalix.mobile.cyvalixCore.db.model.ModuleMapper
import com.cyvalix.mobile.cyvalixCore.db.model.modelSets.*

object DaoHelper {

    private const val TAG = "DaoHelper"

    // Callers write getDao<Module3>() and receive the DAO registered under "Module3". Because T is
    // reified, its simple name can be read at run time without passing a class object. The !!
    // means a type with no simple name, such as an anonymous object type, throws before any lookup
    // happens.
    inline fun <reified T> getDao(): ModuleBaseDao<T> {
        // Generics are erased, so this cast is unchecked and always succeeds here. If T's name
        // falls through to the default, the Module1 DAO comes back typed as ModuleBaseDao<T>. Any
        // mismatch only shows up as a ClassCastException later, where its results are used as T.
        return getDaoByName(T::class.simpleName!!) as ModuleBaseDao<T>
    }

    // Only T selects the DAO; U is used solely for the returned type and is never inspected. For
    // example, getRelationDao<ViewType7, Any>() looks up "ViewType7" and yields relationDao7,
    // whatever U is.
    inline fun <reified T,reified U> getRelationDao(): RelationBaseDao<T,U> {
        // Unlike getDao, the nullable simple name is forwarded without !!. A type with no simple
        // name therefore reaches getRelationDaoByName as null and takes its else branch instead of
        // throwing. The cast to RelationBaseDao<T,U> is unchecked for the same erasure reason as
        // in getDao.
        return getRelationDaoByName(T::class.simpleName) as RelationBaseDao<T,U>
    }

    // Looks up the DAO by the entity's simple class name; unknown names fall back to moduleDataDao1
    fun getDaoByName(name: String): ModuleBaseDao<Any> {

        // Branches are tried top to bottom by string equality against each class's simpleName, so
        // a class's package plays no part. Any class whose simple name equals "Module4" gets
        // moduleDataDao4. A new entity needs its own branch here with its DAO accessor; without
        // one, its lookups quietly get the default DAO.
        return when (name) {

            // Each branch calls getCoreDataBase() anew. If that returns null, the safe call yields
            // null, and the cast to the non-null ModuleBaseDao<Any> throws rather than returning
            // null. Callers therefore need the database ready before any lookup.
            Module1::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao1() as ModuleBaseDao<Any>

            Module2::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao2() as ModuleBaseDao<Any>

            Module3::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao3() as ModuleBaseDao<Any>

            Module4::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao4() as ModuleBaseDao<Any>

            Module5::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao5() as ModuleBaseDao<Any>

            Module6::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao6() as ModuleBaseDao<Any>

            Module7::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao7() as ModuleBaseDao<Any>

            Module8::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao8() as ModuleBaseDao<Any>

            Module9::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao9() as ModuleBaseDao<Any>

            Module10::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao10() as ModuleBaseDao<Any>

            Module11::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao11() as ModuleBaseDao<Any>

            Module12::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao12() as ModuleBaseDao<Any>

            Module13::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao13() as ModuleBaseDao<Any>

            Module14::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao14() as ModuleBaseDao<Any>

            Module15::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao15() as ModuleBaseDao<Any>

            Module16::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao16() as ModuleBaseDao<Any>

            Module17::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao17() as ModuleBaseDao<Any>

            Module18::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao18() as ModuleBaseDao<Any>

            Module19::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao19() as ModuleBaseDao<Any>

            Module20::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao20() as ModuleBaseDao<Any>

            Module21::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao21() as ModuleBaseDao<Any>

            Module22::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao22() as ModuleBaseDao<Any>

            Module23::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao23() as ModuleBaseDao<Any>

            Module24::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao24() as ModuleBaseDao<Any>

            Module25::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao25() as ModuleBaseDao<Any>

            Module26::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao26() as ModuleBaseDao<Any>

            Module27::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao27() as ModuleBaseDao<Any>

            Module28::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao28() as ModuleBaseDao<Any>

            Module29::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao29() as ModuleBaseDao<Any>

            Module30::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleDataDao30() as ModuleBaseDao<Any>





            // ViewType names map to viewTypeDaoN here, while getRelationDaoByName maps the same
            // names to relationDaoN. Which DAO a ViewType class gets depends entirely on which of
            // the two functions is called, for example viewTypeDao5 versus relationDao5 for
            // ViewType5.
            ViewType1::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao1() as ModuleBaseDao<Any>

            ViewType2::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao2() as ModuleBaseDao<Any>

            ViewType3::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao3() as ModuleBaseDao<Any>

            ViewType4::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao4() as ModuleBaseDao<Any>

            ViewType5::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao5() as ModuleBaseDao<Any>

            ViewType6::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao6() as ModuleBaseDao<Any>

            ViewType7::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao7() as ModuleBaseDao<Any>

            ViewType8::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao8() as ModuleBaseDao<Any>

            ViewType9::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao9() as ModuleBaseDao<Any>

            ViewType10::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao10() as ModuleBaseDao<Any>

            ViewType11::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao11() as ModuleBaseDao<Any>

            ViewType12::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao12() as ModuleBaseDao<Any>

            ViewType13::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao13() as ModuleBaseDao<Any>

            ViewType14::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao14() as ModuleBaseDao<Any>

            ViewType15::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao15() as ModuleBaseDao<Any>

            ViewType16::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao16() as ModuleBaseDao<Any>

            ViewType17::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao17() as ModuleBaseDao<Any>

            ViewType18::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao18() as ModuleBaseDao<Any>

            ViewType19::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao19() as ModuleBaseDao<Any>

            ViewType20::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao20() as ModuleBaseDao<Any>

            ViewType21::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao21() as ModuleBaseDao<Any>

            ViewType22::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao22() as ModuleBaseDao<Any>

            ViewType23::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao23() as ModuleBaseDao<Any>

            ViewType24::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao24() as ModuleBaseDao<Any>

            ViewType25::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao25() as ModuleBaseDao<Any>

            ViewType26::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao26() as ModuleBaseDao<Any>

            ViewType27::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao27() as ModuleBaseDao<Any>

            ViewType28::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao28() as ModuleBaseDao<Any>

            ViewType29::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao29() as ModuleBaseDao<Any>

            ViewType30::class.simpleName -> Cyvalix.getCoreDataBase()?.viewTypeDao30() as ModuleBaseDao<Any>





            // CrossRef entities are returned through the same ModuleBaseDao type as the Module and
            // ViewType groups. Callers can therefore reach all three groups through getDao with no
            // separate helper.
            CrossRef1::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao1() as ModuleBaseDao<Any>

            CrossRef2::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao2() as ModuleBaseDao<Any>

            CrossRef3::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao3() as ModuleBaseDao<Any>

            CrossRef4::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao4() as ModuleBaseDao<Any>

            CrossRef5::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao5() as ModuleBaseDao<Any>

            CrossRef6::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao6() as ModuleBaseDao<Any>

            CrossRef7::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao7() as ModuleBaseDao<Any>

            CrossRef8::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao8() as ModuleBaseDao<Any>

            CrossRef9::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao9() as ModuleBaseDao<Any>

            CrossRef10::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao10() as ModuleBaseDao<Any>

            CrossRef11::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao11() as ModuleBaseDao<Any>

            CrossRef12::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao12() as ModuleBaseDao<Any>

            CrossRef13::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao13() as ModuleBaseDao<Any>

            CrossRef14::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao14() as ModuleBaseDao<Any>

            CrossRef15::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao15() as ModuleBaseDao<Any>

            CrossRef16::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao16() as ModuleBaseDao<Any>

            CrossRef17::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao17() as ModuleBaseDao<Any>

            CrossRef18::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao18() as ModuleBaseDao<Any>

            CrossRef19::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao19() as ModuleBaseDao<Any>

            CrossRef20::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao20() as ModuleBaseDao<Any>

            CrossRef21::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao21() as ModuleBaseDao<Any>

            CrossRef22::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao22() as ModuleBaseDao<Any>

            CrossRef23::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao23() as ModuleBaseDao<Any>

            CrossRef24::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao24() as ModuleBaseDao<Any>

            CrossRef25::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao25() as ModuleBaseDao<Any>

            CrossRef26::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao26() as ModuleBaseDao<Any>

            CrossRef27::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao27() as ModuleBaseDao<Any>

            CrossRef28::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao28() as ModuleBaseDao<Any>

            CrossRef29::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao29() as ModuleBaseDao<Any>

            CrossRef30::class.simpleName -> Cyvalix.getCoreDataBase()?.crossRefDao30() as ModuleBaseDao<Any>





            // ModuleMapper is the only entity here with a single, unnumbered DAO accessor. It is
            // also imported on its own from the model package rather than through the modelSets
            // wildcard.
            ModuleMapper::class.simpleName -> Cyvalix.getCoreDataBase()?.moduleMapperDao() as ModuleBaseDao<Any>



            else -> Cyvalix.getCoreDataBase()?.moduleDataDao1() as ModuleBaseDao<Any>
        }

    }

    // The name is nullable because getRelationDao forwards simpleName unchecked. Null matches no
    // branch and, like any unknown name, returns relationDao1. Only ViewType1 to ViewType30 have
    // relation DAOs, so a Module, CrossRef or ModuleMapper name also lands on relationDao1.
    fun getRelationDaoByName(name: String?): RelationBaseDao<Any,Any> {
        return when (name) {

            // The same rule as in getDaoByName applies: a null database makes this non-null cast
            // throw instead of returning null.
            ViewType1::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao1() as RelationBaseDao<Any,Any>

            ViewType2::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao2() as RelationBaseDao<Any,Any>

            ViewType3::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao3() as RelationBaseDao<Any,Any>

            ViewType4::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao4() as RelationBaseDao<Any,Any>

            ViewType5::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao5() as RelationBaseDao<Any,Any>

            ViewType6::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao6() as RelationBaseDao<Any,Any>

            ViewType7::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao7() as RelationBaseDao<Any,Any>

            ViewType8::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao8() as RelationBaseDao<Any,Any>

            ViewType9::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao9() as RelationBaseDao<Any,Any>

            ViewType10::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao10() as RelationBaseDao<Any,Any>

            ViewType11::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao11() as RelationBaseDao<Any,Any>

            ViewType12::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao12() as RelationBaseDao<Any,Any>

            ViewType13::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao13() as RelationBaseDao<Any,Any>

            ViewType14::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao14() as RelationBaseDao<Any,Any>

            ViewType15::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao15() as RelationBaseDao<Any,Any>

            ViewType16::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao16() as RelationBaseDao<Any,Any>

            ViewType17::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao17() as RelationBaseDao<Any,Any>

            ViewType18::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao18() as RelationBaseDao<Any,Any>

            ViewType19::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao19() as RelationBaseDao<Any,Any>

            ViewType20::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao20() as RelationBaseDao<Any,Any>

            ViewType21::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao21() as RelationBaseDao<Any,Any>

            ViewType22::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao22() as RelationBaseDao<Any,Any>

            ViewType23::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao23() as RelationBaseDao<Any,Any>

            ViewType24::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao24() as RelationBaseDao<Any,Any>

            ViewType25::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao25() as RelationBaseDao<Any,Any>

            ViewType26::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao26() as RelationBaseDao<Any,Any>

            ViewType27::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao27() as RelationBaseDao<Any,Any>

            ViewType28::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao28() as RelationBaseDao<Any,Any>

            ViewType29::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao29() as RelationBaseDao<Any,Any>

            ViewType30::class.simpleName -> Cyvalix.getCoreDataBase()?.relationDao30() as RelationBaseDao<Any,Any>

            else -> Cyvalix.getCoreDataBase()?.relationDao1() as RelationBaseDao<Any,Any>
        }
    }

    // The wipe is delegated to the database object's nukeDatabase. When getCoreDataBase() returns
    // null, the safe call skips it and nothing is reported, unlike the lookups above, which throw
    // in that case.
    fun nukeDataBase(){
        Cyvalix.getCoreDataBase()?.nukeDatabase()
    }
}
