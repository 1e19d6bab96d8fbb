/*
 * Uses the same background-thread storage pattern for Zhidu rows: a lazily built singleton holds a
 * one-thread executor, a LiteOrm instance on "benu.db" and a main-looper Handler. Writes and
 * queries are queued on the executor and run strictly in the order submitted. Query results come
 * back through QueryListener on the main thread via HandlerRunnable. Only clearHistory works on
 * the calling thread. This class has its own executor, so its tasks are not ordered against those
 * of the WenJuanTables tool even though both name the same database file.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolZhidu {
    private static DBToolZhidu ourInstance;
    /**
     * One worker thread, so an update queued after an insert of the same object always runs after
     * it.
     */
    ExecutorService threadPool;

    public static DBToolZhidu getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolZhidu.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolZhidu();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;

    private DBToolZhidu() {
        threadPool = Executors.newSingleThreadExecutor();
        // Uses the context held in Myappalition.mContect at the moment of the first getInstance
        // call.
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 添加一条记录
     */
    public  void insertHistory(final Zhidu history) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public  void deleteHistory(final Zhidu history) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });

    }


    public void update( final Zhidu history) {


        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    /**
     * The values are bound to the placeholders of the condition string in the order given.
     */
    public  void deleteHistoryBy(final String string, final String... value) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(Zhidu.class).where(string, value));
            }
        });

    }

    /**
     * 删除所有记录
     */
    public  void clearHistory() {

        // Loads every Zhidu row and then deletes that list, both on the caller's thread; rows
        // inserted by queued tasks after this query are left in place.
        ArrayList<Zhidu> histories = mLiteOrm.query(Zhidu.class);
        mLiteOrm.delete(histories);
    }


    /**
     * Returns immediately; the listener is called later, on the main thread, with the full table.
     */
    public  void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Zhidu> histories = mLiteOrm.query(Zhidu.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public  void queryIsExist(final String string, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder queryBuilder = new QueryBuilder(Zhidu.class);

                // No arguments are bound, so the condition text must carry its own values.
                queryBuilder.where(string, null);
                ArrayList<Zhidu> histories = mLiteOrm.query(queryBuilder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    private Handler mHandler;

    public interface QueryListener {
        void onQueryComplete(ArrayList<Zhidu> histories);
    }

    /**
     * Wraps the list and listener so the callback can be posted to the main-thread Handler; a null
     * listener throws when the posted task runs.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<Zhidu> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<Zhidu> histories, QueryListener queryListener) {
            this.mHistories = histories;
            this.mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }
}
