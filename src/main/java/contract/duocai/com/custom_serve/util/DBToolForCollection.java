/*
 * Manages StickHistory records in a separate AutoHomeCollection.db LiteOrm database through a
 * lazily built singleton. Inserts, deletes and lookups are queued on a fixed thread pool;
 * clearCollection alone runs on the caller's thread. Lookups post a HandlerRunnable to a
 * main-looper Handler, so each QueryListener receives its list on the main thread. Two of the
 * methods combine two conditions: deleteCollectionByTwoConditions uses a WhereBuilder, and
 * queryIsExistTwo uses a QueryBuilder.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolForCollection {

    private static DBToolForCollection ourInstance = null;

    /**
     * The pool has one more worker than Myappalition.getNumberOfCPUCores() reports. Jobs submitted
     * back to back may therefore overlap, so a lookup can run before an earlier insert or delete
     * completes.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);

    private LiteOrm mLiteOrm;

    private Handler mHandler;

    private DBToolForCollection() {
        // Collections live in their own database file, not in Message.db, which the other helpers
        // open.
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "AutoHomeCollection.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static DBToolForCollection getInstance() {
        // The outer null test avoids locking on every call, and the inner test ensures that only
        // one thread constructs the instance.
        if (ourInstance == null) {
            synchronized (DBToolForHistory.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolForCollection();
                }
            }
        }
        return ourInstance;
    }

    //插入
    public void insertCollection(final StickHistory collection) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(collection);
            }
        });
    }


    //按照某列删除某个值
    public void deleteCollectionBy(final String column,final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The column text acts as the condition, and the varargs values fill its
                // arguments.
                mLiteOrm.delete(new WhereBuilder(StickHistory.class).where(column,value));
            }
        });
    }

    //按照两列的值删除
    public void deleteCollectionByTwoConditions(final String column,final String condition,final String sec,final String conditionSec) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The first pair goes through where as condition text with its argument, while
                // andEquals adds sec as a column compared for equality with conditionSec, joined
                // with AND.
                mLiteOrm.delete(new WhereBuilder(StickHistory.class)
                        .where(column,condition)
                        .andEquals(sec,conditionSec));
            }
        });
    }

    //删除全部
    public void clearCollection() {
        // This runs synchronously: every StickHistory row is queried and then deleted on the
        // calling thread.
        ArrayList<StickHistory> histories = mLiteOrm.query(StickHistory.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllCollection(final QueryListener queryListener) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<StickHistory> collections = mLiteOrm.query(StickHistory.class);
                // Handing the list to the main looper means the listener never runs on a pool
                // thread.
                mHandler.post(new HandlerRunnable(collections,queryListener));
            }
        });
    }

    /**
     * This filters by a single condition with one argument and reports the matching rows on the
     * main thread.
     */
    public void queryIsExist(final String column,final String condition,final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<StickHistory> builder = new QueryBuilder<>(StickHistory.class);
                builder.where(column,condition);
                ArrayList<StickHistory> collections = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(collections,queryListener));
            }
        });
    }

    public void queryIsExistTwo(final String stringFir,final String conditionFir,final String stringSec,final String conditionSec,final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<StickHistory> builder = new QueryBuilder<>(StickHistory.class);
                // The two conditions are joined with whereAppendAnd, so only rows that satisfy
                // both are returned, each condition with its own single argument.
                builder.where(stringFir,conditionFir).whereAppendAnd().whereAppend(stringSec,conditionSec);
                ArrayList<StickHistory> collections = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(collections,queryListener));
            }
        });
    }

    /**
     * Callers implement this to receive lookup results; it is always called from the posted
     * HandlerRunnable, on the main thread.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<StickHistory> collections);
    }

    /**
     * Holds a result list and its listener until the main looper runs this task, which then
     * forwards the list.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<StickHistory> mCollections;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<StickHistory> collections, QueryListener queryListener) {
            mCollections = collections;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mCollections);
        }
    }
}
