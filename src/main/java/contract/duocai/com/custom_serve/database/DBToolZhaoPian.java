/*
 * Offers one shared access point to the HtZhaoPian rows in the LiteOrm file benu.db. Each write or
 * query is run as a Runnable on a fixed thread pool, and query results are posted through mHandler
 * to the main thread, where a HandlerRunnable passes them to the QueryListener. Because the pool
 * can hold several threads, queued tasks may overlap and finish out of call order; clearHistory
 * skips the pool and runs on the caller's thread.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.HtZhaoPian;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolZhaoPian {
    private static DBToolZhaoPian ourInstance;
    /**
     * Sized one above whatever Myappalition.getNumberOfCPUCores() returns, e.g. 4 gives 5 threads,
     * so an update queued right after an insert may run before the insert has finished.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolZhaoPian() {
    }

    /**
     * The class lock is taken only while ourInstance is still null, and the inner check keeps two
     * racing first callers from building two instances.
     */
    public static DBToolZhaoPian getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolZhaoPian.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolZhaoPian();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final HtZhaoPian history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void undate(final HtZhaoPian history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }


    public void deleteHistory(final HtZhaoPian history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });

    }

    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(HtZhaoPian.class).where(whereClause, value));
            }
        });
    }

    /**
     * Runs outside the pool on the caller's thread: it loads all rows, then deletes that list in a
     * second call.
     */
    public void clearHistory() {
        ArrayList<HtZhaoPian> histories = mLiteOrm.query(HtZhaoPian.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<HtZhaoPian> histories = mLiteOrm.query(HtZhaoPian.class);
                // Posting to the main looper moves the onQueryComplete call onto the UI thread
                // after the pool thread's query returns.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    class HandlerRunnable implements Runnable {
        ArrayList<HtZhaoPian> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<HtZhaoPian> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<HtZhaoPian> builder = new QueryBuilder<>(HtZhaoPian.class);
                // Null in place of arguments means the clause is used as written, so any values
                // must be inside whereClause itself.
                builder.where(whereClause, null);
                ArrayList<HtZhaoPian> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<HtZhaoPian> histories);
    }
}
