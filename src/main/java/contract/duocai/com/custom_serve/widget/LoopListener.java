/*
 * Callback whose single method receives an item index as an int.
 */
package contract.duocai.com.custom_serve.widget;

/**
 * 时间滚动监听器
 */
public interface LoopListener {
    void onItemSelect(int item);
}
