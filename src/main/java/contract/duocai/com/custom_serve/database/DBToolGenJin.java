package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton over the shared "benu.db" LiteOrm for DBGenJin rows. Inserts, deletes, updates and
 * queries are queued on a pool that runs one task at a time, so they finish in the order queued.
 */
public class DBToolGenJin {
    /**
     * One thread. This pool is separate from the other DBTool pools.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private static volatile DBToolGenJin ourInstance;

    /**
     * 单例
     *
     * @return
     */
    public static DBToolGenJin getInstance() {
        // Double-checked creation. The lock is taken only while no instance exists yet.
        if (ourInstance == null) {
            synchronized (DBToolGenJin.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolGenJin();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;
    private Handler mHandler;

    //初始化默认数据库
    private DBToolGenJin() {
        // Same database file as the other DBTool classes.
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        // Handler on the main looper so query callbacks reach the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 往数据库插入数据
     *
     * @param history
     */
    public void insertHistory(final DBGenJin history) {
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
    public void deleteHistory(final DBGenJin history) {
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
                // Each element of whereArgs fills the next placeholder in where.
                mLiteOrm.delete(new WhereBuilder(DBGenJin.class).where(where, (Object[]) whereArgs));
            }
        });
    }

    /**
     * 清空了数据库
     */
    public void clearHistory() {
        // Blocks the calling thread, since it is not queued on the pool. An empty table leaves
        // nothing to delete.
        ArrayList<DBGenJin> histories = mLiteOrm.query(DBGenJin.class);
        mLiteOrm.delete(histories);
    }

    /**
     * 更新数据库最新数据
     * @param history
     */
    public void undate(final DBGenJin history) {
        // Queued like inserts, so an update runs after an earlier insert of the same object.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    public interface QueryListener {
        public void onQueryComplete(ArrayList<DBGenJin> date);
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
                final ArrayList<DBGenJin> histories = mLiteOrm.query(DBGenJin.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Hands a result list from a pool thread to the listener on the main thread.
     */
    class HandlerRunnable implements Runnable {

        ArrayList<DBGenJin> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<DBGenJin> histories, QueryListener queryListener) {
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
                QueryBuilder<DBGenJin> qb = new QueryBuilder<DBGenJin>(DBGenJin.class);
                // Called with no bound arguments, so where must contain its values inline.
                qb.where(where, (Object[]) null);
                final ArrayList<DBGenJin> histories = mLiteOrm.query(qb);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

}
