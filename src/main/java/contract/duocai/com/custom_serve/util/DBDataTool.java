/*
 * Offers one shared access point to the DataTable rows in the Message.db LiteOrm database. Each
 * write or query is queued on a private fixed thread pool and returns immediately; clearHistory is
 * the exception and works synchronously. Queries finish by posting a HandlerRunnable to the main
 * looper, which hands the list to the caller's QueryListener on the UI thread. Because the pool
 * has several workers, queued operations are not guaranteed to complete in the order they were
 * submitted.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DataTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBDataTool {

    private static DBDataTool ourInstance = null;

    /**
     * The pool size is the value of Myappalition.getNumberOfCPUCores() plus one, fixed for the
     * lifetime of the singleton.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);

    private LiteOrm mLiteOrm;

    private Handler mHandler;

    private DBDataTool() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "Message.db");
        // Using the main looper here lets the constructor run on any thread while callbacks still
        // land on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static DBDataTool getInstance() {
        // Double-checked creation: the lock is taken only while the instance is still null, and
        // the inner check prevents a second construction.
        if (ourInstance == null) {
            synchronized (DBDataTool.class) {
                if (ourInstance == null) {
                    ourInstance = new DBDataTool();
                }
            }
        }
        return ourInstance;
    }

    //插入
    public void insertHistory(final DataTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    //删除
    public void deleteHistory(final DataTable history) {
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
                // The column text is passed as the condition, and the values become its arguments.
                mLiteOrm.delete(new WhereBuilder(DataTable.class).where(column, value));
            }
        });
    }

    //删除全部
    public void clearHistory() {
        // This executes on the caller's thread, loading all rows before deleting them, so its cost
        // grows with the table size.
        mLiteOrm.delete(mLiteOrm.query(DataTable.class));
    }

    public void queryAllHistory(final QueryListener queryListener) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<DataTable> histories = mLiteOrm.query(DataTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Unlike the single-argument versions elsewhere, this takes the condition values as varargs
     * and binds them to the column text, so the listener receives only the matching DataTable
     * rows.
     */
    public void queryIsExist(final String column, final QueryListener queryListener, final String... type) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<DataTable> builder = new QueryBuilder<>(DataTable.class);
                builder.where(column, type);
                ArrayList<DataTable> histories = mLiteOrm.query(builder);
                // The list is built on the worker thread and delivered to the listener only after
                // the main looper runs the posted task.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Bridges a worker-thread result to the main thread; run simply forwards the stored list to
     * the stored listener.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<DataTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<DataTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<DataTable> histories);
    }
}
