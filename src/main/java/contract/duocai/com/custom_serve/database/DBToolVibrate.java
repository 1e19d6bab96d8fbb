/*
 * Gives the app one shared object for reading and writing VibrateTable rows in the "benu.db"
 * database through LiteOrm. Every write and query except clearHistory is wrapped in a Runnable and
 * run on a fixed thread pool. The two query methods then post a HandlerRunnable to the main
 * looper, so the QueryListener gets the rows on the main thread.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.VibrateTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolVibrate {
    private LiteOrm mLiteOrm;
    private static DBToolVibrate ourInstance;
    private Handler mHandler;
    ExecutorService threadPool;

    /**
     * Created on the first call; the synchronized block with a second null check keeps two racing
     * callers from each making an instance.
     */
    public static DBToolVibrate getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolVibrate.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolVibrate();
                }
            }
        }
        return ourInstance;
    }

    private DBToolVibrate() {
        // Thread count is getNumberOfCPUCores() plus one, so 6 gives 7 threads.
        threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper()); //创建一个属于主线程的 Handler
    }

    /**
     * Implemented by callers; onQueryComplete receives the rows found by queryAllHistory or
     * queryIsExist.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<VibrateTable> histories);
    }

    class HandlerRunnable implements Runnable {
        ArrayList<VibrateTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<VibrateTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }


    /**
     * Queued rather than run at once, so a later call may overtake it on another pool thread.
     */
    public void insertHistory(final VibrateTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    /**
     * Writes the current state of history over its stored row on a pool thread.
     */
    public void undate(final VibrateTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    public void deleteHistory(final VibrateTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }


    /**
     * The strings in value bind to the ? marks of whereClause from left to right, e.g. "id = ?"
     * with "7".
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(VibrateTable.class).where(whereClause, value));
            }
        });
    }


    /**
     * Blocks the calling thread while it loads all rows and deletes them.
     */
    public void clearHistory() {
        ArrayList<VibrateTable> histories = mLiteOrm.query(VibrateTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<VibrateTable> histories = mLiteOrm.query(VibrateTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * No bind values are supplied, so any value the clause checks must be written into it.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<VibrateTable> builder = new QueryBuilder<VibrateTable>(VibrateTable.class)
                        .where(whereClause, null);
                ArrayList<VibrateTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
