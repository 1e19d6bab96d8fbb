/*
 * Lazily creates a single object that wraps LiteOrm on the "benu.db" file and reads and writes
 * BackGroundChangeTable rows. Insert, delete and query calls hand their work to a thread pool and
 * return at once. Query results travel back through a Handler on the main looper, so QueryListener
 * callbacks run on the main thread. The pool has several threads, so two queued tasks may run at
 * the same time and finish in either order, and clearHistory alone runs on the caller's thread.
 */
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

public class DBToolBackGroundChange {
    /**
     * Sized one above Myappalition.getNumberOfCPUCores(); if that returns 4, five tasks can run at
     * once.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);
    /**
     * volatile lets a thread that skips the lock in the double-checked getInstance see a fully
     * built instance.
     */
    private static volatile DBToolBackGroundChange ourInstance;

    /**
     * 单例
     * @return
     */
    public static DBToolBackGroundChange getInstance() {
        if (ourInstance == null){
            synchronized (DBToolBackGroundChange.class){
                // Checked again under the lock so that two threads racing past the first check
                // build only one instance.
                if (ourInstance == null) {
                    ourInstance = new DBToolBackGroundChange();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;
    private Handler mHandler;

    //初始化默认数据库
    private DBToolBackGroundChange() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        // Bound to the main looper, whichever thread first calls getInstance.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 往数据库插入数据
     * @param history
     */
    public void insertHistory(final BackGroundChangeTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    /**
     * 删除某条数据
     * @param history
     */
    public void deleteHistory(final BackGroundChangeTable history) {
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
                // where holds "?" placeholders bound in order to whereArgs; the cast passes the
                // array itself as the varargs rather than as one element.
                mLiteOrm.delete(new WhereBuilder(BackGroundChangeTable.class).where(where, (Object[])whereArgs));
            }
        });
    }

    /**
     * 清空了数据库
     */
    public void clearHistory() {
        // Reads all rows and deletes them on the calling thread, outside the pool, so it is not
        // ordered with queued tasks.
        ArrayList<BackGroundChangeTable> histories = mLiteOrm.query(BackGroundChangeTable.class);
        mLiteOrm.delete(histories);
    }
    public interface QueryListener {
        public void onQueryComplete(ArrayList<BackGroundChangeTable> date);
    }

    /**
     * 查询数据库
     * @param queryListener
     */
    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                //查询所有的数据
                final ArrayList<BackGroundChangeTable> histories = mLiteOrm.query(BackGroundChangeTable.class);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
    }
    class HandlerRunnable implements Runnable{

        ArrayList<BackGroundChangeTable>  mHistories;
        QueryListener mQueryListener;
        public HandlerRunnable(ArrayList<BackGroundChangeTable>  histories,QueryListener queryListener){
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
     * @param where
     * @param queryListener
     */
    public void queryIsExist(final String where, final QueryListener queryListener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<BackGroundChangeTable> qb = new QueryBuilder<BackGroundChangeTable>(BackGroundChangeTable.class);
                // No arguments are bound, so any values must already be written into the where
                // string.
                qb.where(where, (Object[])null);
                final ArrayList<BackGroundChangeTable> histories = mLiteOrm.query(qb);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
    }

}
