/*
 * Keeps one lazily created object that reads and writes NewMessageTable rows in "benu.db" through
 * LiteOrm. Each insert, delete or query becomes a task on its own single-thread executor, so the
 * caller returns at once and a query queued after an insert sees that row. A finished query wraps
 * its rows and the caller's listener in a HandlerRunnable and posts it to the main looper, where
 * onQueryComplete runs. clearHistory bypasses the queue and runs on the calling thread.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton over the shared "benu.db" LiteOrm for NewMessageTable rows. Calls are queued on a pool
 * and finish in the order queued. Query results are posted to the main thread.
 */
public class DBToolNewMessage {
    /**
     * One thread. It is not shared with the other DBTool classes.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    /**
     * volatile makes the double-checked getInstance publish a fully built instance to threads that
     * skip the lock.
     */
    private static volatile DBToolNewMessage ourInstance;

    /**
     * 单例
     *
     * @return
     */
    public static DBToolNewMessage getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolNewMessage.class) {
                // Second check under the lock, so threads that both saw null create only one
                // instance.
                if (ourInstance == null) {
                    ourInstance = new DBToolNewMessage();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;
    private Handler mHandler;

    //初始化默认数据库
    private DBToolNewMessage() {
        // Opens the same database file name as the other DBTool classes.
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 往数据库插入数据
     *
     * @param history
     */
    public void insertHistory(final NewMessageTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    /**
     * 删除某条数据
     *
     * @param history
     */
    public void deleteHistory(final NewMessageTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }

    /**
     * 条件删除
     *
     * @param where     条件
     * @param whereArgs 条件所绑定的参数array
     */
    public void deleteHistoryBy(final String where, final String... whereArgs) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The cast hands whereArgs over as the varargs array, so each string binds to the
                // next "?" in where.
                mLiteOrm.delete(new WhereBuilder(NewMessageTable.class).where(where, (Object[]) whereArgs));
            }
        });
    }

    /**
     * 清空了数据库
     */
    public void clearHistory() {
        // Runs on the calling thread, so tasks still queued, such as an insert, may run after it
        // and leave rows behind.
        ArrayList<NewMessageTable> histories = mLiteOrm.query(NewMessageTable.class);
        mLiteOrm.delete(histories);
    }

    public interface QueryListener {
        public void onQueryComplete(ArrayList<NewMessageTable> date);
    }

    /**
     * 查询数据库
     *
     * @param queryListener
     */
    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                //查询所有的数据
                final ArrayList<NewMessageTable> histories = mLiteOrm.query(NewMessageTable.class);
                // Posting moves delivery to the main thread, and the list is handed over as
                // queried.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Carries one query result and its listener from the worker thread to the main thread.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<NewMessageTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<NewMessageTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;

        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    /**
     * 条件查询
     *
     * @param where
     * @param queryListener
     */
    public void queryIsExist(final String where, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<NewMessageTable> qb = new QueryBuilder<NewMessageTable>(NewMessageTable.class);
                // Nothing is bound, so where must be a complete condition with its values written
                // inline.
                qb.where(where, (Object[]) null);
                final ArrayList<NewMessageTable> histories = mLiteOrm.query(qb);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
