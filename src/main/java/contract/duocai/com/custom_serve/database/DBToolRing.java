/*
 * Wraps LiteOrm access to RingTable rows in the "benu.db" database behind a single instance built
 * on first use. Insert, update, delete and query calls queue a task on a fixed thread pool and
 * return immediately. Query tasks send their list to the main thread by posting a HandlerRunnable,
 * which calls the QueryListener given by the caller.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.RingTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolRing {
    private LiteOrm mLiteOrm;
    private static DBToolRing ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * Double-checked: the lock is taken only while the instance is still null, and the second
     * check inside it keeps a second thread from building another.
     */
    public static DBToolRing getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolRing.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolRing();
                }
            }
        }
        return ourInstance;
    }

    private DBToolRing() {
        // Sized as getNumberOfCPUCores() plus one, so 2 gives 3 threads and several database tasks
        // can run at once.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<RingTable> histories);
    }

    /**
     * Holds one query result and its listener until the main looper runs it.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<RingTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<RingTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    public void insertHistory(final RingTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    /**
     * Updates the stored row matching history on a pool thread; the caller is not told when it
     * completes.
     */
    public void undate(final RingTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    public void deleteHistory(final RingTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * value supplies the ? placeholders in whereClause in order, e.g. "a = ? and b = ?" with "x",
     * "y".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(RingTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Not queued: the read of all rows and their delete both happen on the caller's thread.
     */
    public void clearHistory() {
        ArrayList<RingTable> histories = mLiteOrm.query(RingTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<RingTable> histories = mLiteOrm.query(RingTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Passes null as the bind arguments, so whereClause must be a full condition such as "id = 3".
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<RingTable> builder = new QueryBuilder<RingTable>(RingTable.class)
                        .where(whereClause, null);
                ArrayList<RingTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
