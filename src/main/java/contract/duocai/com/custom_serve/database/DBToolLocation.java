/*
 * Keeps LocationTable rows in the "benu.db" database through LiteOrm behind a single instance
 * created on first use. Inserts, updates, deletes and queries are queued on a fixed thread pool,
 * so the caller returns at once. Query results go back to the main thread in a HandlerRunnable,
 * which calls the caller's QueryListener. The pool, ORM handle and handler are built together in
 * the private constructor and shared by every call.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.LocationTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolLocation {
    private LiteOrm mLiteOrm;
    /**
     * Volatile, so a thread that reads it outside the lock also sees the fields the constructor
     * set.
     */
    private static volatile DBToolLocation ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * The outer check skips locking once the instance exists; the inner one stops two threads that
     * both saw null from each building one.
     */
    public static DBToolLocation getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolLocation.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolLocation();
                }
            }
        }
        return ourInstance;
    }

    private DBToolLocation() {
        // The size is getNumberOfCPUCores() plus one, so 4 gives 5 threads. Tasks sent back to
        // back may run on different threads, so they can finish in any order.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<LocationTable> histories);
    }

    /**
     * Carries a result list from the worker thread to the main-thread handler, where run hands it
     * to the listener.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<LocationTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<LocationTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    public void insertHistory(final LocationTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void undate(final LocationTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    public void deleteHistory(final LocationTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * Placeholders in whereClause take the strings in value in order, e.g. "a = ? and b = ?" with
     * "1", "2".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(LocationTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Runs on the calling thread and blocks until all rows are read and deleted.
     */
    public void clearHistory() {
        ArrayList<LocationTable> histories = mLiteOrm.query(LocationTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocationTable> histories = mLiteOrm.query(LocationTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * No bind values are passed, so whereClause must carry its values inline, e.g. "id = 3".
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<LocationTable> builder = new QueryBuilder<LocationTable>(LocationTable.class)
                        .where(whereClause, null);
                ArrayList<LocationTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
