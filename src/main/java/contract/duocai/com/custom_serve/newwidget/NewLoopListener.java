/*
 * Single callback that receives the index of the newly selected item.
 */
package contract.duocai.com.custom_serve.newwidget;

public interface NewLoopListener {
    void onItemSelect(int currentposition);
}
