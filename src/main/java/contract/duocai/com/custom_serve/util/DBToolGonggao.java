/*
 * Single shared gateway to a LiteOrm store, named in the constructor, that holds Gonggao rows,
 * with insert, update, delete and query. Every operation except clearHistory is handed to a fixed
 * thread pool, so with more than one worker an update and a later query may run in either order.
 * Query results are posted to the main thread and handed to the caller's QueryListener through a
 * HandlerRunnable.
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

public class DBToolGonggao {

    private LiteOrm mLiteOrm ;
    private static DBToolGonggao ourInstance;
    private Handler mHandler ;
    /**
     * Worker count is the core count plus one, so a reported count of 0 still gives one worker.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores()+1);
    /**
     * Reads Myappalition.mContect, which must be set before the first getInstance call; the
     * main-looper Handler is what moves query results onto the UI thread.
     */
    private DBToolGonggao() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "benu.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created once, on first use, under a lock on the class; the inner null check stops two
     * callers that both passed the outer check from each building an instance.
     */
    public static DBToolGonggao getInstance() {
        if (ourInstance == null){
            synchronized (DBToolGonggao.class){
                if (ourInstance==null){
                    ourInstance=new DBToolGonggao();
                }
            }
        }
        return ourInstance;
    }
    public void insertHistory(final Gonggao history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void deleteHistory(final Gonggao history){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }

    /**
     * Updates the row matching the given object in the background; the caller is not told when it
     * finishes.
     */
    public void update(final Gonggao history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.update(history);
            }
        });
    }
    /**
     * Any ? in whereClause is filled from value in the order given, when the pool task runs.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(Gonggao.class).where(whereClause,value));
            }
        });
    }
    /**
     * Blocks the calling thread while it reads all Gonggao rows and deletes them.
     */
    public void clearHistory(){
        ArrayList<Gonggao> histories = mLiteOrm.query(Gonggao.class);
        mLiteOrm.delete(histories);
    }
    public void queryAllHistory(final QueryListener queryListener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Gonggao> histories = mLiteOrm.query(Gonggao.class);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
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
                QueryBuilder<Gonggao> builder = new QueryBuilder<Gonggao>(Gonggao.class);
                // Null bind arguments mean whereClause must carry its values inline; an empty
                // result list tells the listener that nothing matched.
                builder.where(whereClause,null);
                ArrayList<Gonggao> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
    }

    public interface QueryListener{
        void  onQueryComplete(ArrayList<Gonggao> histories);
    }
    /**
     * Holds a result list until the main looper runs it, then calls the listener, which must be
     * non-null.
     */
    class HandlerRunnable implements Runnable{
        ArrayList<Gonggao>  mHistories;
        QueryListener mQueryListener;
        public HandlerRunnable(ArrayList<Gonggao> histories, QueryListener queryListener) {
            this.mHistories = histories;
            this.mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }
}
