/*
 * Keeps one lazily created helper for WeiWangQianTable rows in "benu.db" through LiteOrm. Inserts,
 * deletes and queries are queued on an executor and the caller returns at once; query results come
 * back on the main thread through a Handler, a HandlerRunnable and the caller's QueryListener.
 * Since queued tasks run one at a time, a query queued after an insert sees that insert.
 * clearHistory is not queued and runs on the caller's thread, so it is not ordered with queued
 * work.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.WeiWangQianTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolWeiWanWang {
    /**
     * volatile lets a thread reading ourInstance outside the lock see a fully constructed object.
     */
    private static volatile DBToolWeiWanWang ourInstance;
    /**
     * A single thread works through the queue, so calls complete in the order they were
     * submitted.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    /**
     * Main-looper Handler; results posted through it are delivered on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolWeiWanWang() {

    }

    /**
     * The lock is taken only while ourInstance is null, and the repeated test inside it stops a
     * second instance when two threads race.
     */
    public static DBToolWeiWanWang getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWeiWanWang.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWeiWanWang();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final WeiWangQianTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final WeiWangQianTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    /**
     * Placeholders in whereClause are bound in order from value; the delete runs when its turn
     * comes in the queue.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(WeiWangQianTable.class).where(whereClause, value));
            }} );
    }

    /**
     * Loads every row and deletes that list on the calling thread; it can run while queued tasks
     * are still pending.
     */
    public void clearHistory() {

        ArrayList<WeiWangQianTable> histories = mLiteOrm.query(WeiWangQianTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<WeiWangQianTable> histories = mLiteOrm.query(WeiWangQianTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Passes no bind arguments, so whereClause must be complete; because it waits its turn in the
     * queue, earlier queued writes are already applied to the rows it returns.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<WeiWangQianTable> builder = new QueryBuilder<>(WeiWangQianTable.class);
                builder.where(whereClause, null);
                final ArrayList<WeiWangQianTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Hands one result list to its listener on the main thread; a null listener would fail inside
     * run.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<WeiWangQianTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<WeiWangQianTable> histories, final QueryListener queryListener) {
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
        void onQueryComplete(ArrayList<WeiWangQianTable> histories);
    }
}
