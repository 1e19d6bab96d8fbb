/*
 * Provides a single shared gateway to the IdTable rows in the Message.db LiteOrm database. Callers
 * obtain it through getInstance, then queue inserts, deletes and queries on its fixed thread pool,
 * while clearHistory blocks the caller instead. Query results travel in a HandlerRunnable posted
 * to the main looper, so each QueryListener callback runs on the UI thread.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.IdTable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolId {

    private static DBToolId ourInstance = null;

    /**
     * Because the pool has getNumberOfCPUCores() + 1 workers, work submitted in order may complete
     * out of order.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores() + 1);

    private LiteOrm mLiteOrm;

    private Handler mHandler;

    private DBToolId() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "Message.db");
        // Binding to the main looper lets callbacks reach the UI thread regardless of which thread
        // first calls getInstance.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static DBToolId getInstance() {
        // The instance is created on first use. The second null check, made under the class lock,
        // stops concurrent first calls from creating two instances.
        if (ourInstance == null) {
            synchronized (DBToolId.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolId();
                }
            }
        }
        return ourInstance;
    }

    //插入
    public void insertHistory(final IdTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    //删除
    public void deleteHistory(final IdTable history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }

    //按照某列删除某个值
    public void deleteHistoryBy(final String column, final String... value) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The varargs values are bound as the arguments of the column condition text.
                mLiteOrm.delete(new WhereBuilder(IdTable.class).where(column, value));
            }
        });
    }

    //删除全部
    public void clearHistory() {
        // Both the query and the delete happen on the calling thread, so this call returns only
        // after the table has been emptied.
        ArrayList<IdTable> histories = mLiteOrm.query(IdTable.class);
        mLiteOrm.delete(histories);
    }

    public void queryAllHistory(final QueryListener queryListener) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<IdTable> histories = mLiteOrm.query(IdTable.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public void queryIsExist(final String column, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<IdTable> builder = new QueryBuilder<>(IdTable.class);
                // No bound arguments are given, so the query is shaped only by the column text.
                builder.where(column, null);
                ArrayList<IdTable> histories = mLiteOrm.query(builder);
                // The result is posted rather than returned, so callers must wait for the
                // listener.
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    /**
     * Moves one IdTable result list from a pool thread to the main thread and passes it to the
     * listener there.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<IdTable> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<IdTable> histories, QueryListener queryListener) {
            mHistories = histories;
            mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }

    /**
     * Callers implement this to receive IdTable query results on the main thread.
     */
    public interface QueryListener {
        void onQueryComplete(ArrayList<IdTable> histories);
    }
}
