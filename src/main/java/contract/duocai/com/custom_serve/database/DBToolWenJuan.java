/*
 * Keeps one shared access point for storing, changing, removing and reading WenJuanTable rows in
 * the LiteOrm database file benu.db. Each write or query is queued on threadPool, so the call
 * returns at once and the work runs later in call order; clearHistory alone runs on the caller's
 * thread. Query results come back through mHandler, which runs a HandlerRunnable on the main
 * thread to pass the list to the caller's QueryListener.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolWenJuan {
    private static volatile DBToolWenJuan ourInstance;
    /**
     * The pool runs one task at a time, so queued tasks run and finish in the order they were
     * queued, and an insert followed by an update is ordered.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    /**
     * Opened from Myappalition.mContect while the instance is built, so that context has to be set
     * before the first getInstance call.
     */
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolWenJuan() {
    }

    /**
     * Takes the class lock only while no instance exists, and the second null check inside it
     * stops two racing first callers from each creating one.
     */
    public static DBToolWenJuan getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWenJuan.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWenJuan();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final WenJuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void undate(final WenJuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }


    public void deleteHistory(final WenJuanTable history) {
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
                mLiteOrm.delete(new WhereBuilder(WenJuanTable.class).where(whereClause, value));
            }
        });
    }

    /**
     * Not queued: it queries every row and deletes that list on the caller's thread, so it does
     * not wait for inserts or updates still pending in threadPool.
     */
    public void clearHistory() {
        ArrayList<WenJuanTable> histories = mLiteOrm.query(WenJuanTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<WenJuanTable> histories = mLiteOrm.query(WenJuanTable.class);
                // The query runs on the pool thread, but the result is posted to the main looper,
                // so onQueryComplete runs on the UI thread once the query is done.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    class HandlerRunnable implements Runnable {
        ArrayList<WenJuanTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<WenJuanTable> histories, QueryListener queryListener) {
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
                QueryBuilder<WenJuanTable> builder = new QueryBuilder<>(WenJuanTable.class);
                // No bind arguments are passed, so whereClause has to hold its values written out
                // in full; the listener receives all matching rows and decides existence itself.
                builder.where(whereClause, null);
                ArrayList<WenJuanTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<WenJuanTable> histories);
    }
}
