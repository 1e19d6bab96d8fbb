/*
 * Gives callers a lazily created single instance for reading and writing TaskTables rows in
 * "benu.db" through LiteOrm. Writes and queries are submitted to a fixed pool and the call returns
 * immediately; query results travel back to the main thread through a Handler and HandlerRunnable,
 * ending in QueryListener.onQueryComplete. clearHistory is the one method that works on the
 * caller's thread. Pool tasks can run side by side, so a query submitted after an insert may not
 * see that insert.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.TaskTables;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolTasks {
    private static DBToolTasks ourInstance;
    /**
     * Sized at cores plus one; on an 8-core device that is 9 threads.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    /**
     * Tied to the main looper, so every posted HandlerRunnable runs on the main thread whichever
     * worker did the query.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolTasks() {

    }

    /**
     * The lock is taken only while ourInstance is still null; the second check inside it keeps a
     * racing thread from building a second object.
     */
    public static DBToolTasks getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolTasks.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolTasks();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final TaskTables history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final TaskTables history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    /**
     * The placeholders in whereClause are filled in order from value, and the delete happens later
     * on a pool thread.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(TaskTables.class).where(whereClause, value));
            }} );
    }

    /**
     * Synchronous: reads all rows and deletes them on the calling thread, so calling it from the
     * main thread holds that thread for the whole operation.
     */
    public void clearHistory() {

        ArrayList<TaskTables> histories = mLiteOrm.query(TaskTables.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TaskTables> histories = mLiteOrm.query(TaskTables.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * whereClause is given without arguments, so it must be complete SQL; the result list is
     * posted to the main thread for queryListener.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<TaskTables> builder = new QueryBuilder<>(TaskTables.class);
                builder.where(whereClause, null);
                final ArrayList<TaskTables> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Holds one query result and the listener that will receive it; run just forwards the list.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<TaskTables> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<TaskTables> histories, final QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    /**
     * 查询监听, 查询在线程, 更新放在主线程
     */
    public interface QueryListener {
        /**
         * 查询完成
         * @param histories 查询结果
         */
        void onQueryComplete(ArrayList<TaskTables> histories);
    }
}
