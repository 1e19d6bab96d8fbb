/*
 * Gives the app one shared, lazily created access point to the CancelZanHuanTable rows in the
 * Message.db LiteOrm database. Inserts, deletes and queries are handed to a fixed thread pool, so
 * the caller returns at once, while clearHistory does its work on the calling thread. Query
 * results are wrapped in a HandlerRunnable and posted to a main-looper Handler, so
 * QueryListener.onQueryComplete runs on the main thread. Callers reach the object only through
 * getInstance.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.CancelZanHuanTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBCancelZanHuan {

    private static DBCancelZanHuan ourInstance = null;

    /**
     * The pool is sized one above Myappalition.getNumberOfCPUCores(). With more than one worker,
     * tasks submitted in order can run side by side, so a query sent right after an insert may not
     * see the new row.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);

    private LiteOrm mLiteOrm;

    private Handler mHandler;

    private DBCancelZanHuan() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "Message.db");
        // The Handler is bound to the main looper rather than to the current thread, so
        // getInstance can first be called from any thread and results still reach the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static DBCancelZanHuan getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (ourInstance == null) {
            synchronized (DBCancelZanHuan.class) {
                if (ourInstance == null) {
                    ourInstance = new DBCancelZanHuan();
                }
            }
        }
        return ourInstance;
    }

    //插入
    public void insertHistory(final CancelZanHuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    //删除
    public void deleteHistory(final CancelZanHuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }

    //按照某列删除某个值
    public void deleteHistoryBy(final String column, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The column text and the varargs values are handed to WhereBuilder.where
                // together, so the values are the arguments of that condition.
                mLiteOrm.delete(new WhereBuilder(CancelZanHuanTable.class).where(column, value));
            }
        });
    }

    //删除全部
    public void clearHistory() {
        // Unlike the other methods, this runs on the calling thread: it reads every row and then
        // deletes that list, blocking the caller until both steps finish.
        ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(CancelZanHuanTable.class);
        mLiteOrm.delete(histories);
    }
    //查询全部，结果在主线程回调
    public void queryAllHistory(final QueryListener queryListener) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(CancelZanHuanTable.class);
                // Posting here, instead of calling the listener directly, moves the callback from
                // the pool thread to the main thread.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public void queryIsExist(final String column, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<CancelZanHuanTable> builder = new QueryBuilder<>(CancelZanHuanTable.class);
                // No argument values are supplied, so the rows returned depend only on the column
                // text.
                builder.where(column, null);
                ArrayList<CancelZanHuanTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Carries one result list and its listener across to the main-thread Handler. A null listener
     * throws only when run executes on the main thread.
     */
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
     * Callers implement this to receive query results on the main thread.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<CancelZanHuanTable> histories);
    }
}
