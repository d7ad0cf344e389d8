/*
 * User DAO that inherits the generic operations of BaseDao for User and adds two bulk inserts, one
 * for varargs and one for a list, that replace any existing row they conflict with.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao;

import com.cyvalix.mobile.cyvalixCore.auth.model.User;

import java.util.List;

@Dao
public abstract class UserDao extends BaseDao<User> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertAll(User... authType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertAll(List<User> authType);
}
