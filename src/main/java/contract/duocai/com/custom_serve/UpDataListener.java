package contract.duocai.com.custom_serve;

import contract.duocai.com.custom_serve.database.DataTable;

/**
 * Separate one-method callbacks that share the signature onUpData(DataTable). Because the nested
 * types are distinct, one class can implement several of them.
 */
public interface UpDataListener {
    interface YiWanDiyu {
        void onUpData(DataTable dataTable);
    }

    interface YiWanDiyuhetongList {
        void onUpData(DataTable dataTable);
    }

    interface sanjishouye {
        void onUpData(DataTable dataTable);
    }

    interface zhencezixun {
        void onUpData(DataTable dataTable);
    }

    interface hezuogonggao {
        void onUpData(DataTable dataTable);
    }

    interface sanjixiaoxi {
        void onUpData(DataTable dataTable);
    }

}
