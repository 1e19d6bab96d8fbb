/*
 * Holds the one instance that stores and reads WeiPingGuTable rows in "benu.db" through LiteOrm.
 * Each insert, delete and query is wrapped in a Runnable and executed on a shared fixed pool, so
 * the public methods return before the database work is done. Queries hand their rows to
 * HandlerRunnable, posted on the main looper, which calls the caller's QueryListener. clearHistory
 * skips the pool and runs where it is called. Since several workers share the queue, tasks are not
 * guaranteed to finish in submission order.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.WeiPingGuTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolWBWeiPingGu {
    private static DBToolWBWeiPingGu ourInstance;
    /**
     * The worker count is the core count plus one; with 2 cores there are 3 workers.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolWBWeiPingGu() {

    }

    /**
     * Creates the instance on first call; the second null test inside the synchronized block stops
     * two threads from each making one.
     */
    public static DBToolWBWeiPingGu getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWBWeiPingGu.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWBWeiPingGu();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final WeiPingGuTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final WeiPingGuTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    /**
     * Conditions with placeholders take their values from value in order; the condition is applied
     * to WeiPingGuTable when the pool task runs.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(WeiPingGuTable.class).where(whereClause, value));
            }} );
    }

    /**
     * Runs on the caller's thread: the full table is queried, then that whole list is deleted
     * before the method returns.
     */
    public void clearHistory() {

        ArrayList<WeiPingGuTable> histories = mLiteOrm.query(WeiPingGuTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<WeiPingGuTable> histories = mLiteOrm.query(WeiPingGuTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * The clause carries no bind arguments, so any values must already be written into it; the
     * rows found go to queryListener on the main thread.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<WeiPingGuTable> builder = new QueryBuilder<>(WeiPingGuTable.class);
                builder.where(whereClause, null);
                final ArrayList<WeiPingGuTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Delivers one result list to its listener on the main thread; the listener is called without
     * a check, so it must not be null.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<WeiPingGuTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<WeiPingGuTable> histories, final QueryListener queryListener) {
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
        void onQueryComplete(ArrayList<WeiPingGuTable> histories);
    }
}
