/*
 * Provides a single lazily built helper for WeiGuoHuTabLe rows in "benu.db" via LiteOrm. Database
 * calls other than clearHistory are pushed onto a fixed thread pool and return right away, while
 * clearHistory works on the calling thread. Query results are posted through a main-looper Handler
 * as a HandlerRunnable, which calls QueryListener.onQueryComplete there. Several pool threads may
 * run queued tasks at the same time, so an insert and a later query can complete in either order.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.WeiGuoHuTabLe;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装了操作方法, 简化了操作
 */
public class DBToolWeiGuoHu {
    private static DBToolWeiGuoHu ourInstance;
    /**
     * Sized from the core count plus one, so 6 cores give 7 threads.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    /**
     * Main-looper Handler; posting through it moves each query result off the pool thread and onto
     * the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolWeiGuoHu() {

    }

    /**
     * The first null test avoids locking once the instance exists; the test inside the lock
     * prevents a second instance when two threads race past the first.
     */
    public static DBToolWeiGuoHu getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWeiGuoHu.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWeiGuoHu();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final WeiGuoHuTabLe history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }} );
    }

    public void deleteHistory(final WeiGuoHuTabLe history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }} );
    }

    /**
     * value supplies the arguments for the placeholders in whereClause, in order; the delete is
     * run later by a pool thread.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(WeiGuoHuTabLe.class).where(whereClause, value));
            }} );
    }

    /**
     * Works synchronously on the calling thread, loading every row and then deleting that list.
     */
    public void clearHistory() {

        ArrayList<WeiGuoHuTabLe> histories = mLiteOrm.query(WeiGuoHuTabLe.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<WeiGuoHuTabLe> histories = mLiteOrm.query(WeiGuoHuTabLe.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * whereClause is used with no arguments and must be complete; the matching rows reach
     * queryListener on the main thread.
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<WeiGuoHuTabLe> builder = new QueryBuilder<>(WeiGuoHuTabLe.class);
                builder.where(whereClause, null);
                final ArrayList<WeiGuoHuTabLe> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Carries one result list and its listener; run forwards the list, so the listener must not be
     * null.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<WeiGuoHuTabLe> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(final ArrayList<WeiGuoHuTabLe> histories, final QueryListener queryListener) {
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
        void onQueryComplete(ArrayList<WeiGuoHuTabLe> histories);
    }
}
