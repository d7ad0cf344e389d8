/*
 * Declares the asset-category writes. Both insertAll overloads replace a row whose id already
 * exists and return one row id per inserted entity, while the shared operations come from BaseDao.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory;
import com.cyvalix.mobile.cyvalixCore.util.database.BaseDao;

import java.util.List;

@Dao
public abstract class AssetDao extends BaseDao<AssetCategory> {

    /**
     * REPLACE makes a repeated id overwrite the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertAll(AssetCategory... authType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Long[] insertAll(List<AssetCategory> authType);
}
