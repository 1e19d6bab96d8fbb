/*
 * Wraps LiteOrm access to TaskTable rows in "benu.db" behind one lazily created instance. Inserts,
 * deletes and queries are queued on a thread pool and return at once; each query posts its rows to
 * the main looper, where HandlerRunnable passes them to a QueryListener. clearHistory instead runs
 * on the caller's thread. The pool has several threads, so queued tasks may overlap and finish in
 * a different order than they were submitted.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.TaskTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolTask {
    private static DBToolTask ourInstance;
    /**
     * The pool has one thread more than the core count, so a 4-core device gets 5 workers.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolTask() {

    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static DBToolTask getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolTask.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolTask();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final TaskTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final TaskTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(TaskTable.class).where(whereClause, value));
            }} );
    }

    /**
     * Not queued: it loads every row and then deletes that list, blocking the caller until both
     * steps finish.
     */
    public void clearHistory() {

        ArrayList<TaskTable> histories = mLiteOrm.query(TaskTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TaskTable> histories = mLiteOrm.query(TaskTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * No bind arguments are passed, so whereClause must be a complete condition; whatever the
     * query returns is handed to the listener on the main thread.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<TaskTable> builder = new QueryBuilder<>(TaskTable.class);
                builder.where(whereClause, null);
                final ArrayList<TaskTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Moves one result list and its listener onto the main thread; run calls the listener
     * directly, so a null listener fails there.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<TaskTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<TaskTable> histories, final QueryListener queryListener) {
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
        void onQueryComplete(ArrayList<TaskTable> histories);
    }
}
