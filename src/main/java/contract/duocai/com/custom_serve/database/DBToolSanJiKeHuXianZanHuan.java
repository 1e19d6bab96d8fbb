/*
 * Provides one lazily created object for reading and writing SanJiKeHuXianZanHuanTable rows in
 * "benu.db" through LiteOrm. Inserts, deletes and queries are submitted to a fixed thread pool,
 * and the calls return immediately. With several threads, tasks submitted one after another can
 * overlap and complete in any order. Query results reach the caller's QueryListener on the main
 * thread when a HandlerRunnable is posted to a main-looper Handler, while clearHistory is the one
 * data method that works synchronously on the caller's thread.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.SanJiKeHuXianZanHuanTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolSanJiKeHuXianZanHuan {
    /**
     * One thread more than Myappalition.getNumberOfCPUCores() returns, such as three threads when
     * it returns 2.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    private static DBToolSanJiKeHuXianZanHuan ourInstance;

    /**
     * 单例
     *
     * @return
     */
    public static DBToolSanJiKeHuXianZanHuan getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolSanJiKeHuXianZanHuan.class) {
                // Rechecked under the class lock so that concurrent first callers end up sharing
                // one instance.
                if (ourInstance == null) {
                    ourInstance = new DBToolSanJiKeHuXianZanHuan();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;
    private Handler mHandler;

    //初始化默认数据库
    private DBToolSanJiKeHuXianZanHuan() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        // Tied to the main looper so listener callbacks run on the UI thread no matter which
        // thread ran the query.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 往数据库插入数据
     *
     * @param history
     */
    public void insertHistory(final SanJiKeHuXianZanHuanTable history) {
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
    public void deleteHistory(final SanJiKeHuXianZanHuanTable history) {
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
                // Builds a delete limited to rows matching where, with whereArgs filling its "?"
                // slots in order.
                mLiteOrm.delete(new WhereBuilder(SanJiKeHuXianZanHuanTable.class).where(where, (Object[]) whereArgs));
            }
        });
    }

    /**
     * 清空了数据库
     */
    public void clearHistory() {
        // Queries and then deletes every row synchronously, so calling it on the main thread
        // blocks for the whole operation.
        ArrayList<SanJiKeHuXianZanHuanTable> histories = mLiteOrm.query(SanJiKeHuXianZanHuanTable.class);
        mLiteOrm.delete(histories);
    }

    public interface QueryListener {
        public void onQueryComplete(ArrayList<SanJiKeHuXianZanHuanTable> date);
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
                final ArrayList<SanJiKeHuXianZanHuanTable> histories = mLiteOrm.query(SanJiKeHuXianZanHuanTable.class);
                // The query itself runs on a pool thread; only delivery moves to the main thread.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Holds a result list and a listener so the worker can hand both to the main thread in one
     * post.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<SanJiKeHuXianZanHuanTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<SanJiKeHuXianZanHuanTable> histories, QueryListener queryListener) {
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
                QueryBuilder<SanJiKeHuXianZanHuanTable> qb = new QueryBuilder<SanJiKeHuXianZanHuanTable>(SanJiKeHuXianZanHuanTable.class);
                // The (Object[]) null cast binds no arguments, so where must spell out its own
                // values.
                qb.where(where, (Object[]) null);
                final ArrayList<SanJiKeHuXianZanHuanTable> histories = mLiteOrm.query(qb);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
