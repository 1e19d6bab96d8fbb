/*
 * Manages YiWanDaiTable rows in the "benu.db" database through LiteOrm, using a single instance
 * created on first request. Inserts, deletes and both queries run as tasks on a fixed thread pool.
 * Query tasks hand their rows to a main-thread Handler, which calls the QueryListener passed in.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.YiWanDaiTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolYiWanDai {
    private LiteOrm mLiteOrm;
    private static DBToolYiWanDai ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * Double-checked locking: the lock is entered only while no instance exists, and the inner
     * null check lets just one thread construct it.
     */
    public static DBToolYiWanDai getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolYiWanDai.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolYiWanDai();
                }
            }
        }
        return ourInstance;
    }

    private DBToolYiWanDai() {
        // The pool has getNumberOfCPUCores() plus one threads, so 4 gives 5, and queued tasks may
        // finish in any order.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<YiWanDaiTable> histories);
    }

    /**
     * Lets a pool thread pass its query result to the main thread, where run calls the listener.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<YiWanDaiTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<YiWanDaiTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    /**
     * Returns at once; the insert happens later on a pool thread, with no signal when it
     * completes.
     */
    public void insertHistory(final YiWanDaiTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }


    public void deleteHistory(final YiWanDaiTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * whereClause may hold ? marks, filled from value in order, e.g. "a = ? and b = ?" with "1",
     * "2".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(YiWanDaiTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Runs synchronously on the caller's thread: all rows are queried first, then deleted
     * together.
     */
    public void clearHistory() {
        ArrayList<YiWanDaiTable> histories = mLiteOrm.query(YiWanDaiTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<YiWanDaiTable> histories = mLiteOrm.query(YiWanDaiTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * whereClause is applied with null arguments, so it must hold its values inline, e.g. "id =
     * 3".
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<YiWanDaiTable> builder = new QueryBuilder<YiWanDaiTable>(YiWanDaiTable.class)
                        .where(whereClause, null);
                ArrayList<YiWanDaiTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
