/*
 * Wraps LiteOrm for WeiWanDaiKuanTable rows in "benu.db" behind one instance that is created on
 * first use. The calling thread never waits on the database except in clearHistory: inserts,
 * deletes and queries become Runnables on a fixed thread pool. A query's rows are wrapped in a
 * HandlerRunnable and posted to the main looper, where the caller's QueryListener receives them.
 * With more than one pool thread, two queued tasks can run at once, so their effects may land in
 * either order.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.WeiWanDaiKuanTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolWeiWanDaiKuan {
    private static DBToolWeiWanDaiKuan ourInstance;
    /**
     * One thread more than the core count; a 4-core device runs up to 5 database tasks at a time.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolWeiWanDaiKuan() {

    }

    /**
     * Double-checked creation: threads that find the instance already built never lock, and the
     * inner test inside the lock stops a duplicate instance.
     */
    public static DBToolWeiWanDaiKuan getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWeiWanDaiKuan.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWeiWanDaiKuan();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final WeiWanDaiKuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final WeiWanDaiKuanTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    /**
     * Each placeholder in whereClause takes the next entry of value; nothing is deleted until a
     * pool thread runs the task.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(WeiWanDaiKuanTable.class).where(whereClause, value));
            }} );
    }

    /**
     * Runs synchronously where it is called: every row is read and then that list is deleted
     * before the method returns.
     */
    public void clearHistory() {

        ArrayList<WeiWanDaiKuanTable> histories = mLiteOrm.query(WeiWanDaiKuanTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<WeiWanDaiKuanTable> histories = mLiteOrm.query(WeiWanDaiKuanTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * No bind arguments go with whereClause, so it must be a finished condition; the result list
     * is handed to queryListener on the main thread.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<WeiWanDaiKuanTable> builder = new QueryBuilder<>(WeiWanDaiKuanTable.class);
                builder.where(whereClause, null);
                final ArrayList<WeiWanDaiKuanTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Bridges a pool thread's query result to the main thread; run calls the stored listener
     * directly with the stored list.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<WeiWanDaiKuanTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<WeiWanDaiKuanTable> histories, final QueryListener queryListener) {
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
        void onQueryComplete(ArrayList<WeiWanDaiKuanTable> histories);
    }
}
