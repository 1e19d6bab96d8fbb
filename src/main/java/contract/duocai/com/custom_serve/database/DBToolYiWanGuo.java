/*
 * Reads and writes YiWanGuoTable rows in the "benu.db" database with LiteOrm through one shared
 * instance made on first use. All operations except clearHistory are queued on a fixed thread pool
 * and return at once. Query results are posted to the main looper inside a HandlerRunnable and
 * delivered there to the caller's QueryListener.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.YiWanGuoTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolYiWanGuo {
    private LiteOrm mLiteOrm;
    private static DBToolYiWanGuo ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * The null check outside the lock avoids locking on later calls; the one inside stops a second
     * thread from building another instance.
     */
    public static DBToolYiWanGuo getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolYiWanGuo.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolYiWanGuo();
                }
            }
        }
        return ourInstance;
    }

    private DBToolYiWanGuo() {
        // The pool has getNumberOfCPUCores() plus one threads, so 8 gives 9, and tasks sent one
        // after another can run at the same time.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect,  "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    /**
     * onQueryComplete is called on the main thread with the rows a query found.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<YiWanGuoTable> histories);
    }

    class HandlerRunnable implements Runnable {
        ArrayList<YiWanGuoTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<YiWanGuoTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    public void insertHistory(final YiWanGuoTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }


    /**
     * Deletes the row matching history on a pool thread, possibly before or after other queued
     * tasks.
     */
    public void deleteHistory(final YiWanGuoTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * Binds each string in value to the next ? in whereClause, e.g. "id = ?" with "9".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(YiWanGuoTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Both the query and the delete run on the calling thread, not the pool.
     */
    public void clearHistory() {
        ArrayList<YiWanGuoTable> histories = mLiteOrm.query(YiWanGuoTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<YiWanGuoTable> histories = mLiteOrm.query(YiWanGuoTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Since the bind arguments are null, whereClause must be complete with its values, e.g. "id =
     * 3".
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<YiWanGuoTable> builder = new QueryBuilder<YiWanGuoTable>(YiWanGuoTable.class)
                        .where(whereClause, null);
                ArrayList<YiWanGuoTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
