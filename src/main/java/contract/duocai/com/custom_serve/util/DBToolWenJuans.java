/*
 * Queues LiteOrm insert, delete, update and query work for WenJuanTables records onto one
 * background thread and hands query results back on the main thread. A lazily created singleton
 * owns a single-thread executor, a LiteOrm instance on the "benu.db" file and a main-looper
 * Handler. Because the executor runs one task at a time in submission order, a query submitted
 * after an insert sees that insert. Each query ends by posting a HandlerRunnable that calls the
 * caller's QueryListener. clearHistory is the exception: it queries and deletes directly on the
 * calling thread instead of through the executor.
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

public class DBToolWenJuans {
    private static DBToolWenJuans ourInstance;
    /**
     * Single worker thread; tasks from every method except clearHistory run here one after
     * another, in the order they were submitted.
     */
    ExecutorService threadPool;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static DBToolWenJuans getInstance() {
        if (ourInstance == null) {
            synchronized (DBToolWenJuans.class) {
                if (ourInstance == null) {
                    ourInstance = new DBToolWenJuans();
                }
            }
        }
        return ourInstance;
    }

    private LiteOrm mLiteOrm;

    /**
     * Private so instances only come from getInstance; the Handler is bound to the main looper, so
     * posted results run on the UI thread whichever thread made the call.
     */
    private DBToolWenJuans() {
        threadPool = Executors.newSingleThreadExecutor();
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 添加一条记录
     */
    public  void insertHistory(final WenJuanTables history) {

        // Returns at once; the object is captured and inserted later on the worker thread, so it
        // is stored with whatever values it has when the task runs.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public  void deleteHistory(final WenJuanTables history) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });

    }


    public void update( final WenJuanTables history) {


        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }

    /**
     * Deletes every row matching the condition string, with the given values bound as its
     * arguments; nothing is returned, so callers can't tell how many rows went.
     */
    public  void deleteHistoryBy(final String string, final String... value) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(WenJuanTables.class).where(string, value));
            }
        });

    }

    /**
     * 删除所有记录
     */
    public  void clearHistory() {

        // Runs synchronously on the caller's thread, so it is not ordered against tasks still
        // waiting in the executor.
        ArrayList<WenJuanTables> histories = mLiteOrm.query(WenJuanTables.class);
        mLiteOrm.delete(histories);
    }


    public  void queryAllHistory(final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<WenJuanTables> histories = mLiteOrm.query(WenJuanTables.class);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    public  void queryIsExist(final String string, final QueryListener queryListener) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder queryBuilder = new QueryBuilder(WenJuanTables.class);

                // The condition string is passed with a null argument array, so it has to be a
                // complete clause on its own.
                queryBuilder.where(string, null);
                ArrayList<WenJuanTables> histories = mLiteOrm.query(queryBuilder);
                mHandler.post(new HandlerRunnable(histories, queryListener));
            }
        });
    }

    private Handler mHandler;

    public interface QueryListener {
        void onQueryComplete(ArrayList<WenJuanTables> histories);
    }

    /**
     * Carries one query result to the main thread; the listener receives the same list object that
     * LiteOrm returned.
     */
    class HandlerRunnable implements Runnable {
        ArrayList<WenJuanTables> mHistories;
        QueryListener mQueryListener;

        public HandlerRunnable(ArrayList<WenJuanTables> histories, QueryListener queryListener) {
            this.mHistories = histories;
            this.mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }
}
