/*
 * Runs Room reads and inserts for the AssetCategory, Site and User tables on a short-lived
 * single-thread executor, and blocks the caller until the work finishes. The constructor fetches
 * the AuthDatabase for the given Context. getData turns a model class into a DAO getAll call
 * through findDao, and each insert method wraps one DAO insertAll. A failure inside the work, or
 * an interrupt while waiting, is printed and turned into an empty list or an empty array, so no
 * exception reaches the caller.
 */
package com.cyvalix.mobile.cyvalixCore.auth.dataBase;

import android.content.Context;

import com.cyvalix.mobile.cyvalixCore.auth.model.AssetCategory;
import com.cyvalix.mobile.cyvalixCore.auth.model.BaseModel;
import com.cyvalix.mobile.cyvalixCore.auth.model.Site;
import com.cyvalix.mobile.cyvalixCore.auth.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * T is the row type a caller expects back from getData; the insert methods take concrete list
 * types and do not use it.
 */
public class DBInteraction<T extends BaseModel> {

    private static final String TAG = "DBInteraction";
    Context context;
    AuthDatabase authDatabase;

    public DBInteraction(Context pContext) {
        this.context = pContext;
        authDatabase = AuthDatabase.getDatabase(context);
    }

    /**
     * Returns null when cls is null or is not one of the three model classes, and an empty list
     * when the query throws or the wait is interrupted, so callers must handle both. cls is a raw
     * Class, so a mismatch between cls and T is not caught at compile time.
     */
    public List<T> getData(Class cls){

        Callable<List<T>> callableQuery = findDao(cls);

        if(callableQuery == null){
            return null;
        }

        List<T> returnData = new ArrayList<>();

        // A new executor is created per call and shut down once the query is submitted, so its
        // worker thread ends when the query finishes.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<T>> future = executorService.submit(callableQuery);
        executorService.shutdown();
        try {
            // get() blocks the calling thread until the worker has run the query, so the executor
            // only moves the work off this thread without making the call asynchronous.
            returnData = future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

        return returnData;
    }

    /**
     * Matches on exact class equality, so a subclass of one of the models gets no DAO and yields
     * null. The lambda only captures authDatabase; the query runs when the executor calls it, not
     * here.
     */
    private Callable findDao(Class cls){
        Callable<List<T>> returnCallable = null;

        if(cls == null){
            return returnCallable;
        }

        if (AssetCategory.class.equals(cls)) {
            returnCallable = () -> (List<T>) authDatabase.getAssetDao().getAll();
        } else if (Site.class.equals(cls)) {
            returnCallable = () -> (List<T>) authDatabase.getSiteDao().getAll();
        } else if (User.class.equals(cls)) {
            returnCallable = () -> (List<T>) authDatabase.getUserDao().getAll();
        }

        return returnCallable;
    }

    /**
     * Returns the ids from the asset DAO's insertAll, or an empty array if the insert throws or
     * the wait is interrupted. An empty array can therefore mean an empty input or a failure.
     */
    public Long[] insertAssetData(List<AssetCategory> assetList){
        Callable<Long[]> insertOperation = () -> authDatabase.getAssetDao().insertAll(assetList);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Long[]> future = executorService.submit(insertOperation);
        executorService.shutdown();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return new Long[]{};
        }
    }

    /**
     * Same blocking pattern using the user DAO, whose insertAll replaces rows that conflict with
     * existing ones.
     */
    public Long[] insertUserData(List<User> assetList){
        Callable<Long[]> insertOperation = () -> authDatabase.getUserDao().insertAll(assetList);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Long[]> future = executorService.submit(insertOperation);
        executorService.shutdown();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return new Long[]{};
        }
    }

    /**
     * Same blocking pattern using the site DAO, whose insertAll also replaces conflicting rows.
     */
    public Long[] insertSiteData(List<Site> assetList){
        Callable<Long[]> insertOperation = () -> authDatabase.getSiteDao().insertAll(assetList);

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Long[]> future = executorService.submit(insertOperation);
        executorService.shutdown();
        try {
            return future.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return new Long[]{};
        }
    }
}
