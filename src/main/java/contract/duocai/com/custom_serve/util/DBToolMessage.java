/*
 * Single shared gateway to a LiteOrm store, named in the constructor, that holds NewMessageHistory
 * rows. Inserts, deletes and queries are submitted to a fixed thread pool, so with several workers
 * their relative order is not guaranteed, and clearHistory alone runs on the caller's thread.
 * Query results come back on the main thread through a HandlerRunnable that calls the caller's
 * QueryListener.
 */
package contract.duocai.com.custom_serve.util;

import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.newpo.NewMessageHistory;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DBToolMessage {

    private LiteOrm mLiteOrm ;
    private static DBToolMessage ourInstance;
    private Handler mHandler ;
    /**
     * Sized as core count plus one, giving at least one worker even if the count is 0.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(Myappalition.getNumberOfCPUCores()+1);
    /**
     * Depends on Myappalition.mContect being set before the first getInstance call; results are
     * posted to the main looper through this Handler.
     */
    private DBToolMessage() {
        mLiteOrm = LiteOrm.newSingleInstance(Myappalition.mContect, "Message.db");
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the only instance, checking for null again inside the class lock so
     * concurrent first calls share one object.
     */
    public static DBToolMessage getInstance() {
        if (ourInstance == null){
            synchronized (DBToolMessage.class){
                if (ourInstance==null){
                    ourInstance=new DBToolMessage();
                }
            }
        }
        return ourInstance;
    }
    public void insertHistory(final NewMessageHistory history) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.insert(history);
            }
        });
    }

    public void deleteHistory(final NewMessageHistory history){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(history);
            }
        });
    }
    /**
     * The ? markers in whereClause take the value entries in order, and the delete happens on a
     * pool thread.
     */
    public void deleteHistoryBy(final String whereClause, final String... value){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mLiteOrm.delete(new WhereBuilder(NewMessageHistory.class).where(whereClause,value));
            }
        });
    }
    /**
     * Synchronous: the caller's thread runs both the full query and the delete of every row it
     * returned.
     */
    public void clearHistory(){
        ArrayList<NewMessageHistory> histories = mLiteOrm.query(NewMessageHistory.class);
        mLiteOrm.delete(histories);
    }
    public void queryAllHistory(final QueryListener queryListener){
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<NewMessageHistory> histories = mLiteOrm.query(NewMessageHistory.class);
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
                QueryBuilder<NewMessageHistory> builder = new QueryBuilder<NewMessageHistory>(NewMessageHistory.class);
                // Passing null as the arguments means whereClause cannot use ? placeholders; an
                // empty list sent to the listener means no row matched.
                builder.where(whereClause,null);
                ArrayList<NewMessageHistory> histories = mLiteOrm.query(builder);
                mHandler.post(new HandlerRunnable(histories,queryListener));
            }
        });
    }

    public interface QueryListener{
        void  onQueryComplete(ArrayList<NewMessageHistory> histories);
    }
    /**
     * Delivers one result list on the main thread by calling the stored listener, which must be
     * non-null.
     */
    class HandlerRunnable implements Runnable{
        ArrayList<NewMessageHistory>  mHistories;
        QueryListener mQueryListener;
        public HandlerRunnable(ArrayList<NewMessageHistory> histories, QueryListener queryListener) {
            this.mHistories = histories;
            this.mQueryListener = queryListener;
        }

        @Override
        public void run() {
            mQueryListener.onQueryComplete(mHistories);
        }
    }
}
