/*
 * Gives the app a single gateway to the XiTongXiaoXiTable rows in the LiteOrm file benu.db.
 * Inserts, updates, deletes and queries are each handed to threadPool as a Runnable, so callers do
 * not block on them; only clearHistory does its work on the calling thread. Queries finish by
 * posting a HandlerRunnable to the main looper, which calls the QueryListener with the rows found.
 */
package contract.duocai.com.custom_serve.database;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolXiTongXiaoxi {
    private static volatile DBToolXiTongXiaoxi ourInstance;
    /**
     * The pool has a single thread. Tasks run one at a time in submission order, so an insert and
     * a later update, delete or query see each other's effects.
     */
    ExecutorService threadPool = Executors.newSingleThreadExecutor();
    /**
     * Needs Myappalition.mContect to be set already, since it is read once, when getInstance first
     * builds the object.
     */
    private LiteOrm mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
    /**
     * Created with the main looper, so every result posted through it is delivered on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private DBToolXiTongXiaoxi() {
    }

    /**
     * Double-checked locking on the class: once ourInstance is set the lock is never taken again,
     * and the inner check keeps two racing first callers down to one instance.
     */
    public static DBToolXiTongXiaoxi getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolXiTongXiaoxi.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolXiTongXiaoxi();
                }
            }
        }
        return ourInstance;
    }

    public void insertHistory(final XiTongXiaoXiTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }


    public void deleteHistory(final XiTongXiaoXiTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });

    }

    /**
     * The condition is built from whereClause with the strings in value bound in order to its
     * placeholders, and every matching row is deleted on the pool thread.
     */
    public void deleteHistoryBy(final String whereClause, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(XiTongXiaoXiTable.class).where(whereClause, value));
            }
        });
    }

    /**
     * Reads every row and deletes that list right away on the calling thread, outside the queue,
     * so writes still waiting in threadPool may land before or after it.
     */
    public void clearHistory() {
        ArrayList<XiTongXiaoXiTable> histories = mLiteOrm.query(XiTongXiaoXiTable.class);
        mLiteOrm.delete(histories);
    }

    public void undate(final XiTongXiaoXiTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    public void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<XiTongXiaoXiTable> histories = mLiteOrm.query(XiTongXiaoXiTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Carries one query's result list and listener from the pool thread to the main thread; run
     * only forwards the list.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<XiTongXiaoXiTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<XiTongXiaoXiTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    public void queryIsExist(final String whereClause, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<XiTongXiaoXiTable> builder = new QueryBuilder<>(XiTongXiaoXiTable.class);
                // With null passed as the arguments, whereClause cannot rely on placeholders and
                // must contain its literal values.
                builder.where(whereClause, null);
                ArrayList<XiTongXiaoXiTable> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public interface QueryListener {
        void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories);
    }
}
