/*
 * Single shared gateway to a LiteOrm store, named in the constructor, that holds History rows,
 * with StickHistory inserts going to the same store. Writes and queries are handed to a fixed
 * thread pool, so when it has more than one worker two calls may run in either order. Query
 * results are posted to the main thread, where a HandlerRunnable passes them to the caller's
 * QueryListener, while clearHistory runs on the calling thread.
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

public class DBToolForHistory {

    private LiteOrm mLiteOrm ;
    private static DBToolForHistory ourInstance;
    private Handler mHandler ;
    /**
     * Sized from getNumberOfCPUCores() plus one, so even a count of 0 leaves one worker.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores()+1);
    /**
     * Reads Myappalition.mContect, so that context must be set before the first getInstance call;
     * the Handler is bound to the main looper so that query callbacks run on the UI thread.
     */
    private DBToolForHistory() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "AutoHomeHistory.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Built lazily on the first call inside a lock on the class, with a second null check so that
     * two racing callers still create only one instance.
     */
    public static DBToolForHistory getInstance() {
        if (ourInstance == null){
            synchronized (DBToolForHistory.class){
                if (ourInstance==null){
                    ourInstance=new DBToolForHistory();
                }
            }
        }
        return ourInstance;
    }
    public void insertHistory(final History history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }
    public void insertStickHistory(final StickHistory history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }
    public void deleteHistory(final History history){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }
    /**
     * whereClause may hold ? placeholders, bound to value in order; the delete runs later on the
     * pool.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(History.class).where(whereClause,value));
            }
        });
    }
    /**
     * Runs synchronously on the caller's thread: it queries every History row and then deletes
     * that list.
     */
    public void clearHistory(){
        ArrayList<History> histories = mLiteOrm.query(History.class);
        mLiteOrm.delete(histories);
    }
    public void queryAllHistory(final QueryListener queryListener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<History> histories = mLiteOrm.query(History.class);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });

    }
    public void queryStick(){

    }

    /**
     * 判断单条是否存在
     * @param whereClause
     * @param queryListener
     */
    public void queryIsExist(final String whereClause, final QueryListener queryListener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<History> builder = new QueryBuilder<History>(History.class);
                // No bind arguments are passed, so whereClause must be a complete condition; the
                // listener receives the matching rows, and an empty list means none matched.
                builder.where(whereClause,null);
                ArrayList<History> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
    }

    public interface QueryListener{
        void  onQueryComplete(ArrayList<History> histories);
    }
    /**
     * Carries one query result onto the main thread and calls the listener there, so the listener
     * must be non-null.
     */
    class HandlerRunnable implements Runnable{
        ArrayList<History>  mHistories;
        QueryListener mQueryListener;
        public HandlerRunnable(ArrayList<History> histories,QueryListener queryListener) {
            this.mHistories = histories;
            this.mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }
}
