/*
 * Stores, deletes and reads CancelZanHuanTable rows in the "benu.db" database through LiteOrm,
 * using one instance created on first use. Every write or query except clearHistory runs as a task
 * on a fixed thread pool. Queries post their list to a main-thread Handler, which hands it to the
 * caller's QueryListener.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolQuXiaoZanHuan {
    private LiteOrm mLiteOrm;
    private static DBToolQuXiaoZanHuan ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * Checks for null once without the lock and again inside it, so only the first caller to take
     * the lock builds the instance.
     */
    public static DBToolQuXiaoZanHuan getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolQuXiaoZanHuan.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolQuXiaoZanHuan();
                }
            }
        }
        return ourInstance;
    }

    private DBToolQuXiaoZanHuan() {
        // One thread more than getNumberOfCPUCores() returns, so 8 gives 9 threads, all owned by
        // this instance.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    /**
     * Called on the main thread, since results are posted through mHandler.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<CancelZanHuanTable> histories);
    }

    class HandlerRunnable implements Runnable {
        ArrayList<CancelZanHuanTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<CancelZanHuanTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    /**
     * Returns before the row is written; a query sent right after may run first on another pool
     * thread.
     */
    public void insertHistory(final CancelZanHuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void deleteHistory(final CancelZanHuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * Each ? in whereClause is bound to the next entry of value, e.g. "id = ?" with "5".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(CancelZanHuanTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Works on the caller's thread, so it blocks while LiteOrm reads and deletes every row.
     */
    public void clearHistory() {
        ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(CancelZanHuanTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Reads all rows on the pool thread before posting, so the listener gets the
                // finished list.
                final ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(CancelZanHuanTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * The clause is used with null arguments, so it needs no ? and must already contain its
     * values.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<CancelZanHuanTable> builder = new QueryBuilder<CancelZanHuanTable>(CancelZanHuanTable.class)
                        .where(whereClause, null);
                ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
